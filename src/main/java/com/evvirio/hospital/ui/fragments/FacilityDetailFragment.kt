/*
 * Shows the detail screen for one facility. It reads an id and name from the navigation arguments,
 * shows the name at once, and asks the activity-scoped MainViewModel to load the full record. It
 * then renders whatever state facilityDetail emits. Loading shows a skeleton with a moving
 * shimmer. Success fills the text, loads the main image through Glide behind a pulsing grey box,
 * fills up to four feature cards and the horizontal gallery. Error shows the error layout. The
 * binding and both animators live only between onCreateView and onDestroyView.
 */
package com.evvirio.hospital.ui.fragments

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.ApiFacility
import com.evvirio.hospital.data.api.RetrofitClient
import com.evvirio.hospital.databinding.FragmentFacilityDetailBinding
import com.evvirio.hospital.ui.adapters.GalleryAdapter
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class FacilityDetailFragment : Fragment() {

    private var _binding: FragmentFacilityDetailBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so every
     * binding access must stay inside the view lifecycle.
     */
    private val binding get() = _binding!!

    private val args: FacilityDetailFragmentArgs by navArgs()
    /**
     * Scoped to the hosting activity, so the same ViewModel instance is shared with other
     * fragments of that activity.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Created once per fragment instance, so it outlives individual views and is reattached to the
     * new RecyclerView in setupUI.
     */
    private val galleryAdapter = GalleryAdapter()

    /**
     * Kept in fields so a running animation can be cancelled before a new one starts and when the
     * view is destroyed; at most one of each kind is referenced at a time.
     */
    private var shimmerAnimator: ObjectAnimator? = null
    private var pulseAnimator: ObjectAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFacilityDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before loadFacilityDetail is called below, so the Loading
        // state emitted by that call reaches the shimmer handling.
        setupUI()
        observeData()

        val facilityId = args.facilityId
        val facilityName = args.facilityName

        // Initial toolbar title instantly based on clicked item
        binding.tvToolbarTitle.text = facilityName
        // These values come from the navigation arguments and fill the screen until populateUI
        // overwrites them with the server values.
        binding.tvFacilityFullName.text = facilityName
        binding.tvAboutHeader.text = "About $facilityName"

        // Ids of zero or below are treated as invalid: no request is made and only the error
        // layout with a fixed message is shown.
        if (facilityId > 0) {
            viewModel.loadFacilityDetail(facilityId)
        } else {
            binding.layoutError.visibility = View.VISIBLE
            binding.tvErrorDetail.text = "Invalid Facility ID"
        }
    }

    private fun setupUI() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnRetryLoad.setOnClickListener {
            // Uses the same guard as onViewCreated, so retry does nothing for an invalid id.
            if (args.facilityId > 0) {
                viewModel.loadFacilityDetail(args.facilityId)
            }
        }
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Setup Horizontal Gallery RecyclerView
        binding.rvGallery.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvGallery.adapter = galleryAdapter
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner removes the observer in onDestroyView, so the
        // callbacks never touch a nulled binding.
        viewModel.facilityDetail.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> {
                    startShimmerAnimation()
                    binding.layoutError.visibility = View.GONE
                }
                is ApiState.Success -> {
                    stopShimmerAnimation()
                    binding.layoutError.visibility = View.GONE
                    // A Success with null data only hides the skeleton, so whatever the views
                    // already hold stays on screen.
                    state.data?.let { populateUI(it) }
                }
                is ApiState.Error -> {
                    stopShimmerAnimation()
                    binding.layoutError.visibility = View.VISIBLE
                    binding.tvErrorDetail.text = state.message
                }
                is ApiState.NoInternet -> {
                    // Only the skeleton is replaced by the main content here; the error layout
                    // keeps its current visibility.
                    stopShimmerAnimation()
                }
            }
        }
    }

    private fun populateUI(fac: ApiFacility) {
        // 1. Toolbar & Title
        binding.tvToolbarTitle.text = fac.facilityName
        binding.tvFacilityFullName.text = fac.facilityName
        // A null subtitle falls back to a fixed generic line.
        binding.tvFacilitySubtitle.text = fac.subtitle ?: "Advanced Healthcare Services"
        binding.tvAboutHeader.text = "About ${fac.facilityName}"
        binding.tvFacilityDesc.text = fac.description

        // Features & Gallery Headers
        binding.tvFeaturesHeader.text = "Key Features"
        binding.tvGallerySectionHeader.text = "${fac.facilityName} Gallery"

        // 2. Main Image with Pulsing Grey Placeholder
        val dynamicPlaceholder = getPlaceholderForFacility(fac.facilityName)
        val mainImgUrl = fac.mainImage
        if (!mainImgUrl.isNullOrEmpty()) {
            // Paths not starting with "http" (which also covers "https") are appended to BASE_URL
            // by plain string concatenation, so "uploads/icu.jpg" becomes BASE_URL followed
            // directly by that path.
            val url = if (mainImgUrl.startsWith("http")) mainImgUrl else RetrofitClient.BASE_URL + mainImgUrl

            // Show progress bar and start pulsing light-grey background + image alpha pulse
            binding.imageProgressBar.visibility = View.VISIBLE
            // Blanks the image and starts the grey alpha pulse, which one of the Glide callbacks
            // below stops.
            startPulseAnimation(binding.ivFacilityImage)

            Glide.with(this)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        binding.imageProgressBar.visibility = View.GONE
                        stopPulseAnimation(binding.ivFacilityImage)
                        binding.ivFacilityImage.setImageResource(dynamicPlaceholder)
                        // Returning true keeps Glide from then clearing the target (no error
                        // drawable is set), which would wipe the placeholder just shown.
                        return true
                    }
                    // Returning false lets Glide put the drawable into the ImageView itself, with
                    // the cross-fade set above.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.imageProgressBar.visibility = View.GONE
                        stopPulseAnimation(binding.ivFacilityImage)
                        return false
                    }
                })
                .into(binding.ivFacilityImage)
        } else {
            binding.ivFacilityImage.setImageResource(dynamicPlaceholder)
            // No pulse is started on this path, so opacity is set to full directly.
            binding.ivFacilityImage.alpha = 1.0f
            binding.imageProgressBar.visibility = View.GONE
        }

        // 3. Dynamic Features Grid
        val features = fac.features ?: emptyList()
        val featureCards = listOf(
            binding.cvFeature1, binding.cvFeature2, binding.cvFeature3, binding.cvFeature4
        )
        val featureTitles = listOf(
            binding.tvFeatureTitle1, binding.tvFeatureTitle2, binding.tvFeatureTitle3, binding.tvFeatureTitle4
        )
        val featureDescs = listOf(
            binding.tvFeatureDesc1, binding.tvFeatureDesc2, binding.tvFeatureDesc3, binding.tvFeatureDesc4
        )
        val featureIcons = listOf(
            binding.ivFeatureIcon1, binding.ivFeatureIcon2, binding.ivFeatureIcon3, binding.ivFeatureIcon4
        )

        // There are exactly four slots. With two features, cards 1–2 are filled and 3–4 hidden;
        // any features past the fourth are ignored.
        for (i in featureCards.indices) {
            if (i < features.size) {
                val feat = features[i]
                featureCards[i].visibility = View.VISIBLE
                featureTitles[i].text = feat.title
                featureDescs[i].text = feat.description

                // A null or empty colour leaves the icon's existing tint untouched. A string
                // Color.parseColor rejects throws, and the fixed fallback tint is used instead.
                if (!feat.iconColor.isNullOrEmpty()) {
                    try {
                        featureIcons[i].setColorFilter(Color.parseColor(feat.iconColor))
                    } catch (e: Exception) {
                        featureIcons[i].setColorFilter(Color.parseColor("#0F67B1"))
                    }
                }

                // Matching is by lowercase substring and the first matching branch wins. For
                // example, "user-doctor" gets the doctor drawable, a null icon becomes "" and
                // falls to else, and every branch other than doctor/person and shield/security
                // uses the check circle.
                val iconName = feat.icon?.lowercase() ?: ""
                when {
                    iconName.contains("check") -> featureIcons[i].setImageResource(R.drawable.ic_check_circle)
                    iconName.contains("doctor") || iconName.contains("person") -> featureIcons[i].setImageResource(R.drawable.ic_doctor_placeholder)
                    iconName.contains("shield") || iconName.contains("security") -> featureIcons[i].setImageResource(R.drawable.ic_insurance_shield)
                    iconName.contains("display") || iconName.contains("monitor") -> featureIcons[i].setImageResource(R.drawable.ic_check_circle)
                    iconName.contains("wind") || iconName.contains("air") -> featureIcons[i].setImageResource(R.drawable.ic_check_circle)
                    iconName.contains("clock") || iconName.contains("time") -> featureIcons[i].setImageResource(R.drawable.ic_check_circle)
                    else -> featureIcons[i].setImageResource(R.drawable.ic_check_circle)
                }
            } else {
                featureCards[i].visibility = View.GONE
            }
        }

        // The header and grid are hidden together, so no empty section remains when there are no
        // features.
        if (features.isEmpty()) {
            binding.tvFeaturesHeader.visibility = View.GONE
            binding.gridFeatures.visibility = View.GONE
        } else {
            binding.tvFeaturesHeader.visibility = View.VISIBLE
            binding.gridFeatures.visibility = View.VISIBLE
        }

        // 4. Horizontal Gallery
        val galleryList = fac.gallery
        // A null or empty gallery hides both the header and the list; otherwise the list goes to
        // the adapter.
        if (!galleryList.isNullOrEmpty()) {
            binding.tvGallerySectionHeader.visibility = View.VISIBLE
            binding.rvGallery.visibility = View.VISIBLE
            galleryAdapter.submitList(fac.gallery)
        } else {
            binding.tvGallerySectionHeader.visibility = View.GONE
            binding.rvGallery.visibility = View.GONE
        }
    }

    private fun getPlaceholderForFacility(name: String): Int {
        return when {
            // NICU must be tested before ICU, because every name containing "NICU" also contains
            // "ICU". "OT" must stand as a word (any case), so "Physiotherapy" does not match.
            name.contains("NICU", ignoreCase = true) -> R.drawable.nicuicon
            name.contains("ICU", ignoreCase = true) -> R.drawable.icuicon
            // Besides a whole-word OT, any name containing "Operation" in any case matches. For
            // example, "Modular OT" and "Operation Theatre" both get the modular OT icon.
            Regex("\\bOT\\b", RegexOption.IGNORE_CASE).containsMatchIn(name) || name.contains("Operation", ignoreCase = true) -> R.drawable.modularoticon
            name.contains("Pharmacy", ignoreCase = true) -> R.drawable.pharmacyicon
            else -> R.drawable.ic_department_placeholder
        }
    }

    private fun startPulseAnimation(view: View) {
        pulseAnimator?.cancel()
        if (view is ImageView) {
            // Clears the drawable so the grey background set next is what pulses.
            view.setImageResource(android.R.color.transparent)
        }
        view.setBackgroundColor(android.graphics.Color.parseColor("#E2E8F0"))
        view.alpha = 0.6f
        // Runs from 0.6 to 1.0 alpha in 800 ms, then reverses, so one full fade-out-and-back cycle
        // takes 1.6 s and repeats until cancelled.
        pulseAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.6f, 1.0f).apply {
            duration = 800
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Cancels whichever pulse is stored, whatever view is passed, then restores a transparent
     * background and full opacity so the loaded image shows normally.
     */
    private fun stopPulseAnimation(view: View) {
        pulseAnimator?.cancel()
        view.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        view.alpha = 1.0f
    }

    private fun startShimmerAnimation() {
        val skel = binding.skeletonLayout.root
        skel.visibility = View.VISIBLE
        binding.mainContent.visibility = View.GONE

        // The overlay is looked up inside the included skeleton layout, not through the binding's
        // own fields.
        val overlay = skel.findViewById<View>(R.id.shimmerOverlay)
        shimmerAnimator?.cancel()
        // The overlay slides from −300 to 800 px over 1.2 s. With the default restart mode it
        // jumps back to −300 each cycle, giving a one-way sweep.
        shimmerAnimator = ObjectAnimator.ofFloat(overlay, "translationX", -300f, 800f).apply {
            duration = 1200
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun stopShimmerAnimation() {
        shimmerAnimator?.cancel()
        // Swaps visibility back, so the skeleton and main content are never shown together.
        binding.skeletonLayout.root.visibility = View.GONE
        binding.mainContent.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both animators repeat forever and hold their target views, so they are cancelled before
        // the binding is dropped.
        shimmerAnimator?.cancel()
        pulseAnimator?.cancel()
        _binding = null
    }
}
