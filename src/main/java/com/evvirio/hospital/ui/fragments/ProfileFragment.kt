/*
 * Shows the logged-in patient's profile and lets them edit it, either through a full edit form or
 * by tapping single fields, and change their photo. On view creation it shows a shimmering
 * skeleton, asks the activity-scoped MainViewModel for the profile and arms an 8-second fallback
 * that reveals the content anyway. The userProfileData observer fills the views and hides the
 * skeleton. Every edit path builds an UpdateProfileRequest from the last successful profile state
 * and sends it through updatePatientProfile; a successful update triggers a refetch. The binding
 * lives only between onCreateView and onDestroyView, so delayed callbacks check _binding before
 * touching views.
 */
package com.evvirio.hospital.ui.fragments

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.PatientUser
import com.evvirio.hospital.databinding.FragmentProfileBinding
import com.evvirio.hospital.ui.activities.HelpSupportActivity
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that can run late test this
     * nullable field instead of using binding.
     */
    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read while _binding is null, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the profile state outlives this fragment's view, and edit paths
     * can read the current value directly.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Holds the running shimmer so stopShimmerAnimation can cancel it; null when no shimmer is
     * running.
     */
    private var shimmerAnimator: ObjectAnimator? = null

    // Safety fallback — forcibly hide skeleton after 8 seconds
    // in case the profile request never resolves
    private val skeletonFallbackHandler = Handler(Looper.getMainLooper())
    /**
     * Runs only if neither a profile result nor onDestroyView has removed it first; the _binding
     * check also covers a view that is already gone.
     */
    private val skeletonFallbackRunnable = Runnable {
        if (_binding != null) hideSkeleton()
    }

    /**
     * Registered as a field because result launchers must be registered before the fragment is
     * started. A cancelled pick, or a result without a URI, does nothing.
     */
    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uploadProfilePhoto(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a session it goes to login and returns before anything is set up, so no fetch is
        // made and no fallback is scheduled.
        if (!SessionManager.isLoggedIn()) {
            findNavController().navigate(R.id.navigation_login)
            return
        }

        // ✅ Show skeleton RIGHT NOW — before setupUI / observeViewModel
        showSkeleton()
        // Starts at once so the placeholder animates while the request is in flight.
        startShimmerAnimation()  // ✅ Shimmer starts immediately

        setupUI()
        // The observer is attached before the fetch, so no state change from this request is
        // missed.
        observeViewModel()
        viewModel.fetchProfile(SessionManager.getUserId())

        // Safety fallback: forcibly reveal content after 8s if API never resolves
        skeletonFallbackHandler.postDelayed(skeletonFallbackRunnable, 8_000)
    }

    // ───────────────── SKELETON LOGIC ─────────────────

    private fun showSkeleton() {
        // INVISIBLE rather than GONE keeps the content laid out underneath, so fading it in later
        // does not shift the layout.
        binding.profileSkeletonScroll.visibility = View.VISIBLE
        binding.profileContentScroll.visibility = View.INVISIBLE
    }

    /**
     * Can run more than once, from the fallback and from each profile result; each call fades the
     * content in again from alpha 0.
     */
    private fun hideSkeleton() {
        if (_binding == null) return

        // Cancel the safety fallback if we got here naturally
        skeletonFallbackHandler.removeCallbacks(skeletonFallbackRunnable)

        // Stops the infinite shimmer before the skeleton fades, so it does not keep animating a
        // hidden view.
        stopShimmerAnimation()

        // ✅ Fade out skeleton
        binding.profileSkeletonScroll.animate()
            .alpha(0f)
            .setDuration(320)
            .withEndAction {
                // The end action runs 320 ms later, when the view may already be destroyed.
                if (_binding != null) {
                    binding.profileSkeletonScroll.visibility = View.GONE
                    // Restores full opacity so a later showSkeleton does not show an invisible
                    // skeleton.
                    binding.profileSkeletonScroll.alpha = 1f // reset for next time
                }
            }
            .start()

        // ✅ Fade in real content
        binding.profileContentScroll.alpha = 0f
        // Visible but at alpha 0, so the 400 ms fade below starts from fully transparent.
        binding.profileContentScroll.visibility = View.VISIBLE
        binding.profileContentScroll.animate()
            .alpha(1f)
            .setDuration(400)
            .start()
    }

    // ─── SHIMMER: ObjectAnimator on the overlay View ───

    private fun startShimmerAnimation() {
        // The shimmer overlay lives inside the skeleton scroll's first child
        val shimmerOverlay = binding.profileSkeletonScroll
            .getChildAt(0)
            ?.findViewById<View>(R.id.profileShimmerOverlay)
            ?: return

        // Posted so the parent has been measured before its width is read; 1000 is used if the
        // parent is not a View.
        shimmerOverlay.post {
            // For example, a 360 px parent makes the overlay sweep from -200 to 560, so it starts
            // and ends fully outside the visible area.
            val parentWidth = (shimmerOverlay.parent as? View)?.width ?: 1000
            val startX = -200f
            val endX = parentWidth.toFloat() + 200f

            shimmerAnimator = ObjectAnimator.ofFloat(shimmerOverlay, "translationX", startX, endX).apply {
                duration = 1400L
                // Repeats until cancel() in stopShimmerAnimation, with each 1400 ms sweep
                // restarting from the left.
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    /**
     * Safe to call when nothing is running; clearing the field lets a later start create a fresh
     * animator.
     */
    private fun stopShimmerAnimation() {
        shimmerAnimator?.cancel()
        shimmerAnimator = null
    }

    // ───────────────────────────────────────────────────

    private fun setupUI() {
        // 1. Quick Edit Logic
        binding.btnQuickEdit.setOnClickListener {
            // View mode and edit mode are toggled so that only one of them is visible at a time.
            binding.layoutEditMode.visibility = View.VISIBLE
            binding.layoutViewMode.visibility = View.GONE
        }

        binding.btnCancelEdit.setOnClickListener {
            binding.layoutEditMode.visibility = View.GONE
            binding.layoutViewMode.visibility = View.VISIBLE
        }

        // Date of Birth Picker for Edit Form
        binding.etEditDOB.apply {
            // Not focusable, so a tap opens the picker instead of the keyboard, and the field can
            // only hold picked values.
            isFocusable = false
            setOnClickListener { showDatePicker(this) }
        }

        // Gender Picker for Edit Form
        binding.etEditGender.apply {
            isFocusable = false
            setOnClickListener { showGenderPicker(this) }
        }

        // Photo Update
        binding.btnEditPhoto.setOnClickListener {
            // The picked image URI comes back through imagePicker and goes on to
            // uploadProfilePhoto.
            val intent =
                Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            imagePicker.launch(intent)
        }

        // Save Profile Edits
        binding.btnSaveProfile.setOnClickListener {
            // If the profile has not loaded successfully, the medical fields are left out (null),
            // so the stored ones are kept.
            val currentUser =
                (viewModel.userProfileData.value as? ApiState.Success<PatientUser>)?.data

            // The text fields are sent exactly as typed, including empty strings. The user id
            // comes from the session rather than from the loaded profile.
            val updatedUser = com.evvirio.hospital.data.api.UpdateProfileRequest(
                userId = SessionManager.getUserId(),
                name = binding.etEditName.text.toString(),
                email = binding.etEditEmail.text.toString(),
                mobile = binding.etEditMobile.text.toString(),
                gender = binding.etEditGender.text.toString(),
                dateOfBirth = binding.etEditDOB.text.toString(),
                address = binding.etEditAddress.text.toString(),
                bloodGroup = currentUser?.bloodGroup,
                allergies = currentUser?.allergies,
                medicines = currentUser?.medicines,
                diseases = currentUser?.diseases,
                emergency = currentUser?.emergencyContact
            )
            // The outcome is handled by the updateProfileResult observer in observeViewModel.
            viewModel.updatePatientProfile(updatedUser)
        }

        // Setup Menu Items
        setupMenu(binding.menuAppointments.root, "📋", "My Appointments", "Check your history") {
            findNavController().navigate(R.id.action_profile_to_appointments)
        }
        setupMenu(binding.menuReports.root, "📄", "My Reports", "View medical reports") {
            findNavController().navigate(R.id.navigation_reports)
        }
        setupMenu(binding.menuSupport.root, "🎧", "Help & Support", "Connect with hospital") {
            startActivity(Intent(requireContext(), HelpSupportActivity::class.java))
        }
        // versionName can be null, and the lookup can throw; both cases fall back to "1.0.0".
        val versionName = try {
            requireContext().packageManager
                .getPackageInfo(requireContext().packageName, 0).versionName
        } catch (e: Exception) {
            "1.0.0"
        } ?: "1.0.0"
        setupMenu(binding.menuAbout.root, "📱", "About App", "Version $versionName") {
            showAboutDialog(versionName)
        }
        setupMenu(binding.menuLogout.root, "🚪", "Logout", "Sign out safely") {
            // The session is cleared before navigating, so the login screen starts logged out.
            SessionManager.logout()
            findNavController().navigate(R.id.navigation_login)
        }
    }

    private fun showAboutDialog(version: String) {
        AlertDialog.Builder(requireContext())
            .setTitle("Riverside Care App")
            .setMessage(
                "Riverside Care Medical Centre\n\n" +
                        "Version: $version\n" +
                        "Build: Stable\n\n" +
                        "Thank you for trusting us with your healthcare."
            )
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * An iconRes of 0 shows the emoji text icon; any other value shows that drawable in the image
     * view instead.
     */
    private fun setupMenu(
        menuView: View,
        icon: String,
        title: String,
        subTitle: String,
        iconRes: Int = 0,
        action: () -> Unit
    ) {
        val tvIcon = menuView.findViewById<TextView>(R.id.menuIcon)
        val ivImage = menuView.findViewById<ImageView>(R.id.menuImageIcon)

        if (iconRes != 0) {
            tvIcon.visibility = View.GONE
            ivImage.visibility = View.VISIBLE
            ivImage.setImageResource(iconRes)
        } else {
            tvIcon.visibility = View.VISIBLE
            ivImage.visibility = View.GONE
            tvIcon.text = icon
        }

        menuView.findViewById<TextView>(R.id.menuTitle).text = title
        try {
            // The safe call on findViewById tolerates menu layouts that have no subtitle view.
            menuView.findViewById<TextView>(R.id.menuSubtitle)?.apply {
                text = subTitle
                visibility = View.VISIBLE
            }
        } catch (_: Exception) {}

        // The red colour is chosen by matching the title text, so renaming the Logout label also
        // removes the colour.
        if (title == "Logout") {
            menuView.findViewById<TextView>(R.id.menuTitle).setTextColor(Color.RED)
        }

        menuView.setOnClickListener { action() }
    }

    private fun observeViewModel() {
        viewModel.userProfileData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> { /* Skeleton is already showing from onViewCreated */ }
                is ApiState.Success -> {
                    // A Success with null data still hides the skeleton, but the views keep their
                    // layout defaults.
                    state.data?.let { populateProfile(it) }
                    hideSkeleton()
                }
                is ApiState.Error -> {
                    // On Error and NoInternet the skeleton is still hidden so the screen is not
                    // stuck; only Error shows a toast.
                    hideSkeleton()
                    Toast.makeText(context, "⚠️ ${state.message}", Toast.LENGTH_LONG).show()
                }
                is ApiState.NoInternet -> {
                    hideSkeleton()
                }
            }
        }

        // The result of each profile update, whether from the edit form, a single-field dialog or
        // a picker.
        viewModel.updateProfileResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Success -> {
                    Toast.makeText(context, "✅ Profile Updated Successfully!", Toast.LENGTH_SHORT)
                        .show()
                    // Leaves edit mode only on success; on error the form stays open with the
                    // user's input.
                    binding.layoutEditMode.visibility = View.GONE
                    binding.layoutViewMode.visibility = View.VISIBLE
                    // The refetched profile arrives through the userProfileData observer, which
                    // refills both the view mode and the edit form.
                    viewModel.fetchProfile(SessionManager.getUserId())
                    // Called only after the success has been handled here.
                    viewModel.resetUpdateResult()
                }
                is ApiState.Error -> {
                    // An error keeps the edit form open with the user's input, and the message is
                    // shown as received.
                    Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    private fun populateProfile(user: PatientUser) {
        binding.tvProfileName.text = user.name
        // The stored mobile number is shown with a fixed +91 prefix.
        binding.tvProfilePhone.text = "+91 ${user.mobile}"
        // With no photo URL the image view keeps whatever it already shows.
        if (!user.profilePhoto.isNullOrEmpty()) {
            Glide.with(this).load(user.profilePhoto)
                .placeholder(R.drawable.ic_doctor_placeholder)
                .into(binding.ivProfilePhoto)
        }

        // Setup interactive items
        setupProfileItem(binding.itemEmail.root, "📧", "Email", user.email, "email")
        // The field keys passed here decide which tap handler each row gets in setupProfileItem.
        setupProfileItem(binding.itemDOB.root, "📅", "Date of Birth", user.dateOfBirth, "date_of_birth")
        setupProfileItem(binding.itemAddress.root, "📍", "Address", user.address, "address")

        // Populate edit form inputs with current values
        binding.etEditName.setText(user.name)
        // Prefilling the form means untouched fields are sent back with their stored values when
        // the form is saved.
        binding.etEditEmail.setText(user.email)
        binding.etEditMobile.setText(user.mobile)
        binding.etEditGender.setText(user.gender)
        binding.etEditDOB.setText(user.dateOfBirth)
        binding.etEditAddress.setText(user.address)

        // Final smooth reveal of real content
        animateProfileEntry()
    }

    /**
     * Runs on every populate, including after each refetch, so view mode slides up 50 px and fades
     * in each time.
     */
    private fun animateProfileEntry() {
        binding.layoutViewMode.alpha = 0f
        binding.layoutViewMode.translationY = 50f
        binding.layoutViewMode.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(500)
            .start()
    }

    /**
     * An empty fieldKey, or one not in the editable list, makes the row non-clickable.
     */
    private fun setupProfileItem(
        itemView: View,
        icon: String,
        label: String,
        value: String?,
        fieldKey: String = ""
    ) {
        itemView.findViewById<TextView>(R.id.tvIcon).text = icon
        itemView.findViewById<TextView>(R.id.tvLabel).text = label

        val tvValue = itemView.findViewById<TextView>(R.id.tvValue)
        // Blank, "0000-00-00" and "Not set" are treated as missing; for example a date of birth of
        // "0000-00-00" shows "+ Add Date of Birth" in the primary colour.
        if (value.isNullOrBlank() || value == "0000-00-00" || value == "Not set") {
            tvValue.text = "+ Add $label"
            tvValue.setTextColor(resources.getColor(R.color.primary, null))
        } else {
            tvValue.text = value
            tvValue.setTextColor(Color.BLACK)
        }

        if (fieldKey in listOf("email", "gender", "date_of_birth", "address")) {
            itemView.setOnClickListener {
                if (fieldKey == "date_of_birth") {
                    // Unlike showDatePicker, no initial selection is set here.
                    val picker = MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Select Date of Birth")
                        .build()

                    picker.addOnPositiveButtonClickListener { selection ->
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        // The selection is UTC midnight of the picked day.
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        // A selection of UTC midnight on 15 March 1990 formats as "1990-03-15"
                        // whatever the device zone. In the device zone, a device west of UTC would
                        // show the previous day.
                        val formattedDate = sdf.format(Date(selection))
                        // Sent straight to the server through updateProfileField, with no form
                        // involved.
                        updateProfileField("date_of_birth", formattedDate)
                    }
                    picker.show(childFragmentManager, "DOB_PICKER_DIRECT")
                } else if (fieldKey == "gender") {
                    showGenderPickerDirect()
                } else {
                    // Email and address open a free-text dialog, prefilled with the raw value,
                    // which may be null.
                    showEditDialog(label, fieldKey, value)
                }
            }
        } else {
            // Explicitly non-clickable so rows without a handler give no tap feedback.
            itemView.isClickable = false
        }
    }

    /**
     * Only fills the edit form field; nothing is sent until Save is pressed.
     */
    private fun showGenderPicker(editText: EditText) {
        val genders = arrayOf("Male", "Female", "Other")
        AlertDialog.Builder(requireContext())
            .setTitle("Select Gender")
            .setItems(genders) { _, which ->
                editText.setText(genders[which])
            }
            .show()
    }

    /**
     * Sends the chosen gender at once through updateProfileField.
     */
    private fun showGenderPickerDirect() {
        val genders = arrayOf("Male", "Female", "Other")
        AlertDialog.Builder(requireContext())
            .setTitle("Select Gender")
            .setItems(genders) { _, which ->
                updateProfileField("gender", genders[which])
            }
            .show()
    }

    /**
     * Does nothing, silently, unless the profile has loaded successfully. Every field except the
     * named one is copied from that profile, and the id comes from the profile rather than the
     * session.
     */
    private fun updateProfileField(key: String, value: String) {
        val currentUser = (viewModel.userProfileData.value as? ApiState.Success<PatientUser>)?.data
        if (currentUser != null) {
            val updatedUser = com.evvirio.hospital.data.api.UpdateProfileRequest(
                userId = currentUser.id,
                name = currentUser.name,
                email = if (key == "email") value else currentUser.email,
                mobile = currentUser.mobile,
                gender = if (key == "gender") value else currentUser.gender,
                dateOfBirth = if (key == "date_of_birth") value else currentUser.dateOfBirth,
                address = if (key == "address") value else currentUser.address,
                bloodGroup = currentUser.bloodGroup,
                allergies = currentUser.allergies,
                medicines = currentUser.medicines,
                diseases = currentUser.diseases,
                emergency = currentUser.emergencyContact
            )
            viewModel.updatePatientProfile(updatedUser)
        }
    }

    /**
     * Opens on today's date and only writes the result into the edit form.
     */
    private fun showDatePicker(editText: EditText) {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Date of Birth")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()

        picker.addOnPositiveButtonClickListener { selection ->
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The selection is UTC midnight of the picked day.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDate = sdf.format(Date(selection))
            editText.setText(formattedDate)
        }
        picker.show(childFragmentManager, "DOB_PICKER")
    }

    /**
     * Input is trimmed, and an empty result is ignored. The update is sent only if a loaded
     * profile exists; fieldKey picks which field is replaced and all others are copied unchanged.
     */
    private fun showEditDialog(label: String, fieldKey: String, currentValue: String?) {
        val context = requireContext()
        val editText = TextInputEditText(context).apply {
            setText(currentValue ?: "")
            hint = label
        }
        val inputLayout = TextInputLayout(context).apply {
            // Padding values are in pixels, so the spacing varies with screen density.
            setPadding(40, 20, 40, 0)
            addView(editText)
        }

        AlertDialog.Builder(context)
            .setTitle("Update $label")
            .setView(inputLayout)
            .setPositiveButton("Save") { _, _ ->
                val newValue = editText.text.toString().trim()
                if (newValue.isNotEmpty()) {
                    val user = (viewModel.userProfileData.value as? ApiState.Success<PatientUser>)?.data
                    if (user != null) {
                        val updatedUser = com.evvirio.hospital.data.api.UpdateProfileRequest(
                            userId = user.id,
                            name = user.name,
                            email = if (fieldKey == "email") newValue else user.email,
                            mobile = user.mobile,
                            gender = if (fieldKey == "gender") newValue else user.gender,
                            dateOfBirth = if (fieldKey == "date_of_birth") newValue else user.dateOfBirth,
                            address = if (fieldKey == "address") newValue else user.address,
                            bloodGroup = if (fieldKey == "blood_group") newValue else user.bloodGroup,
                            allergies = if (fieldKey == "allergies") newValue else user.allergies,
                            medicines = if (fieldKey == "medicines") newValue else user.medicines,
                            diseases = if (fieldKey == "diseases") newValue else user.diseases,
                            emergency = if (fieldKey == "emergency_contact") newValue else user.emergencyContact
                        )
                        viewModel.updatePatientProfile(updatedUser)
                    }
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Copies the picked content into a fixed cache file, which each upload overwrites, and sends
     * it as a multipart part named "photo" with an image/jpeg type.
     */
    private fun uploadProfilePhoto(uri: Uri) {
        val context = requireContext()
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val fileName = "profile_upload.jpg"

            val file = File(context.cacheDir, fileName)
            // Both streams are closed by use, even if copying fails.
            inputStream.use { input ->
                FileOutputStream(file).use { outputStream -> input?.copyTo(outputStream) }
            }

            val mediaType = "image/jpeg".toMediaTypeOrNull()
            val requestFile = file.asRequestBody(mediaType)
            val body = MultipartBody.Part.createFormData("photo", file.name, requestFile)

            viewModel.updateProfilePhoto(SessionManager.getUserId(), body)

        } catch (e: Exception) {
            // Any failure while reading or preparing the image shows a toast, and nothing is
            // uploaded.
            Toast.makeText(context, "Error preparing image: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the shimmer and the pending fallback before _binding is cleared, so neither can
        // touch a destroyed view.
        stopShimmerAnimation()
        skeletonFallbackHandler.removeCallbacks(skeletonFallbackRunnable)
        _binding = null
    }
}
