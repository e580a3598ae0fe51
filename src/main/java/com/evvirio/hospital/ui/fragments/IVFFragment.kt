/*
 * Builds the IVF screen from an activity-scoped view model. onViewCreated wires three horizontal
 * lists, click handlers and LiveData observers, then shows a shimmer skeleton and starts the IVF
 * load. Data flows from the view model into the adapters, or into cards inflated into tagged
 * LinearLayouts. Only the treatments state toggles the skeleton, while the gallery and
 * testimonials change only on success. Observers are tied to viewLifecycleOwner, so they stop when
 * the view is destroyed and the binding is cleared.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvirio.hospital.R
import com.evvirio.hospital.databinding.FragmentIvfBinding
import com.evvirio.hospital.databinding.ItemBabyTrackerBinding
import com.evvirio.hospital.databinding.ItemIvfProcessBinding
import com.evvirio.hospital.ui.adapters.IVFGalleryAdapter
import com.evvirio.hospital.ui.adapters.IVFTestimonialAdapter
import com.evvirio.hospital.ui.adapters.IVFTreatmentAdapter
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel
import com.bumptech.glide.Glide

class IVFFragment : Fragment() {

    private var _binding: FragmentIvfBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, the only
     * window in which _binding is set.
     */
    private val binding get() = _binding!!
    
    // Activity-scoped ViewModel
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in setupRecyclerViews; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var treatmentAdapter: IVFTreatmentAdapter
    private lateinit var testimonialAdapter: IVFTestimonialAdapter
    private lateinit var galleryAdapter: IVFGalleryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentIvfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeData, since the observers write into these lateinit adapters.
        setupRecyclerViews()
        setupClickListeners()
        observeData()
        setupFooterAnimation()
        
        // Show skeleton and fetch
        showSkeleton(true)
        // The skeleton stays up until the treatments state reaches Success, Error or NoInternet.
        viewModel.loadIVFData()
    }

    private fun setupRecyclerViews() {
        // Treatments
        treatmentAdapter = IVFTreatmentAdapter()
        binding.rvIvfTreatments.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = treatmentAdapter
        }

        // Testimonials
        testimonialAdapter = IVFTestimonialAdapter()
        binding.rvIvfTestimonials.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = testimonialAdapter
        }

        // Baby Gallery
        galleryAdapter = IVFGalleryAdapter(emptyList())
        binding.rvIvfGallery.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = galleryAdapter
        }
    }

    private fun setupClickListeners() {
        binding.btnBookIvfConsultation.setOnClickListener {
            // The label becomes the treatmentType argument for the appointment screen.
            bookIVFConsultation("General IVF")
        }

        binding.btnStartParenthood.setOnClickListener {
            bookIVFConsultation("Parenthood Journey")
        }

        binding.cardBabyGrowthTracker.setOnClickListener {
            // Navigates by raw action ids; IVFFragmentDirections wraps the same ids.
            findNavController().navigate(R.id.action_ivf_to_baby_growth)
        }

        binding.cardDueDateCalculator.setOnClickListener {
            findNavController().navigate(R.id.action_ivf_to_due_date)
        }
    }

    private fun observeData() {
        // Hero image
        viewModel.ivfHeroImage.observe(viewLifecycleOwner) { url ->
            if (!url.isNullOrEmpty()) {
                // Glide.with(this) ties the request to the fragment's lifecycle. A null or empty
                // URL skips loading and leaves the layout's own drawable.
                Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.ivficon)
                    .into(binding.ivIvfHero)
            }
        }

        // Statistics
        viewModel.ivfStatistics.observe(viewLifecycleOwner) { stats ->
            stats?.let {
                // For example, babiesBorn 1200 shows "👶 1200+ Babies"; a null statistics value
                // leaves the texts unchanged.
                binding.tvBabiesBorn.text = "👶 ${it.babiesBorn}+ Babies"
                binding.tvHappyCouples.text = "👨‍👩‍👧‍👦 ${it.happyCouples}+ Couples"
                binding.tvSuccessRate.text = "⭐ ${it.successRate}% Success"
            }
        }

        // Treatments (ApiState)
        viewModel.ivfTreatments.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Success -> {
                    // Null data is submitted as an empty list, which clears the row.
                    treatmentAdapter.submitList(state.data ?: emptyList())
                    showSkeleton(false)
                }
                is ApiState.Loading -> {
                    showSkeleton(true)
                }
                is ApiState.Error -> {
                    showSkeleton(false)
                    // The skeleton is hidden first, so the message appears over whatever content
                    // is already loaded.
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                }
                is ApiState.NoInternet -> {
                    // No message is shown; the content is just revealed.
                    showSkeleton(false)
                }
            }
        }

        // Baby Gallery (ApiState)
        viewModel.ivfGallery.observe(viewLifecycleOwner) { state ->
            if (state is ApiState.Success) {
                // Loading and Error are ignored, so earlier items stay on screen.
                galleryAdapter.updateData(state.data)
            }
        }

        // Testimonials (ApiState)
        viewModel.ivfTestimonials.observe(viewLifecycleOwner) { state ->
            if (state is ApiState.Success) {
                testimonialAdapter.submitList(state.data ?: emptyList())
            }
        }

        // Baby tracker weeks, one card each
        viewModel.ivfBabyTracker.observe(viewLifecycleOwner) { state ->
            val row = binding.root.findViewWithTag<LinearLayout>("trackerWeeks")
            // Clearing first keeps repeated emissions from stacking duplicate cards; any
            // non-Success state leaves the row empty.
            row.removeAllViews()
            if (state is ApiState.Success) state.data.forEach { week ->
                ItemBabyTrackerBinding.inflate(layoutInflater, row, true).apply {
                    // For example, weekNumber 12, sizeCm 5.4 and weightG 14 show "Week 12", "5.4
                    // cm" and "14 g".
                    tvTrackerWeek.text = "Week ${week.weekNumber}"
                    tvTrackerEmoji.text = week.fruitEmoji
                    tvTrackerFruit.text = week.fruitName
                    tvTrackerSize.text = "${week.sizeCm} cm"
                    tvTrackerWeight.text = "${week.weightG} g"
                    tvTrackerDesc.text = week.description
                }
            }
        }

        // The five IVF process steps, in order
        viewModel.ivfProcessSteps.observe(viewLifecycleOwner) { steps ->
            val list = binding.root.findViewWithTag<LinearLayout>("processSteps")
            list.removeAllViews()
            // Null entries are skipped. Inflating with attach set to true appends each card, so
            // cards keep the list's order.
            steps.filterNotNull().forEach { step ->
                ItemIvfProcessBinding.inflate(layoutInflater, list, true).apply {
                    tvStepNumber.text = step.stepNumber.toString()
                    tvStepTitle.text = step.title
                    tvStepDescription.text = step.description
                }
            }
        }
    }

    private fun showSkeleton(show: Boolean) {
        if (show) {
            binding.ivfSkeleton.root.visibility = View.VISIBLE
            binding.ivfSkeleton.shimmerViewContainer.startShimmer()
            binding.ivfContentScroll.visibility = View.GONE
            // Alpha is reset to 0 so the fade-in in the hide branch always starts from
            // transparent.
            binding.ivfContentScroll.alpha = 0f
        } else {
            binding.ivfSkeleton.shimmerViewContainer.stopShimmer()
            binding.ivfSkeleton.root.visibility = View.GONE
            binding.ivfContentScroll.visibility = View.VISIBLE
            // Content fades from alpha 0 to 1 over 400 ms.
            binding.ivfContentScroll.animate().alpha(1f).setDuration(400).start()
        }
    }

    private fun bookIVFConsultation(treatmentType: String) {
        // Initialised with the context just before isLoggedIn is queried.
        SessionManager.init(requireContext())
        if (SessionManager.isLoggedIn()) {
            // The bundle carries the department name, the chosen treatment type and an IVF flag to
            // the appointment destination.
            val args = Bundle().apply {
                putString("departmentName", "IVF Centre")
                putString("treatmentType", treatmentType)
                putBoolean("isIVF", true)
            }
            findNavController().navigate(R.id.navigation_appointment, args)
        } else {
            // Logged-out users go to login with no arguments, so the chosen treatment type is not
            // passed on.
            findNavController().navigate(R.id.navigation_login)
        }
    }

    private fun setupFooterAnimation() {
        // If the layout has no footerContainer, the ?. call skips the animation.
        val footerContainer = binding.root.findViewById<View>(R.id.footerContainer)
        footerContainer?.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_footer)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment instance can outlive its view.
        _binding = null
    }
}
