/*
 * Shows the doctor that the activity-scoped MainViewModel holds as selected, behind a shimmering
 * skeleton until that doctor first arrives. Each emission of selectedDoctor fills the text fields,
 * picks a photo source and a status badge, then swaps the skeleton for the content. The book and
 * call buttons read the selection again at click time, so they act on whichever doctor is selected
 * then, not on a copy captured earlier. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.evvirio.hospital.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evvirio.hospital.R
import com.evvirio.hospital.databinding.FragmentDoctorDetailBinding
import com.evvirio.hospital.utils.ShimmerUtils
import com.evvirio.hospital.viewmodel.MainViewModel
import com.bumptech.glide.Glide

class DoctorDetailFragment : Fragment() {

    private var _binding: FragmentDoctorDetailBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so any
     * callback touching it must be tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDoctorDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shimmer on skeleton
        val shimmerOverlay = binding.root.findViewById<View>(R.id.shimmerOverlay)
        shimmerOverlay?.let { ShimmerUtils.startShimmer(it) }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null
        // doctor leaves the skeleton on screen.
        viewModel.selectedDoctor.observe(viewLifecycleOwner) { doctor ->
            if (doctor == null) return@observe

            binding.tvDoctorName.text = doctor.name
            binding.tvDoctorSpecialty.text = doctor.specialization
            binding.tvDoctorFees.text = "${doctor.fees}/Consultation"
            binding.tvExperience.text = doctor.experience
            binding.tvDoctorBio.text = doctor.biography
            binding.tvEducation.text = doctor.education
            binding.tvConsultationTiming.text =
                if (doctor.isVisiting) "Visiting: ${doctor.availabilityTiming}"
                else doctor.availabilityTiming
            binding.tvPatientsCount.text = doctor.patientsTreated
            binding.tvRating.text = doctor.rating

            // Load photo
            val photoUrl = doctor.photoUrl
            // Photo source order: a non-empty URL loaded through Glide, which also shows the
            // placeholder on failure; then a non-zero drawable resource id; then the placeholder
            // itself.
            if (!photoUrl.isNullOrEmpty()) {
                Glide.with(binding.ivDoctorImage.context)
                    .load(doctor.photoUrl)
                    .placeholder(R.drawable.ic_doctor_placeholder)
                    .error(R.drawable.ic_doctor_placeholder)
                    .into(binding.ivDoctorImage)
            } else if (doctor.imageResId != 0) {
                binding.ivDoctorImage.setImageResource(doctor.imageResId)
            } else {
                binding.ivDoctorImage.setImageResource(R.drawable.ic_doctor_placeholder)
            }

            if (doctor.isAvailable) {
                binding.tvStatus.text = "Available"
                binding.tvStatus.setBackgroundResource(R.drawable.bg_status_available)
            } else {
                binding.tvStatus.text = "On Leave"
                binding.tvStatus.setBackgroundResource(R.drawable.bg_status_leave)
            }

            // Runs on every emission, but it only has an effect the first time, while the skeleton
            // is still visible.
            hideSkeleton()
        }

        binding.btnBookAppointment.setOnClickListener {
            val doctor = viewModel.selectedDoctor.value
            val bundle = Bundle().apply {
                // With no selection, the bundle still carries doctorId -1, isVisiting false and
                // null strings.
                putInt("doctorId", doctor?.id ?: -1)
                putString("doctorName", doctor?.name)
                putString("departmentName", doctor?.specialization)
                putString("visitingDate", doctor?.rawVisitingDate)
                putBoolean("isVisiting", doctor?.isVisiting ?: false)
            }
            // Navigates with this hand-built bundle, because the generated
            // actionDoctorDetailToAppointment takes no arguments.
            findNavController().navigate(R.id.action_doctor_detail_to_appointment, bundle)
        }

        binding.btnCall.setOnClickListener {
            val doctor = viewModel.selectedDoctor.value
            // Falls back to a fixed number when no doctor is selected or the doctor has no phone
            // (the server sends none, so it is ""). ACTION_DIAL only fills in the dialer and does
            // not place the call.
            val phoneNumber = doctor?.phone?.ifEmpty { null } ?: "+910000000000"
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            startActivity(intent)
        }
    }

    private fun hideSkeleton() {
        // The visibility check keeps later emissions from stopping the shimmer again or hiding the
        // views a second time.
        if (binding.layoutSkeleton.root.visibility == View.VISIBLE) {
            binding.layoutSkeleton.root.visibility = View.GONE
            binding.scrollViewContent.visibility = View.VISIBLE
            val shimmerOverlay = binding.root.findViewById<View>(R.id.shimmerOverlay)
            shimmerOverlay?.let { ShimmerUtils.stopShimmer(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree while the fragment instance itself may live
        // on.
        _binding = null
    }
}
