/*
 * Runs the hospital app's home screen. It shows a shimmering skeleton, attaches the list adapters
 * and the banner pager to the activity-scoped MainViewModel, and asks that model to load
 * everything. Each LiveData observer fills its section and sets a loaded flag.
 * checkAndHideSkeleton cross-fades to the real content once banners, departments, doctors and
 * diagnostics have reported, an error arrives, or an 8-second fallback fires. Search rebuilds one
 * shared suggestion list on the main thread under that list's lock, and the adapter filters it on
 * a worker thread. Taps navigate to other destinations, passing ids and names in Bundles or
 * storing the choice on the shared model.
 */
package com.evvirio.hospital.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.ApiFacility
import com.evvirio.hospital.data.models.VisitingDoctor
import com.evvirio.hospital.databinding.FragmentHomeBinding
import com.evvirio.hospital.ui.adapters.DepartmentAdapter
import com.evvirio.hospital.ui.adapters.DoctorAdapter
import com.evvirio.hospital.ui.adapters.VisitingDoctorAdapter
import com.evvirio.hospital.ui.utils.TypewriterHelper
import com.evvirio.hospital.utils.ErrorImageDrawable
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.utils.ShimmerUtils
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView. The binding getter throws
     * outside that window, so callbacks that can fire late, such as animation end actions and the
     * fallback runnable, read _binding instead.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!
    
    /**
     * activityViewModels returns the one MainViewModel owned by the host activity. Loaded lists
     * and choices made through selectDoctor or selectVisitingDoctor outlive this view and are
     * shared with the activity's other fragments.
     */
    private val viewModel: MainViewModel by activityViewModels()
    
    // ========== SHIMMER/SKELETON LOADING MANAGEMENT ==========
    private var skeletonHidden = false
    /**
     * The observers set these flags. Only banners, departments, doctors and diagnostics gate the
     * skeleton in checkAndHideSkeleton; visitingLoaded and facilitiesLoaded are recorded but never
     * checked.
     */
    private var bannersLoaded = false
    private var departmentsLoaded = false
    private var doctorsLoaded = false
    private var visitingLoaded = false
    private var facilitiesLoaded = false
    private var diagnosticsLoaded = false
    private var shimmerAnimator: android.animation.ObjectAnimator? = null
    
    /**
     * Created in setupTypewriterSearch and stopped in onDestroyView. It is nullable because the
     * text and focus listeners reach it through safe calls.
     */
    private var typewriterHelper: TypewriterHelper? = null
    
    // Fallback handler to force-hide skeleton if API hangs/fails silently
    private val skeletonFallbackHandler = Handler(Looper.getMainLooper())
    /**
     * onViewCreated posts this runnable with an 8000 ms delay. It is removed when the skeleton
     * hides normally or the view is destroyed. If it still finds the skeleton visible, it forces
     * the four gating flags true so checkAndHideSkeleton passes.
     */
    private val skeletonFallbackRunnable = Runnable {
        if (_binding != null && binding.skeletonScrollView.visibility == View.VISIBLE) {
            bannersLoaded = true
            departmentsLoaded = true
            doctorsLoaded = true
            diagnosticsLoaded = true
            checkAndHideSkeleton()
        }
    }
    
    // ========== ADAPTER INITIALIZATION ==========
    private val doctorAdapter = DoctorAdapter(
        onViewProfileClick = { doctor ->
            viewModel.selectDoctor(doctor)
            findNavController().navigate(R.id.navigation_doctor_detail)
        },
        onBookClick = { doctor ->
            val bundle = android.os.Bundle().apply {
                // The appointment screen gets the doctor through these four keys. A null raw
                // visiting date is sent as an empty string rather than left out, and isVisiting is
                // copied from the doctor.
                putInt("doctorId", doctor.id)
                putString("doctorName", doctor.name)
                putString("visitingDate", doctor.rawVisitingDate ?: "")
                putBoolean("isVisiting", doctor.isVisiting)
            }
            findNavController().navigate(R.id.navigation_appointment, bundle)
        }
    )

    /**
     * A department is passed to the department-doctor list by name only, under departmentName, the
     * same key navigateToSearchItem uses.
     */
    private val departmentAdapter = DepartmentAdapter { department ->
        val bundle = android.os.Bundle().apply {
            putString("departmentName", department.name)
        }
        findNavController().navigate(R.id.navigation_department_doctor, bundle)
    }

    /**
     * Visiting doctors open the same detail destination as regular doctors. The choice travels
     * through selectVisitingDoctor on the shared model, not through arguments.
     */
    private val visitingAdapter = VisitingDoctorAdapter(
        onDoctorClick = { doctor ->
            viewModel.selectVisitingDoctor(doctor)
            findNavController().navigate(R.id.navigation_doctor_detail)
        },
        onBookClick = { doctor ->
            val bundle = android.os.Bundle().apply {
                // Same keys as the regular doctor booking, except that isVisiting is always true
                // and rawDate is passed without a null fallback.
                putInt("doctorId", doctor.id)
                putString("doctorName", doctor.name)
                putString("visitingDate", doctor.rawDate)
                putBoolean("isVisiting", true)
            }
            findNavController().navigate(R.id.navigation_appointment, bundle)
        }
    )



    /**
     * A category opens diagnostics with its name under categoryName. A diagnostic test chosen in
     * search opens the same action with no arguments.
     */
    private val diagnosticAdapter = com.evvirio.hospital.ui.adapters.DiagnosticCategoryAdapter { category ->
        val bundle = android.os.Bundle().apply {
            putString("categoryName", category.name)
        }
        findNavController().navigate(R.id.action_home_to_diagnostics, bundle)
    }

    /**
     * A banner with a non-empty linkUrl is opened through an ACTION_VIEW intent for whatever app
     * handles that URI. A banner without one opens booking with no arguments.
     */
    private val bannerAdapter = com.evvirio.hospital.ui.adapters.BannerAdapter { banner ->
        if (!banner.linkUrl.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = android.net.Uri.parse(banner.linkUrl)
            startActivity(intent)
        } else {
            // Default behavior if no link: Open Appointment Booking
            findNavController().navigate(R.id.navigation_appointment)
        }
    }

    /**
     * Passes facilityId and facilityName, the same pair navigateToFacility builds.
     */
    private val facilityAdapter = com.evvirio.hospital.ui.adapters.FacilityAdapter { facility ->
        // Navigate to Facility Details
        val bundle = android.os.Bundle().apply {
            putInt("facilityId", facility.id)
            putString("facilityName", facility.facilityName)
        }
        findNavController().navigate(R.id.navigation_facility_detail, bundle)
    }

    private val sliderHandler = Handler(Looper.getMainLooper())
    /**
     * Advances the pager one page and wraps with modulo: with 4 banners, page 3 goes to (3+1)%4 =
     * 0. The itemCount check keeps the modulo from dividing by zero. The runnable is posted once
     * rather than repeated; onPageSelected re-posts it after every page change, including the one
     * it causes, and that keeps the carousel turning.
     */
    private val sliderRunnable = Runnable {
        val currentItem = binding.vpBanners.currentItem
        val itemCount = bannerAdapter.itemCount
        if (itemCount > 0) {
            val nextItem = (currentItem + 1) % itemCount
            binding.vpBanners.setCurrentItem(nextItem, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The skeleton is shown and its flags are cleared before any observer is registered, so the
     * first values delivered to the new observers decide when it hides. The fallback timeout is
     * posted last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ========== INITIALIZE SKELETON STATE ==========
        // Initially hide all real sections and show skeleton
        bannersLoaded = false
        // These are reset on every new view because the fragment object and its fields outlive the
        // view. Returning from the back stack builds a fresh view while the old flag values would
        // remain.
        departmentsLoaded = false
        doctorsLoaded = false
        visitingLoaded = false
        facilitiesLoaded = false
        diagnosticsLoaded = false
        skeletonHidden = false
        showSkeleton()

        
        // Start shimmer animation now that skeleton layout is inflated
        startShimmerAnimation()

        // ========== SETUP OPERATIONS ==========
        setupRecyclerViews()
        // setupSearch and setupTypewriterSearch both attach to etSearch but use different listener
        // kinds: item click and editor action in one, text watcher and focus change in the other.
        // Neither replaces the other's listeners.
        setupSearch()
        setupClickListeners()
        setupFooterAnimation()
        setupTypewriterSearch()
        
        // ========== OBSERVE DATA CHANGES ==========
        observeData()
        
        // ========== LOAD DATA FROM API ==========
        SessionManager.init(requireContext())
        // SessionManager.init runs first because isLoggedIn, getUserName and getUserId read from
        // it. Appointments are requested only for a logged-in user, while loadAll runs for
        // everyone.
        if (SessionManager.isLoggedIn()) {
            binding.tvUserNameHome.text = SessionManager.getUserName()
            viewModel.loadMyAppointments(SessionManager.getUserId())
        }
        viewModel.loadAll()
        
        // Set safety timeout to stop skeleton if API hangs (8 seconds)
        skeletonFallbackHandler.postDelayed(skeletonFallbackRunnable, 8000)
    }

    private fun setupFooterAnimation() {
        // The footer may not be exposed on the binding, so look it up from the root view
        val footerView = binding.root.findViewById<View>(R.id.footerContainer)
        // If footerContainer is not in this layout, findViewById returns null and nothing
        // animates.
        footerView?.let {
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_footer)
            it.startAnimation(anim)
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Every main-thread callback that reads binding is removed here, because binding throws
        // once _binding is null. All of this runs on the main thread, so no posted runnable can
        // slip in between clearing _binding and removing the callbacks.
        _binding = null
        sliderHandler.removeCallbacks(sliderRunnable)
        
        // Cancel fallback
        skeletonFallbackHandler.removeCallbacks(skeletonFallbackRunnable)
        
        // Cleanup Typewriter
        typewriterHelper?.stop()
        
        shimmerAnimator?.cancel()
    }
    
    
    // ========== SKELETON MANAGEMENT FUNCTIONS ==========
    
    private fun showSkeleton() {
        // Show skeleton ScrollView, hide real content
        binding.skeletonScrollView.visibility = View.VISIBLE
        // scrollView is GONE rather than INVISIBLE, so it takes no layout space while the skeleton
        // fills the screen.
        binding.scrollView.visibility = View.GONE
        binding.appBarShimmerOverlay.visibility = View.VISIBLE
        startShimmerAnimation()
    }

    /**
     * Three animations run side by side. The skeleton and the app-bar overlay fade to 0 over 300
     * ms, then go GONE with alpha set back to 1 so a later showSkeleton finds them opaque. The
     * content starts at alpha 0, becomes VISIBLE and fades in over 400 ms.
     */
    private fun hideSkeleton() {
        // Fade out skeleton and fade in real content
        binding.skeletonScrollView.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                // The view may have been destroyed while the fade ran.
                val skeleton = _binding?.skeletonScrollView ?: return@withEndAction
                skeleton.visibility = View.GONE
                skeleton.alpha = 1f // Reset for next time
            }
            .start()

        binding.appBarShimmerOverlay.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                val overlay = _binding?.appBarShimmerOverlay ?: return@withEndAction
                overlay.visibility = View.GONE
                overlay.alpha = 1f
            }
            .start()
        
        // Show Content immediately (it was GONE)
        binding.scrollView.alpha = 0f
        binding.scrollView.visibility = View.VISIBLE
        binding.scrollView.animate()
            .alpha(1f)
            .setDuration(400)
            .start()
            
        // The shimmer stops when the fades begin, not when they end, so the skeleton fades out
        // without moving.
        stopShimmerAnimation()
    }
    
    /**
     * The gating observers, the error observer and the fallback all call this. skeletonHidden
     * makes the hide happen only once, so a later refresh, retry or error only updates its own
     * section. Example: banners, departments and doctors arrive while diagnostics is pending, so
     * nothing hides. When diagnostics reports Success or Error, all four flags are true, the
     * timeout is cancelled and the fade runs.
     */
    private fun checkAndHideSkeleton() {
        // Check if all critical sections have loaded
        val allSectionsLoaded = bannersLoaded && departmentsLoaded && doctorsLoaded && diagnosticsLoaded
        
        // Only hide skeleton once when all sections are loaded
        if (allSectionsLoaded && !skeletonHidden) {
            skeletonHidden = true
            skeletonFallbackHandler.removeCallbacks(skeletonFallbackRunnable) // Cancel timeout
            hideSkeleton()
        }
    }
    
    /**
     * shimmerOverlay is looked up inside the skeleton tree and may be absent, while
     * appBarShimmerOverlay is a binding field and always shimmers. stopShimmerAnimation acts on
     * the same two views.
     */
    private fun startShimmerAnimation() {
        // Start shimmer overlay on header skeleton
        val overlay = binding.skeletonScrollView.findViewById<View>(R.id.shimmerOverlay)
        overlay?.let {
            ShimmerUtils.startShimmer(it)
        }
        ShimmerUtils.startShimmer(binding.appBarShimmerOverlay)
    }

    private fun stopShimmerAnimation() {
        // Stop shimmer overlay
        val overlay = binding.skeletonScrollView.findViewById<View>(R.id.shimmerOverlay)
        overlay?.let {
            ShimmerUtils.stopShimmer(it)
        }
        ShimmerUtils.stopShimmer(binding.appBarShimmerOverlay)
    }
    
    private fun setupRecyclerViews() {

        // Doctor List
        binding.rvDoctors.adapter = doctorAdapter
        // The adapters are fields created with the fragment, so a recreated view reattaches the
        // same adapter objects along with the lists they already hold.
        binding.rvDepartments.adapter = departmentAdapter
        binding.rvVisitingDoctors.adapter = visitingAdapter
        binding.rvFacilities.adapter = facilityAdapter
        binding.rvDiagnosticCategories.adapter = diagnosticAdapter
        
        // Setup YouTube Videos
        setupYouTubeVideos()
        
        // Setup Banner ViewPager (VP2)
        binding.vpBanners.adapter = bannerAdapter
        
        // Callback to restart slider timer on manual swipe
        binding.vpBanners.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Any page change, whether from a swipe or from sliderRunnable itself, cancels the
                // pending advance and schedules one 3000 ms out. A swipe therefore restarts the
                // timer, and this callback never queues a second advance.
                sliderHandler.removeCallbacks(sliderRunnable)
                sliderHandler.postDelayed(sliderRunnable, 3000)
            }
        })
    }

    private fun setupTypewriterSearch() {
        val suggestions = listOf(
            "Search for doctors",
            "Search for services",
            "Search for Radiology Test",
            "Search for Pathology tests"
        )
        
        // The helper animates the four prompts in etSearch. The listeners below run it only while
        // the field is empty, and after the field is cleared only when it still has focus.
        typewriterHelper = TypewriterHelper(binding.etSearch, suggestions)
        typewriterHelper?.start()
        
        // Hide typewriting when user types
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the text, including the setText("") in navigateToSearchItem, restarts
                // the animation only when the field is focused.
                if (!s.isNullOrEmpty()) {
                    typewriterHelper?.stop()
                    // Clear hint to prevent it from showing while typing
                    binding.etSearch.hint = ""
                } else {
                    // Restart animation if empty AND focused
                    if (binding.etSearch.isFocused) {
                        typewriterHelper?.start()
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        
        // Animate only while focused and empty; otherwise stop and restore the default hint
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && binding.etSearch.text.isEmpty()) {
                typewriterHelper?.start() // Only start if empty
            } else {
                typewriterHelper?.stop()
                // The default hint comes back only for an empty field, since onTextChanged blanked
                // it once the user started typing.
                if (binding.etSearch.text.isEmpty()) {
                    binding.etSearch.hint = "Search doctor, department…" // Restore default hint
                }
            }
        }
    }
    
    private fun setupSearch() {
        // The adapter holds this same list object. updateSearchList rewrites it in place and the
        // filter reads it, so it must stay the same instance. A synchronizedList uses itself as
        // its lock, which is the lock both the rebuild and the filter take.
        val allSuggestions = java.util.Collections.synchronizedList(mutableListOf<SearchSuggestItem>())
        val searchAdapter = SearchSuggestAdapter(requireContext(), allSuggestions)
        binding.etSearch.setAdapter(searchAdapter)
        
        // Update suggestions when data changes
        viewModel.doctors.observe(viewLifecycleOwner) {
            // Each source rebuilds the whole list from the current values of all four, so the
            // order of arrival does not matter. Diagnostics triggers a rebuild only on Success.
            updateSearchList(allSuggestions, searchAdapter)
        }
        viewModel.departments.observe(viewLifecycleOwner) {
            updateSearchList(allSuggestions, searchAdapter)
        }
        viewModel.visitingDoctors.observe(viewLifecycleOwner) {
            updateSearchList(allSuggestions, searchAdapter)
        }
        viewModel.diagnostics.observe(viewLifecycleOwner) { state ->
             if (state is ApiState.Success) {
                 updateSearchList(allSuggestions, searchAdapter)
             }
        }
        
        binding.etSearch.setOnItemClickListener { parent, _, position, _ ->
            val selected = parent.getItemAtPosition(position) as SearchSuggestItem
            navigateToSearchItem(selected)
        }
        
        // Handle Enter Action
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                // The Search key picks the first suggestion whose name contains the query, in
                // build order: departments, doctors, visiting doctors, tests. For example, "card"
                // finds a department named Cardiology before any cardiology doctor. The action is
                // consumed, returning true, even for a blank query or no match.
                val query = binding.etSearch.text.toString().trim()
                if (query.isNotEmpty()) {
                    // Find first matching item
                    val match = allSuggestions.firstOrNull { 
                        it.name.contains(query, ignoreCase = true) 
                    }
                    
                    if (match != null) {
                        navigateToSearchItem(match)
                    } else {
                        Toast.makeText(requireContext(), "No matching doctor or department found", Toast.LENGTH_SHORT).show()
                    }
                }
                true
            } else {
                false
            }
        }
    }
    
    /**
     * Rebuilds the suggestions from scratch, so repeated calls never pile up duplicates, and a
     * source whose LiveData holds null adds nothing. Each display name carries its kind, e.g. a
     * doctor named N in Cardiology becomes "Dr. N (Cardiology)".
     */
    private fun updateSearchList(allSuggestions: MutableList<SearchSuggestItem>, adapter: ArrayAdapter<SearchSuggestItem>) {
        // Built under the list's lock, so the filter, which runs on a background thread, sees
        // the whole list before or after a rebuild, never one half done.
        synchronized(allSuggestions) {
            allSuggestions.clear()
        
            // Add Departments
            viewModel.departments.value?.forEach { dept ->
                allSuggestions.add(SearchSuggestItem(dept.name, "Department", dept))
            }
        
            // Add Doctors
            viewModel.doctors.value?.forEach { doc ->
                 allSuggestions.add(SearchSuggestItem("Dr. ${doc.name} (${doc.specialization})", "Doctor", doc))
            }
        
            // Add Visiting Doctors
            viewModel.visitingDoctors.value?.forEach { doc ->
                 allSuggestions.add(SearchSuggestItem("Dr. ${doc.name} (Visiting)", "Visiting", doc))
            }

            // Add Diagnostic Tests
            val testsState = viewModel.diagnostics.value
            // Tests from every category are flattened into one list, and a category with null
            // tests adds nothing. The label comes from the category name: "Clinical Pathology"
            // gives Pathology, "Medical Imaging" gives Radiology, anything else gives Diagnostic.
            // Pathology is checked first, so a name containing both words gets Pathology.
            if (testsState is ApiState.Success) {
                testsState.data.forEach { category ->
                    category.tests?.forEach { test ->
                         val catName = when {
                             category.name.contains("Pathology", true) -> "Pathology"
                             category.name.contains("Radiology", true) || category.name.contains("Imaging", true) -> "Radiology"
                             else -> "Diagnostic" // Generic label if not one of the specific ones
                         }
                     
                         allSuggestions.add(SearchSuggestItem(
                             "${test.name} ($catName)", 
                             "DiagnosticTest", 
                             test
                         ))
                    }
                }
            }
        }
        
        // The drop-down shows filteredItems, which only the filter refills, so new suggestions
        // appear on the next filtering pass.
        adapter.notifyDataSetChanged()
    }
    
    private fun navigateToSearchItem(item: SearchSuggestItem) {
        // The type string chooses the cast, and each cast matches the object stored for that type
        // in updateSearchList. A type outside the four cases matches no branch, and nothing
        // navigates.
        binding.etSearch.setText("")
        when (item.type) {
            "Department" -> {
                val dept = item.originalObject as com.evvirio.hospital.data.models.Department
                val bundle = android.os.Bundle().apply {
                    putString("departmentName", dept.name)
                }
                findNavController().navigate(R.id.navigation_department_doctor, bundle)
            }
            
            "DiagnosticTest" -> {
                 // Navigate to Diagnostics Fragment
                 findNavController().navigate(R.id.action_home_to_diagnostics)
            }

            "Doctor" -> {
                val doc = item.originalObject as com.evvirio.hospital.data.models.Doctor
                viewModel.selectDoctor(doc)
                findNavController().navigate(R.id.navigation_doctor_detail)
            }
            "Visiting" -> {
                val doc = item.originalObject as com.evvirio.hospital.data.models.VisitingDoctor
                viewModel.selectVisitingDoctor(doc)
                findNavController().navigate(R.id.navigation_doctor_detail)
            }
        }
    }
    
    /**
     * ArrayAdapter with a plain text row shows each item's toString, so rows display name. type is
     * one of the four strings navigateToSearchItem switches on.
     */
    private data class SearchSuggestItem(val name: String, val type: String, val originalObject: Any) {
        override fun toString(): String = name
    }
    
    /**
     * items is the live shared list and filteredItems is what the drop-down shows. getCount and
     * getItem read only filteredItems, so no row appears until the filter has run once.
     */
    private class SearchSuggestAdapter(
        context: android.content.Context,
        private val items: List<SearchSuggestItem>
    ) : ArrayAdapter<SearchSuggestItem>(context, android.R.layout.simple_dropdown_item_1line, items) {
        
        private val filteredItems = ArrayList<SearchSuggestItem>()
        
        override fun getCount(): Int = filteredItems.size
        override fun getItem(position: Int): SearchSuggestItem = filteredItems[position]
        
        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Runs on a worker thread. An empty constraint returns items itself, not a copy.
                 * Otherwise the constraint is lowercased and trimmed and matched as a substring,
                 * e.g. " DR. a" becomes "dr. a", which matches "Dr. A (ENT)".
                 */
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val results = FilterResults()
                    val suggestions = if (constraint.isNullOrEmpty()) {
                        items
                    } else {
                        val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim()
                        // The list is rebuilt on the main thread under its own lock.
                        synchronized(items) { items.filter { 
                            it.name.lowercase(Locale.getDefault()).contains(filterPattern)
                        } }
                    }
                    results.values = suggestions
                    results.count = suggestions.size
                    return results
                }
                
                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    // Runs on the main thread. A null or zero-count result leaves the drop-down
                    // empty.
                    filteredItems.clear()
                    if (results != null && results.count > 0) {
                        @Suppress("UNCHECKED_CAST")
                        filteredItems.addAll(results.values as List<SearchSuggestItem>)
                    }
                    notifyDataSetChanged()
                }
                
                override fun convertResultToString(resultValue: Any?): CharSequence {
                    // Sets the text placed in the field when a row is chosen; anything that is not
                    // a SearchSuggestItem gives an empty string.
                    return (resultValue as? SearchSuggestItem)?.name ?: ""
                }
            }
        }
    }

    private fun observeData() {
        // Observe Banners
        viewModel.banners.observe(viewLifecycleOwner) { banners ->
            bannersLoaded = true
            // The flag is set even for an empty list, so an empty response still counts as loaded.
            // A non-empty list also starts the carousel, restores the pager and hides any error
            // view left from an earlier failure.
            if (!banners.isNullOrEmpty()) {
                binding.errorBanners.root.visibility = View.GONE
                binding.vpBanners.visibility = View.VISIBLE
                
                // Update Adapter
                bannerAdapter.submitList(banners)
                
                // Start Slider
                sliderHandler.postDelayed(sliderRunnable, 3000)
            } else {
                // If banners are empty, submit empty list to ensure layout updates
                bannerAdapter.submitList(emptyList())
            }
            checkAndHideSkeleton()
        }
        
        // Observe doctors (sorted, top few popular names first)
        viewModel.doctors.observe(viewLifecycleOwner) { doctors ->
            doctorsLoaded = true
            if (!doctors.isNullOrEmpty()) {
                binding.errorDoctors.root.visibility = View.GONE
                binding.rvDoctors.visibility = View.VISIBLE
                // Show only the three specific popular doctors, in list order
                val popularNames = listOf("Avery", "Morgan", "Tobin")
                // Keeps doctors whose name contains one of the three popularNames and orders them
                // by which name they match first, so a match on the first name comes before one on
                // the third. With no match, the first three doctors in server order are shown. An
                // empty list leaves the section as it was.
                val matched = doctors.filter { doc -> popularNames.any { doc.name.contains(it, ignoreCase = true) } }
                    .sortedBy { popularNames.indexOfFirst { pn -> it.name.contains(pn, ignoreCase = true) } }
                if (matched.isNotEmpty()) doctorAdapter.submitList(matched) else doctorAdapter.submitList(doctors.take(3))
            }
            checkAndHideSkeleton()
        }
        
        // Observe departments
        viewModel.departments.observe(viewLifecycleOwner) { departments ->
            departmentsLoaded = true
            if (!departments.isNullOrEmpty()) {
                binding.errorDepartments.root.visibility = View.GONE
                binding.rvDepartments.visibility = View.VISIBLE
                departmentAdapter.submitList(departments)
            }
            checkAndHideSkeleton()
        }

        // Observe visiting doctors
        viewModel.visitingDoctors.observe(viewLifecycleOwner) { visiting ->
            visitingLoaded = true
            // visitingLoaded is not part of the skeleton check, so this observer does not call
            // checkAndHideSkeleton.
            if (!visiting.isNullOrEmpty()) {
                binding.errorVisiting.root.visibility = View.GONE
                binding.rvVisitingDoctors.visibility = View.VISIBLE
                // Sort by date ascending when ISO date available, otherwise fallback by name
                val df = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Blank or unparsable strings give null. The comparator calls this once per key
                // for each element it compares.
                fun rawDateEpoch(s: String): Long? {
                    return try { if (s.isBlank()) null else df.parse(s)?.time } catch (_: Exception) { null }
                }
                // Three-level sort. Doctors with a parsable date come first, because false sorts
                // before true. They are then ordered by epoch ascending, earliest first, and
                // finally by lowercase name. A doctor with a blank date goes after every dated
                // one.
                val sorted = visiting.sortedWith(
                    compareBy<VisitingDoctor> { rawDateEpoch(it.rawDate) == null }
                        .thenBy { rawDateEpoch(it.rawDate) ?: Long.MAX_VALUE }
                        .thenBy { it.name.lowercase(Locale.getDefault()) }
                )
                visitingAdapter.submitList(sorted)
            }
        }
        
        // Observe facilities
        viewModel.facilities.observe(viewLifecycleOwner) { facilities ->
            facilitiesLoaded = true
            // An empty list leaves the adapter's earlier contents in place.
            if (!facilities.isNullOrEmpty()) {
                facilityAdapter.submitList(facilities)
            }
        }

        // Observe My Appointments (to show upcoming card)
        viewModel.myAppointments.observe(viewLifecycleOwner) { state ->
            if (state is ApiState.Success) {
                val now = Date()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val todayStr = dateFormat.format(now)
                // today is midnight of the current day, made by formatting now to yyyy-MM-dd and
                // parsing it back. If parsing fails, it falls back to the current instant.
                val today = try { dateFormat.parse(todayStr) ?: now } catch (e: Exception) { now }
                
                // Filter: Pending/Approved/Confirmed AND (Future OR Today before 18:00)
                val upcoming = state.data.filter { 
                    val date = try { 
                        // A missing or unparsable appointmentDate gives null, which the rule below
                        // never treats as upcoming.
                        if (it.appointmentDate.isNullOrEmpty()) null else dateFormat.parse(it.appointmentDate) 
                    } catch(e: Exception) { null }
                    
                    val status = it.status.lowercase()
                    // Status is compared in lowercase, so "Approved" and "APPROVED" both pass.
                    val isStatusValid = status == "pending" || status == "approved" || status == "confirmed"
                    
                    // Determine if slot is in future
                    val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    
                    // A booking dated today counts only before 18:00 local time, a later date
                    // counts at any time, and past dates never count. At 17:59 today's booking
                    // shows; at 18:00 it drops out.
                    val isDateValid = when {
                        date == null -> false
                        dateFormat.format(date) == dateFormat.format(Date()) -> currentHour < 18 // Today, check 6 PM
                        date.after(today) -> true // Future
                        else -> false
                    }
                    
                    isStatusValid && isDateValid
                }.sortedBy { it.appointmentDate } // Nearest first
                
                // Sorting the yyyy-MM-dd strings gives date order, so the first entry is the
                // nearest day. Times are not compared, and sortedBy is stable, so bookings on the
                // same day keep their order from the server.
                val nextApp = upcoming.firstOrNull()
                
                if (nextApp != null) {
                    binding.layoutApptHeader.visibility = View.VISIBLE
                    binding.cardUpcomingAppt.visibility = View.VISIBLE
                    
                    // Bind Data
                    binding.tvApptTime.text = "${nextApp.appointmentDate} • ${nextApp.appointmentTime ?: "N/A"}"
                    binding.tvApptDocName.text = nextApp.doctorName
                    binding.tvApptDept.text = nextApp.departmentName ?: "Specialist"
                    
                    android.util.Log.d("HomeFragment", "Loading doctor photo: ${nextApp.photo}")
                    
                    // Glide.with(this) ties the request to this fragment's lifecycle. The
                    // placeholder shows while loading and ErrorImageDrawable on failure, and a
                    // thrown exception falls back to the placeholder.
                    if (!nextApp.photo.isNullOrEmpty()) {
                        try {
                            Glide.with(this)
                                .load(nextApp.photo)
                                .placeholder(R.drawable.ic_doctor_placeholder)
                                .error(ErrorImageDrawable(requireContext()))
                                .circleCrop()
                                .into(binding.ivApptDoctor)
                        } catch (e: Exception) {
                            android.util.Log.e("HomeFragment", "Exception loading upcoming appointment image", e)
                            binding.ivApptDoctor.setImageResource(R.drawable.ic_doctor_placeholder)
                        }
                    } else {
                        binding.ivApptDoctor.setImageResource(R.drawable.ic_doctor_placeholder)
                        android.util.Log.d("HomeFragment", "No photo URL available for upcoming appointment, using placeholder")
                    }
                    
                    // Click to view all appointments
                    binding.cardUpcomingAppt.setOnClickListener {
                        findNavController().navigate(R.id.navigation_my_appointments)
                    }
                    
                    // Both the card and "see all" open the full appointment list.
                    binding.tvSeeAllAppt.setOnClickListener {
                         findNavController().navigate(R.id.navigation_my_appointments)
                    }
                } else {
                    binding.layoutApptHeader.visibility = View.GONE
                    binding.cardUpcomingAppt.visibility = View.GONE
                }
            } else {
                // Any state other than Success, loading or error alike, hides the card and its
                // header.
                binding.layoutApptHeader.visibility = View.GONE
                binding.cardUpcomingAppt.visibility = View.GONE
            }
        }

        // Observe error messages
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            if (!error.isNullOrEmpty()) {
                // Mark all as loaded to hide skeleton
                bannersLoaded = true
                departmentsLoaded = true
                doctorsLoaded = true
                diagnosticsLoaded = true
                checkAndHideSkeleton()
                
                // Only sections that are still empty switch to their error view with the message;
                // sections that already hold data keep it.
                if (viewModel.banners.value.isNullOrEmpty()) {
                    binding.vpBanners.visibility = View.GONE
                    binding.errorBanners.root.visibility = View.VISIBLE
                    binding.errorBanners.tvErrorMessage.text = error
                }
                if (viewModel.departments.value.isNullOrEmpty()) {
                    binding.rvDepartments.visibility = View.GONE
                    binding.errorDepartments.root.visibility = View.VISIBLE
                    binding.errorDepartments.tvErrorMessage.text = error
                }
                if (viewModel.doctors.value.isNullOrEmpty()) {
                    binding.rvDoctors.visibility = View.GONE
                    binding.errorDoctors.root.visibility = View.VISIBLE
                    binding.errorDoctors.tvErrorMessage.text = error
                }
                if (viewModel.visitingDoctors.value.isNullOrEmpty()) {
                    binding.rvVisitingDoctors.visibility = View.GONE
                    binding.errorVisiting.root.visibility = View.VISIBLE
                    binding.errorVisiting.tvErrorMessage.text = error
                }
                
                Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
                // Clearing the message on the shared model stops a recreated view's observer from
                // showing the same error again.
                viewModel.clearError()
            }
        }

        // Observe Diagnostics
        viewModel.diagnostics.observe(viewLifecycleOwner) { state ->
            if (state is ApiState.Success) {
                // Both Success and Error count as loaded, so a failed diagnostics call does not
                // keep the skeleton up. A state that is neither leaves the flag unchanged.
                diagnosticsLoaded = true
                android.util.Log.d("HomeFragment", "Diagnostics data loaded: ${state.data.size} categories")
                diagnosticAdapter.submitList(state.data)
                checkAndHideSkeleton()
            } else if (state is ApiState.Error) {
                diagnosticsLoaded = true
                checkAndHideSkeleton()
            }
        }
    }

    private fun setupClickListeners() {
        // Retry buttons
        binding.errorBanners.btnRetry.setOnClickListener {
            // Retry only asks the model to reload. When the new non-empty value arrives, that
            // section's observer hides the error view and shows the list again.
            viewModel.loadBanners()
        }
        binding.errorDepartments.btnRetry.setOnClickListener {
            viewModel.loadDepartments()
        }
        binding.errorDoctors.btnRetry.setOnClickListener {
            viewModel.loadDoctors()
        }
        binding.errorVisiting.btnRetry.setOnClickListener {
             viewModel.loadVisitingDoctors()
        }



        // View All Departments
        binding.tvViewAllDept.setOnClickListener {
            findNavController().navigate(R.id.navigation_departments)
        }

        // View All Doctors
        binding.tvViewAllDoctors.setOnClickListener {
            findNavController().navigate(R.id.navigation_doctors)
        }

        // Insurance Button -> Navigate to Insurance Fragment
        binding.btnViewInsurance.setOnClickListener {
            findNavController().navigate(R.id.navigation_insurance)
        }
        
        // Diagnostics View All
        binding.tvViewAllDiagnostics.setOnClickListener {
            findNavController().navigate(R.id.action_home_to_diagnostics)
        }
        
        // IVF View All
        binding.tvViewAllIvf.setOnClickListener {
            findNavController().navigate(R.id.action_home_to_ivf)
        }
        
        // IVF Section Click -> Navigate to IVF Screen
        binding.cardIvfSection.setOnClickListener {
            findNavController().navigate(R.id.action_home_to_ivf)
        }
        
        // IVF Explore Button -> Navigate to IVF Screen
        binding.btnExploreIvf.setOnClickListener {
            findNavController().navigate(R.id.action_home_to_ivf)
        }
        
        
        // Insurance Call/Chat
        binding.btnCallInsurance.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in. It places no call and needs
            // no call permission.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = android.net.Uri.parse("tel:5550100123")
            startActivity(intent)
        }
        
        binding.btnWhatsappInsurance.setOnClickListener {
            openWhatsApp("5550100123", "Hello, I want to know about Cashless/Insurance facilities at Northfield Clinic.")
        }
    }

    private fun openWhatsApp(number: String, message: String) {
        try {
            // The message is URI-encoded so spaces and punctuation survive in the query string. If
            // startActivity throws, a short toast is shown instead.
            val uri = "https://api.whatsapp.com/send?phone=91$number&text=${android.net.Uri.encode(message)}"
            val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun navigateToFacility(facility: ApiFacility) {
        val bundle = android.os.Bundle().apply {
            putInt("facilityId", facility.id)
            putString("facilityName", facility.facilityName)
        }
        findNavController().navigate(R.id.navigation_facility_detail, bundle)

    }

    override fun onResume() {
        super.onResume()
        // Resume slider if there are banners
        if (bannersLoaded) {
            sliderHandler.postDelayed(sliderRunnable, 3000)
        }
    }

    override fun onPause() {
        super.onPause()
        sliderHandler.removeCallbacks(sliderRunnable)
    }
    private fun setupYouTubeVideos() {
        // Video functionality disabled
    }
}
