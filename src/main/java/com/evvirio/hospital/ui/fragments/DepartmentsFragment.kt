/*
 * Lists all departments from the activity-scoped MainViewModel, with a shimmer skeleton showing
 * until the first list arrives. Because the ViewModel belongs to the activity, a list already
 * loaded elsewhere is delivered as soon as the observer is registered. A load is requested only
 * when no value is held yet. Tapping a department navigates with its name in the arguments.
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
import com.evvirio.hospital.databinding.FragmentDepartmentsBinding
import com.evvirio.hospital.ui.adapters.DepartmentAdapter
import com.evvirio.hospital.utils.ShimmerUtils
import com.evvirio.hospital.viewmodel.MainViewModel

/**
 * Every department, from Home's "view all". A tap opens that department's doctors.
 */
class DepartmentsFragment : Fragment() {

    private var _binding: FragmentDepartmentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Built along with the fragment, but findNavController is only reached on a tap, when the view
     * exists.
     */
    private val departmentAdapter = DepartmentAdapter { department ->
        val bundle = Bundle().apply {
            // Only the name is passed, under the key departmentName.
            putString("departmentName", department.name)
        }
        findNavController().navigate(R.id.navigation_department_doctor, bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDepartmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ShimmerUtils.startShimmer(binding.layoutSkeleton.shimmerOverlay)
        binding.rvDepartments.adapter = departmentAdapter

        viewModel.departments.observe(viewLifecycleOwner) { departments ->
            departmentAdapter.submitList(departments)
            hideSkeleton()
        }
        // Home loads the departments; this covers a first load that failed.
        if (viewModel.departments.value == null) {
            viewModel.loadDepartments()
        }
    }

    private fun hideSkeleton() {
        // The visibility check makes this act once per view; later emissions only resubmit the
        // list. An empty list also hides the skeleton.
        if (binding.layoutSkeleton.root.visibility == View.VISIBLE) {
            binding.layoutSkeleton.root.visibility = View.GONE
            binding.rvDepartments.visibility = View.VISIBLE
            ShimmerUtils.stopShimmer(binding.layoutSkeleton.shimmerOverlay)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
