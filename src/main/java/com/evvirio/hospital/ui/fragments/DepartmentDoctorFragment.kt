/*
 * Shows the doctors of one department, named by a navigation argument, as a list filtered from the
 * doctors LiveData of the activity-scoped MainViewModel. A shimmer skeleton runs from view
 * creation until the first list arrives. After that, either the empty state or the RecyclerView is
 * shown. Adapter callbacks either store the chosen doctor and open the detail screen, or open the
 * appointment screen with a Bundle. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evvirio.hospital.R
import com.evvirio.hospital.databinding.FragmentDepartmentDoctorBinding
import com.evvirio.hospital.ui.adapters.DoctorDetailedAdapter
import com.evvirio.hospital.utils.ShimmerUtils
import com.evvirio.hospital.viewmodel.MainViewModel

class DepartmentDoctorFragment : Fragment() {

    private var _binding: FragmentDepartmentDoctorBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so state set here, such as the selected doctor, outlives
     * this fragment.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private val args: DepartmentDoctorFragmentArgs by navArgs()
    
    /**
     * The first callback stores the doctor before opening the detail destination. The second
     * passes the doctor's name and id plus the department name.
     */
    private val doctorAdapter = DoctorDetailedAdapter({ doctor ->
        viewModel.selectDoctor(doctor)
        findNavController().navigate(R.id.navigation_doctor_detail)
    }, { doctor ->
        val bundle = Bundle().apply {
            putString("doctorName", doctor.name)
            putInt("doctorId", doctor.id)
            // departmentName may be null, and it is stored as a null string in that case.
            putString("departmentName", args.departmentName)
        }
        findNavController().navigate(R.id.navigation_appointment, bundle)
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDepartmentDoctorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.findViewById<View>(R.id.shimmerOverlay)?.let {
            ShimmerUtils.startShimmer(it)
        }

        // A null argument gives the title "Doctors Specialists".
        val deptName = args.departmentName ?: "Doctors"
        binding.tvTitle.text = "$deptName Specialists"

        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        
        binding.rvDoctors.adapter = doctorAdapter

        viewModel.doctors.observe(viewLifecycleOwner) { doctors ->
            // With no department given (the "Doctors" title), every doctor is listed.
            val filtered = if (args.departmentName == null || deptName == "All" || deptName.isEmpty()) {
                doctors
            } else {
                // This is a case-insensitive substring match, so "cardio" matches a specialization
                // of "Cardiology".
                doctors.filter { it.specialization.contains(deptName, ignoreCase = true) }
            }
            
            doctorAdapter.submitList(filtered)
            // This runs on every emission. Only the first call changes anything, because
            // hideSkeleton checks visibility first.
            hideSkeleton()

            if (filtered.isEmpty()) {
                binding.emptyState.visibility = View.VISIBLE
                binding.rvDoctors.visibility = View.GONE
            } else {
                binding.emptyState.visibility = View.GONE
                binding.rvDoctors.visibility = View.VISIBLE
            }
        }
    }

    private fun hideSkeleton() {
        // The visibility check makes repeat calls no-ops, so the shimmer is stopped only once.
        if (binding.layoutSkeleton.root.visibility == View.VISIBLE) {
            binding.layoutSkeleton.root.visibility = View.GONE
            binding.root.findViewById<View>(R.id.shimmerOverlay)?.let { ShimmerUtils.stopShimmer(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, while the fragment itself may live
        // on in the back stack.
        _binding = null
    }
}
