/*
 * Shows the visiting doctors from the activity-scoped MainViewModel in a RecyclerView, with a
 * shimmering skeleton placeholder until the first non-empty list arrives. The view binding exists
 * only between onCreateView and onDestroyView. Tapping a doctor stores it in the shared view model
 * and opens the detail screen. Tapping book opens the appointment screen with the doctor's id,
 * name, raw date and a visiting flag in a bundle.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evvirio.hospital.R
import com.evvirio.hospital.databinding.FragmentAllVisitingBinding
import com.evvirio.hospital.ui.adapters.VisitingDoctorAdapter
import com.evvirio.hospital.utils.ShimmerUtils
import com.evvirio.hospital.viewmodel.MainViewModel

class AllVisitingFragment : Fragment() {

    private var _binding: FragmentAllVisitingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    /**
     * Shared with the host activity, so the doctor passed to selectVisitingDoctor is reachable
     * from the detail screen.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAllVisitingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.findViewById<View>(R.id.shimmerOverlay)?.let { ShimmerUtils.startShimmer(it) }

        val adapter = VisitingDoctorAdapter(
            onDoctorClick = { doctor ->
                viewModel.selectVisitingDoctor(doctor)
                findNavController().navigate(R.id.navigation_doctor_detail)
            },
            onBookClick = { doctor ->
                val bundle = Bundle().apply {
                    putInt("doctorId", doctor.id)
                    putString("doctorName", doctor.name)
                    putString("visitingDate", doctor.rawDate)
                    putBoolean("isVisiting", true)
                }
                findNavController().navigate(R.id.navigation_appointment, bundle)
            }
        )

        binding.rvAllVisitingDoctors.adapter = adapter

        // Data loading
        viewModel.visitingDoctors.observe(viewLifecycleOwner) { doctors ->
            adapter.submitList(doctors)
            // The observer is tied to viewLifecycleOwner, so it stops before the binding is
            // cleared. An empty list leaves the skeleton showing.
            if (doctors.isNotEmpty()) {
                hideSkeleton()
            }
        }
    }

    private fun hideSkeleton() {
        // After the first hide the skeleton is GONE, so later list updates skip this block.
        if (binding.layoutSkeleton.root.visibility == View.VISIBLE) {
            binding.layoutSkeleton.root.visibility = View.GONE
            binding.rvAllVisitingDoctors.visibility = View.VISIBLE
            
            // Stop shimmer
            binding.root.findViewById<View>(R.id.shimmerOverlay)?.let { ShimmerUtils.stopShimmer(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
