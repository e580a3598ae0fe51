/*
 * Shows the hospital's doctor list, narrowed by a row of category tabs built from department names
 * and by a free-text search box. onViewCreated sets up the tabs, the list adapter and the search
 * watcher, then asks the activity-scoped MainViewModel to load departments and doctors. Its
 * LiveData observers then rebuild the tabs, refilter the list and fade out the loading skeleton.
 * Every filter pass reads the same state: the latest doctors value, selectedCategory and the
 * search text, and it drops visiting doctors first. Views are reached through _binding, which is
 * set only between onCreateView and onDestroyView.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.Doctor
import com.evvirio.hospital.databinding.FragmentDoctorsBinding
import com.evvirio.hospital.ui.adapters.DoctorAdapter
import com.evvirio.hospital.utils.ShimmerUtils
import com.evvirio.hospital.viewmodel.MainViewModel
import com.google.android.material.button.MaterialButton

class DoctorsFragment : Fragment() {

    private var _binding: FragmentDoctorsBinding? = null
    /**
     * Throws if used after onDestroyView, so delayed callbacks must read _binding instead.
     */
    private val binding get() = _binding!!
    
    /**
     * Scoped to the activity, so the doctor stored by selectDoctor is shared with other fragments
     * of the same activity.
     */
    private val viewModel: MainViewModel by activityViewModels()
    
    private lateinit var doctorAdapter: DoctorAdapter
    
    /**
     * "All" means no category filter, and it is always the first entry of categories and the first
     * tab.
     */
    private var selectedCategory = "All"
    private var categories = listOf("All")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDoctorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Shimmer start
            binding.root.findViewById<android.view.View>(R.id.shimmerOverlay)?.let {
                ShimmerUtils.startShimmer(it)
            }
            
            setupCategoryTabs()
            setupDoctorList()
            setupSearchBar()
            loadDepartments()
            loadDoctors()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Fades the skeleton out over 300 ms and the main content in over 400 ms, then stops the
     * shimmer. Once the skeleton is GONE, the visibility check makes later calls do nothing, so
     * both observers can call it.
     */
    private fun hideSkeleton() {
        if (binding.layoutSkeleton.root.visibility == View.VISIBLE) {
            binding.layoutSkeleton.root.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    // The view may have been destroyed while the fade ran.
                    val skeleton = _binding?.layoutSkeleton?.root ?: return@withEndAction
                    skeleton.visibility = View.GONE
                    // Restores full opacity so the skeleton is not invisible if it is shown again.
                    skeleton.alpha = 1f
                }
                .start()
            
            // Show real content with fade in
            binding.mainContent.alpha = 0f
            binding.mainContent.visibility = View.VISIBLE
            binding.mainContent.animate()
                .alpha(1f)
                .setDuration(400)
                .start()
            
            // Shimmer stop
            binding.root.findViewById<android.view.View>(R.id.shimmerOverlay)?.let {
                ShimmerUtils.stopShimmer(it)
            }
        }
    }

    private fun loadDepartments() {
        try {
            viewModel.loadDepartments()
            
            // Observe departments from ViewModel
            viewModel.departments.observe(viewLifecycleOwner) { deptList ->
                try {
                    // An empty department list is ignored, so the tabs stay at "All" only and this
                    // path does not hide the skeleton.
                    if (deptList.isNotEmpty()) {
                        // Use only department names for categories (not specializations)
                        val deptNames = deptList.map { it.name }
                        
                        val newCategories = listOf("All") + deptNames
                        // Rebuilding only on a real change keeps the current buttons and selection
                        // when the same list is delivered again.
                        if (categories != newCategories) {
                            categories = newCategories
                            setupCategoryTabs()
                        }
                        
                        // Filter doctors after categories are loaded
                        filterDoctors()
                        
                        hideSkeleton()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadDoctors() {
        try {
            // Results arrive through viewModel.doctors, which setupDoctorList observes.
            viewModel.loadDoctors()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupCategoryTabs() {
        try {
            val container = binding.layoutCategoryTabs
            // Clears the old tabs so that repeated calls, from onViewCreated and from the
            // departments observer, never duplicate buttons.
            container.removeAllViews()
            // The selection from before the rebuild; selecting "All" first overwrites selectedCategory.
            val previous = selectedCategory
            
            categories.forEachIndexed { index, category ->
                val context = context ?: return
                val button = MaterialButton(context).apply {
                    text = category
                    id = View.generateViewId()
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, dpToPx(12), 0)
                        width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    
                    background = ContextCompat.getDrawable(context, R.drawable.bg_category_tab_fixed)
                    setTextColor(ContextCompat.getColorStateList(context, R.color.category_tab_text_new))
                    textSize = 12f
                    setPadding(dpToPx(20), dpToPx(8), dpToPx(20), dpToPx(8))
                    minHeight = 36
                    minWidth = dpToPx(80)
                    gravity = Gravity.CENTER
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    
                    setOnClickListener {
                        selectCategoryWithAnimation(category, this)
                    }
                }
                
                container.addView(button)
                // Selecting "All" first resets selectedCategory, then the earlier selection is
                // reapplied if it still exists. Example: with previous "Neurology" and categories
                // ["All","Cardiology","Neurology"], All is selected at index 0 and Neurology at
                // index 2, running filterDoctors twice. If Neurology is gone, "All" stays
                // selected.
                if (index == 0 || category == previous) {
                    selectCategory(category, button)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Plays a 100 ms grow and 100 ms shrink pulse on the tapped tab, while the selection is
     * applied at once rather than after the animation.
     */
    private fun selectCategoryWithAnimation(category: String, button: MaterialButton) {
        try {
            button.animate()
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setDuration(100)
                .withEndAction {
                    button.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                }
                .start()
            
            selectedCategory = category
            val container = binding.layoutCategoryTabs
            for (i in 0 until container.childCount) {
                // The cast holds because setupCategoryTabs clears the container and adds only
                // MaterialButtons.
                val view = container.getChildAt(i) as MaterialButton
                // Tabs are matched by their text, so two departments with the same name would both
                // show as selected.
                view.isSelected = (view.text.toString() == category)
            }
            filterDoctors()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the same selection and refilter as the tap handler, without animation. While tabs
     * are being built, its loop sees only the buttons added so far.
     */
    private fun selectCategory(category: String, button: MaterialButton) {
        try {
            selectedCategory = category
            val container = binding.layoutCategoryTabs
            for (i in 0 until container.childCount) {
                val view = container.getChildAt(i) as MaterialButton
                view.isSelected = (view.text.toString() == category)
            }
            filterDoctors()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupSearchBar() {
        try {
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Refilters on each keystroke, and updateDoctorList reads the search text back
                // from the field.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    filterDoctors()
                    binding.ivClearSearch.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            binding.ivClearSearch.setOnClickListener {
                // Clearing the text fires onTextChanged, which refilters and hides this icon.
                binding.etSearch.text.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupDoctorList() {
        try {
            // The first callback opens doctor details and the second goes to booking.
            doctorAdapter = DoctorAdapter(
                { doctor ->
                    try {
                        // Stores the choice in the shared view model before navigating, because
                        // the detail action carries no arguments.
                        viewModel.selectDoctor(doctor)
                        findNavController().navigate(R.id.action_doctors_to_detail)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { doctor ->
                    try {
                        // Navigate to appointment fragment with doctor info
                        val bundle = Bundle().apply {
                            putInt("doctorId", doctor.id)
                            putString("doctorName", doctor.name)
                            // The departmentName key carries the doctor's specialization, not
                            // departmentName.
                            putString("departmentName", doctor.specialization)
                        }
                        findNavController().navigate(R.id.navigation_appointment, bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            )
            binding.rvDoctors.adapter = doctorAdapter

            viewModel.doctors.observe(viewLifecycleOwner) { doctors ->
                try {
                    // Visiting doctors are never listed, and filterDoctors applies the same
                    // exclusion.
                    val visibleDoctors = doctors.filter { !it.isVisiting }
                    updateDoctorList(visibleDoctors)
                    hideSkeleton()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun filterDoctors() {
        try {
            // Does nothing until the doctors LiveData has a value. Until then, tab and search
            // changes take effect when the observer first delivers.
            viewModel.doctors.value?.let { doctors ->
                updateDoctorList(doctors.filter { !it.isVisiting })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the category filter and then the search filter to a list that already excludes
     * visiting doctors, then switches between the list and the empty state.
     */
    private fun updateDoctorList(doctors: List<Doctor>) {
        try {
            var filtered = doctors
            val query = binding.etSearch.text.toString().lowercase()
            
            Log.d("DoctorsFragment", "Selected category: '$selectedCategory'")
            Log.d("DoctorsFragment", "Total doctors before filtering: ${filtered.size}")
            
            // Debug: Print all doctors' specializations
            doctors.forEach { doctor ->
                Log.d("DoctorsFragment", "Doctor: ${doctor.name}, Dept: ${doctor.departmentName}, Specialization: ${doctor.specialization}")
            }
            
            // Filter by selected category
            if (selectedCategory != "All") {
                // A doctor matches on department name, ignoring case, or on a specialization that
                // contains the category. Example: category "Cardiology" keeps a doctor in
                // department "cardiology" and also one in "Pediatrics" whose specialization is
                // "Pediatric Cardiology".
                filtered = filtered.filter { doctor ->
                    val matchesDept = doctor.departmentName.equals(selectedCategory, ignoreCase = true)
                    val matchesSpec = doctor.specialization.contains(selectedCategory, ignoreCase = true)
                    Log.d("DoctorsFragment", "Doctor ${doctor.name}: deptName='${doctor.departmentName}' matchesDept=$matchesDept, matchesSpec=$matchesSpec")
                    matchesDept || matchesSpec
                }
            }
            
            Log.d("DoctorsFragment", "Filtered doctors count: ${filtered.size}")
            
            // Filter by search query
            if (query.isNotEmpty()) {
                // Uses a case-insensitive substring match on name, specialization or department,
                // so query "neu" keeps a doctor in department "Neurology".
                filtered = filtered.filter { doctor ->
                    doctor.name.lowercase().contains(query) ||
                    doctor.specialization.lowercase().contains(query) ||
                    doctor.departmentName.lowercase().contains(query)
                }
            }
            
            // On an empty result the adapter does not receive the empty list, so it keeps its
            // previous items behind the hidden RecyclerView.
            if (filtered.isEmpty()) {
                binding.rvDoctors.visibility = View.GONE
                binding.layoutEmptyState.visibility = View.VISIBLE
            } else {
                binding.rvDoctors.visibility = View.VISIBLE
                binding.layoutEmptyState.visibility = View.GONE
                doctorAdapter.submitList(filtered)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates rather than rounds: at density 2.75, 12 dp gives 33 px, and 3 dp gives 8.25,
        // stored as 8.
        return (dp * resources.displayMetrics.density).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, so callbacks that outlive the view must check _binding, as the
        // skeleton fade does.
        _binding = null
    }
}
