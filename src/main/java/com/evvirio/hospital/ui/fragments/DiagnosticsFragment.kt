/*
 * Shows a searchable, category-filtered list of diagnostic tests and lets the user select several
 * and carry their names and total price to the appointment screen. Data arrives through the shared
 * MainViewModel's diagnostics state and is flattened into allTests, a fragment-level list that
 * outlives the view. Search text and the chosen chip only change currentFilter and searchQuery,
 * then applyFilter recomputes the visible subset from allTests and submits it to the adapter.
 * Selection is stored as isSelected on the test objects themselves, so updateSummary and booking
 * read allTests directly rather than the adapter.
 */
package com.evvirio.hospital.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvirio.hospital.R
import com.evvirio.hospital.data.DiagnosticRepository
import com.evvirio.hospital.data.models.DiagnosticTest
import com.evvirio.hospital.databinding.FragmentDiagnosticsBinding
import com.evvirio.hospital.ui.adapters.DiagnosticAdapter
import com.evvirio.hospital.utils.ShimmerUtils
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel

class DiagnosticsFragment : Fragment() {

    private var _binding: FragmentDiagnosticsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is nulled in
     * onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: MainViewModel by activityViewModels()

    private lateinit var adapter: DiagnosticAdapter

    /**
     * Kept on the fragment, not the view, so loaded tests and their selection flags survive a view
     * being destroyed and recreated.
     */
    private var allTests: MutableList<DiagnosticTest> = mutableListOf()
    /**
     * Either "All" or a keyword matched case-insensitively against each test's category in
     * getFilteredList.
     */
    private var currentFilter = "All"
    private var searchQuery = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiagnosticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Shimmer
        binding.root.findViewById<View>(R.id.shimmerOverlay)?.let { ShimmerUtils.startShimmer(it) }

        // The adapter must exist before the observer or any listener calls applyFilter, since
        // adapter is lateinit; listeners are registered before the navigation argument is applied
        // below.
        setupRecyclerView()
        setupSearch()
        setupChips()
        setupClickListeners()
        observeDiagnostics()
        updateSummary()

        // Check for a category argument passed on navigation
        arguments?.getString("categoryName")?.let { catName ->
            currentFilter = when {
                // For example "Ultrasound Scans" becomes "Radiology", while an unmatched name such
                // as "Cardiology" is kept as the raw filter keyword.
                catName.contains("Pathology", true) -> "Pathology"
                catName.contains("Radiology", true) || 
                catName.contains("Imaging", true) || 
                catName.contains("Ultrasound", true) ||
                catName.contains("CT Scan", true) -> "Radiology"
                else -> catName
            }
            Log.d("DiagnosticsFragment", "Navigated with category: $catName, applying filter: $currentFilter")
            updateChipSelection(currentFilter)
        }

