/*
 * Shows one tab of the user's appointments, upcoming or past, chosen by an integer argument fixed
 * when the fragment is created. The view starts with a shimmering skeleton and asks the
 * activity-scoped MainViewModel to load the tab's list. Each result is mapped from server records
 * to Appointment items, each classed as upcoming or not by status, date and hour. Cancelled and
 * rejected items are dropped, then the list or an empty layout is shown. Row actions from
 * AppointmentAdapter go back to the view model; a successful cancel reloads both lists, and a
 * fetched receipt URL is opened with an ACTION_VIEW intent.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.Appointment
import com.evvirio.hospital.ui.adapters.AppointmentAdapter
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.utils.ShimmerUtils
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel

/**
 * Appointment List Fragment
 * Reusable for "Upcoming" and "Past" tabs.
 * Features:
 * - Dynamic layout empty handling
 * - RecyclerView mapped to AppointmentAdapter
 * - Multiple actions (Cancel, Download Receipt, etc) via MainViewModel
 */
class AppointmentListFragment : Fragment() {
    /**
     * activityViewModels returns the one MainViewModel held by the host activity, so the
     * appointment lists, action result and receipt state are shared with any other fragment of
     * that activity using it.
     */
    private val viewModel: MainViewModel by activityViewModels()

    companion object {
        private const val ARG_TAB_TYPE = "tab_type" // 0 for Upcoming, any other value for Past

        // Passing the tab type through the arguments bundle lets it survive fragment recreation,
        // which a constructor parameter would not; onCreate reads it back.
        fun newInstance(tabType: Int): AppointmentListFragment {
            return AppointmentListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAB_TYPE, tabType)
                }
            }
        }
    }

    private var tabType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without arguments gets 0 here and so behaves as the Upcoming tab.
        tabType = arguments?.getInt(ARG_TAB_TYPE, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_appointment_list, container, false)

        val rvAppointments = view.findViewById<RecyclerView>(R.id.rvAppointments)
        val layoutEmpty = view.findViewById<View>(R.id.layoutEmpty)
        // The skeleton is visible as inflated and stands for the loading state until hideSkeleton
        // runs on a result, an error or a logged-out check.
        val layoutSkeleton = view.findViewById<View>(R.id.layout_skeleton)

        // If the layout has no overlay, no shimmer is started.
        view.findViewById<View>(R.id.shimmerOverlay)?.let { ShimmerUtils.startShimmer(it) }

        rvAppointments.layoutManager = LinearLayoutManager(requireContext())

        // The adapter gets tabType and reports each tap as the appointment plus an action label;
        // the when below matches labels exactly, so any other label does nothing.
        val adapter = AppointmentAdapter(tabType) { appt, actionType ->
            when (actionType) {
                "Reschedule" -> {
                    Toast.makeText(context, "Reschedule flow: Choose new date/time", Toast.LENGTH_SHORT).show()
                }
                "Book Again" -> {
                    findNavController().navigate(R.id.navigation_appointment)
                }
                "Download Receipt" -> {
                    // The URL arrives later through viewModel.receiptUrl, handled by the observer
                    // near the end of onCreateView.
                    viewModel.fetchReceipt(appt.id)
                }
                "Cancel" -> {
                    // The outcome arrives through apptActionResult, whose success branch reloads
                    // both lists.
                    viewModel.cancelAppt(appt.id)
                }
                "View Details" -> {
                    val dialog = android.app.Dialog(requireContext())
                    val dialogView = layoutInflater.inflate(R.layout.dialog_appointment_details, null)
                    dialog.setContentView(dialogView)
                    // A transparent window background lets the dialog layout's own background
                    // show, and the width is stretched to the screen while the height wraps the
                    // content.
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.window?.setLayout(
                        android.view.WindowManager.LayoutParams.MATCH_PARENT,
                        android.view.WindowManager.LayoutParams.WRAP_CONTENT
                    )

                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailPatient).text =
                        "${appt.patientName} (${appt.patientAge ?: "N/A"})"
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailRelative).text =
                        if (!appt.relativeName.isNullOrEmpty()) "S/O: ${appt.relativeName}" else "N/A"
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailProblem).text =
                        if (!appt.problem.isNullOrEmpty()) appt.problem else "No symptoms provided."

                    // A missing payment status counts as unpaid; the check ignores case, so "PAID"
                    // or "Paid" gets the first colour pair and every other value the second.
                    val payStatus = appt.paymentStatus ?: "unpaid"
                    val payView = dialogView.findViewById<android.widget.TextView>(R.id.tvDetailPayment)
                    payView.text = payStatus.uppercase()
                    if (payStatus.lowercase() == "paid") {
                        payView.setTextColor(android.graphics.Color.parseColor("#00897B"))
                        payView.setBackgroundColor(android.graphics.Color.parseColor("#E0F2F1"))
                    } else {
                        payView.setTextColor(android.graphics.Color.parseColor("#FB8C00"))
                        payView.setBackgroundColor(android.graphics.Color.parseColor("#FFF3E0"))
                    }

                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailPatient).text = appt.patientName ?: "N/A"
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailRelative).text = "Relative: ${appt.relativeName ?: "N/A"}"
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailDoctor).text = "Dr. ${appt.doctorName}"
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailDepartment).text = appt.department
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailDate).text = appt.date
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailTime).text = appt.time
                    // Shows uniqueId when present, else the numeric id, after a '#'.
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailToken).text = "#${appt.uniqueId ?: appt.id}"
                    
                    // Only the first character is upper-cased, so "pending" shows as "Pending".
                    val statusDisplay = appt.status.replaceFirstChar { it.uppercase() }
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailStatus).text = statusDisplay
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailPayment).text = if (appt.paymentStatus?.lowercase() == "paid") "Paid Online" else "Post Paid / Cash"
                    dialogView.findViewById<android.widget.TextView>(R.id.tvDetailProblem).text = appt.problem ?: "No specific problem mentioned."

                    // Both buttons only dismiss the dialog; nothing is sent back to the view
                    // model.
                    dialogView.findViewById<android.view.View>(R.id.btnClose).setOnClickListener { dialog.dismiss() }
                    dialogView.findViewById<android.view.View>(R.id.btnDone).setOnClickListener { dialog.dismiss() }

                    dialog.show()
                }
            }
        }
        rvAppointments.adapter = adapter

        // --- Fetch Real Data ---
        SessionManager.init(requireContext())
        // With no one logged in, no load is requested and no observer is attached, so the list and
        // empty views keep the visibility they were inflated with.
        if (!SessionManager.isLoggedIn()) {
            hideSkeleton(layoutSkeleton, rvAppointments, layoutEmpty)
            return view
        }

        val userId = SessionManager.getUserId()

        if (tabType == 0) {
            viewModel.loadUpcomingAppointments(userId)
        } else {
            viewModel.loadMyAppointments(userId)
        }

        // The list observed must match the one loaded above: tab 0 uses upcomingAppointments, any
        // other value myAppointments.
        val targetFlow = if (tabType == 0) viewModel.upcomingAppointments else viewModel.myAppointments

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // results never reach views from an earlier onCreateView.
        targetFlow.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> {
                    // Already visible on load
                }
                is ApiState.Success -> {
                    // A missing appointmentDate is replaced by a fixed early date that sorts below
                    // today, so such an item is never future or today and lands on Past unless
                    // filtered out.
                    val appointments = state.data.map { data ->
                        val apptDate = data.appointmentDate ?: "1900-01-01"
                        // Today's date and the hour are read again for every item, so a list built
                        // across midnight can mix two days. Written in ASCII digits, as the server's
                        // dates are, whatever the device's locale.
                        val todayStr = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
                        
                        // Dates are compared as yyyy-MM-dd strings
                        val isFutureDate = apptDate > todayStr
                        val isToday = apptDate == todayStr
                        val statusLower = data.status.lowercase()
                        // Any of these four statuses, in any case, rules out upcoming whatever the
                        // date; a "Visited" appointment dated tomorrow goes to Past.
                        val isCompleted = listOf("completed", "cancelled", "rejected", "visited").contains(statusLower)
                        
                        val currentHour = java.text.SimpleDateFormat("HH", java.util.Locale.US).format(java.util.Date()).toInt()
                        // The hour is the device's local time in 24-hour form. At 17:59
                        // currentHour is 17, so a pending appointment for today stays upcoming;
                        // from 18:00 it moves to Past.
                        val isEvening = currentHour >= 18
                        
                        // Upcoming if: NOT complete AND (future date OR (today AND not yet evening))
                        val upcomingStatus = !isCompleted && (isFutureDate || (isToday && !isEvening))

                        // Missing doctor, department, time and location get display defaults,
                        // while date receives the raw appointmentDate, not the fallback used for
                        // comparison; status is capitalised as in the dialog.
                        Appointment(
                            id = data.id,
                            doctorName = data.doctorName ?: "Doctor",
                            patientName = data.patientName,
                            relativeName = data.relativeName,
                            patientAge = data.patientAge,
                            problem = data.problem,
                            paymentStatus = data.paymentStatus,
                            department = data.departmentName ?: "Specialist",
                            date = data.appointmentDate,
                            time = data.appointmentTime ?: "N/A",
                            queueNumber = data.queueNumber,
                            uniqueId = data.uniqueId,
                            hospitalLocation = data.hospitalLocation ?: "12 Sample Road, Example City",
                            status = data.status.replaceFirstChar { c -> c.uppercase() },
                            isUpcoming = upcomingStatus,
                            doctorImageResId = R.drawable.ic_doctor_placeholder,
                            doctorPhotoUrl = data.photo,
                            receiptUrl = data.receiptUrl
                        )
                    }

                    // Lower-casing undoes the capitalisation done when mapping. Cancelled and
                    // rejected items leave both tabs, so of the four final statuses only completed
                    // and visited appear, always on Past.
                    val filtered = appointments.filter { appt ->
                        val isCancelled = appt.status.lowercase() == "cancelled"
                        val isRejected = appt.status.lowercase() == "rejected"
                        if (isCancelled || isRejected) return@filter false

                        if (tabType == 0) appt.isUpcoming else !appt.isUpcoming
                    }
                    
                    hideSkeleton(layoutSkeleton, rvAppointments, layoutEmpty)

                    // In the empty case submitList is not called, so the adapter keeps its
                    // previous items while the list is hidden.
                    if (filtered.isEmpty()) {
                        rvAppointments.visibility = View.GONE
                        layoutEmpty.visibility = View.VISIBLE
                    } else {
                        adapter.submitList(filtered)
                        rvAppointments.visibility = View.VISIBLE
                        layoutEmpty.visibility = View.GONE
                    }
                }
                is ApiState.Error -> {
                    // Error and NoInternet both leave the empty layout showing; only Error shows
                    // the server message in a toast.
                    hideSkeleton(layoutSkeleton, rvAppointments, layoutEmpty)
                    rvAppointments.visibility = View.GONE
                    layoutEmpty.visibility = View.VISIBLE
                    Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
                }
                is ApiState.NoInternet -> {
                    hideSkeleton(layoutSkeleton, rvAppointments, layoutEmpty)
                    rvAppointments.visibility = View.GONE
                    layoutEmpty.visibility = View.VISIBLE
                }
            }
        }

        // Observe Action Results (Cancel)
        viewModel.apptActionResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> { }
                is ApiState.Success -> {
                    // Both tabs are reloaded because a cancelled item is filtered out of either
                    // list; the reset follows both load requests.
                    Toast.makeText(context, "Action Complete: ${state.data}", Toast.LENGTH_SHORT).show()
                    viewModel.loadUpcomingAppointments(userId)
                    viewModel.loadMyAppointments(userId)
                    viewModel.resetApptActionResult()
                }
                is ApiState.Error -> {
                    Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
                }
                is ApiState.NoInternet -> { }
                null -> { }
            }
        }

        // Download Receipt: the fetched receipt URL is handed to the browser, which downloads it
        viewModel.receiptUrl.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Success -> {
                    // The receipt state is reset before the intent is started, and the error
                    // branch resets it too, so every handled result clears it.
                    viewModel.resetReceiptUrl()
                    startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(state.data)))
                }
                is ApiState.Error -> {
                    viewModel.resetReceiptUrl()
                    Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
                }
                else -> { }
            }
        }

        return view
    }

    /**
     * Acts only while the skeleton is visible, so the first result hides it and stops its shimmer
     * overlay, and later results leave both as they are.
     */
    private fun hideSkeleton(skeleton: View, list: RecyclerView, empty: View) {
        if (skeleton.visibility == View.VISIBLE) {
            skeleton.visibility = View.GONE
            val overlay = skeleton.findViewById<View>(R.id.shimmerOverlay)
            overlay?.let { ShimmerUtils.stopShimmer(it) }
        }
    }
}
