/*
 * Shows the patient's appointments as two swipeable pages in a ViewPager2, with a tab strip kept
 * in step by TabLayoutMediator. The page fragments are created on demand by a FragmentStateAdapter
 * that lives on this fragment's child fragment manager. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evvirio.hospital.databinding.FragmentMyAppointmentsBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The patient's appointments in two tabs: AppointmentListFragment 0 for Upcoming and 1 for Past.
 */
class MyAppointmentsFragment : Fragment() {

    private var _binding: FragmentMyAppointmentsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyAppointmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            // This count, the page passed to newInstance and the tab labels below must change
            // together.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = AppointmentListFragment.newInstance(position)
        }
        // attach() needs the adapter already set on the pager, so it must run after the line
        // above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "Upcoming" else "Past"
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // views.
        _binding = null
    }
}