        // Load diagnostics
        viewModel.loadDiagnostics()
    }

    /**
     * A filter with no matching chip, such as a raw category name, leaves the chip group
     * unchanged.
     */
    private fun updateChipSelection(filter: String) {
        when (filter) {
            "Pathology" -> binding.chipPathology.isChecked = true
            "Radiology" -> binding.chipRadiology.isChecked = true
            "Ultrasound" -> binding.chipUltrasound.isChecked = true
            "CT Scan" -> binding.chipCTScan.isChecked = true
            "All" -> binding.chipAll.isChecked = true
        }
    }

    private fun setupRecyclerView() {
        // The lambda recomputes the summary card whenever the adapter invokes it.
        adapter = DiagnosticAdapter { updateSummary() }
        binding.rvTests.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTests.adapter = adapter
    }

    private fun observeDiagnostics() {
        viewModel.diagnostics.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> showSkeleton(true)
                is ApiState.Success -> {
                    // Cleared on each success so a reload replaces the list instead of appending
                    // duplicates.
                    allTests.clear()
                    
                    // Transform nested categories/tests into flat list of DiagnosticTest objects
                    state.data.forEach { category ->
                        category.tests?.forEach { test ->
                            allTests.add(DiagnosticTest(
                                test.id.toString(),
                                test.name,
                                test.price.toInt(),
                                category.name // Use category name from API for filtering
                            ))
                        }
                    }
                    
                    // Fall back to the local repository if the API returns nothing
                    if (allTests.isEmpty()) {
                        // The local list is used only when the API yields no tests at all, for
                        // example every category having null or empty tests.
                        allTests.addAll(DiagnosticRepository.getAllTests())
                    }
                    
                    hideSkeleton()
                    applyFilter()
                }
                is ApiState.Error -> {
                    Log.e("DiagnosticsFragment", "API Error: ${state.message}")
                    // The local list is used only when nothing is loaded yet. Otherwise the
                    // earlier data is shown again (a recreated view has a new, empty adapter).
                    if (allTests.isEmpty()) {
                        allTests.addAll(DiagnosticRepository.getAllTests())
                    }
                    hideSkeleton()
                    applyFilter()
                }
                is ApiState.NoInternet -> {
                    // The current list, possibly empty, is shown as it is.
                    hideSkeleton()
                    applyFilter()
                }
            }
        }
    }

    private fun showSkeleton(show: Boolean) {
        if (show) {
            binding.layoutSkeleton.root.visibility = View.VISIBLE
            binding.rvTests.visibility = View.GONE
            binding.root.findViewById<View>(R.id.shimmerOverlay)?.let { ShimmerUtils.startShimmer(it) }
        } else {
            hideSkeleton()
        }
    }

    private fun hideSkeleton() {
        // The visibility check makes repeated calls harmless, so each state branch can call this
        // without knowing the previous state.
        if (binding.layoutSkeleton.root.visibility == View.VISIBLE) {
            binding.layoutSkeleton.root.visibility = View.GONE
            binding.rvTests.visibility = View.VISIBLE
            binding.root.findViewById<View>(R.id.shimmerOverlay)?.let { ShimmerUtils.stopShimmer(it) }
        }
    }

    private fun setupSearch() {
        binding.etSearchTests.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Stored lowercased and compared against lowercased names, so matching ignores
                // case; an empty query matches every test.
                searchQuery = s.toString().lowercase()
                applyFilter()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupChips() {
        // Any id other than the four chips, including no chip checked, falls back to "All".
        binding.chipGroupCategories.setOnCheckedChangeListener { _, id ->
            currentFilter = when (id) {
                R.id.chipPathology -> "Pathology"
                R.id.chipRadiology -> "Radiology"
                R.id.chipUltrasound -> "Ultrasound"
                R.id.chipCTScan -> "CT Scan"
                else -> "All"
            }
            applyFilter()
        }
    }

    private fun setupClickListeners() {
        binding.btnSelectAll.setOnClickListener {
            // Only tests passing the current filter and search are marked, whereas Clear Selection
            // below resets every loaded test.
            getFilteredList().forEach { it.isSelected = true }
            adapter.notifyDataSetChanged()
            updateSummary()
        }

        binding.btnClearSelection.setOnClickListener {
            allTests.forEach { it.isSelected = false }
            adapter.notifyDataSetChanged()
            updateSummary()
        }

        binding.btnCall.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:5550100123")
            startActivity(intent)
        }

        binding.btnBookDiagnostic.setOnClickListener {
            // Example: two selected tests priced 500 and 300 send "A, B" as selectedTests and 800
            // as totalAmount; with nothing selected the button does nothing.
            val selected = allTests.filter { it.isSelected }
            if (selected.isNotEmpty()) {
                val selectedNames = selected.joinToString(", ") { it.name }
                val bundle = Bundle().apply {
                    putString("selectedTests", selectedNames)
                    putInt("totalAmount", selected.sumOf { it.price })
                }
                findNavController().navigate(R.id.navigation_appointment, bundle)
            }
        }
    }

    private fun applyFilter() {
        adapter.submitList(getFilteredList())
    }

    private fun getFilteredList(): List<DiagnosticTest> {
        // A test passes when its category contains the filter and its name contains the query; for
        // "Radiology" categories containing Ultrasound, CT Scan or X-Ray also pass, so "CT Scan
        // Chest" shows under both Radiology and CT Scan.
        return allTests.filter {
            (currentFilter == "All" || it.category.contains(currentFilter, true) || 
             (currentFilter == "Radiology" && (it.category.contains("Ultrasound", true) || it.category.contains("CT Scan", true) || it.category.contains("X-Ray", true)))) &&
            it.name.lowercase().contains(searchQuery)
        }
    }

    private fun updateSummary() {
        // Counted over allTests, so selections hidden by the current filter or search still add to
        // the count and total.
        val selected = allTests.filter { it.isSelected }
        if (selected.isNotEmpty()) {
            binding.cardSummary.visibility = View.VISIBLE
            binding.tvSelectedCount.text = "Selected Tests: ${selected.size}"
            binding.tvTotalPrice.text = "Total Price: ₹${selected.sumOf { it.price }}"
        } else {
            binding.cardSummary.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding the destroyed view hierarchy.
        _binding = null
    }
}
