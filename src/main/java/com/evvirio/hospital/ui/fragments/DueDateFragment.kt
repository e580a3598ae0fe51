/*
 * Computes an estimated due date from a chosen last-period date, then shows the current week,
 * trimester and days remaining in a result card. The date picker's confirm listener stores the
 * chosen UTC-midnight millis in selectedDateMillis. The calculate button reads that value, so
 * nothing is calculated until a date has been confirmed. The due date is computed and formatted in
 * UTC, so it lines up with the picked day. The binding may only be used between onCreateView and
 * onDestroyView.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evvirio.hospital.databinding.FragmentDueDateBinding
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DueDateFragment : Fragment() {

    private var _binding: FragmentDueDateBinding? = null
    /**
     * Throws if read after onDestroyView, because _binding is set back to null there.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until a date is confirmed in the picker, and calculateDueDate returns early while
     * it is null.
     */
    private var selectedDateMillis: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDueDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupListeners() {
        binding.btnSelectDate.setOnClickListener {
            showDatePicker()
        }

        binding.btnCalculate.setOnClickListener {
            calculateDueDate()
        }
    }

    private fun showDatePicker() {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Last Period Date")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()

        picker.addOnPositiveButtonClickListener { selection ->
            selectedDateMillis = selection
            val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            // The selection is UTC midnight, so it is shown in UTC like the due date below.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            binding.btnSelectDate.text = sdf.format(Date(selection))
        }

        picker.show(parentFragmentManager, "DATE_PICKER")
    }

    private fun calculateDueDate() {
        // Pressing calculate before picking a date does nothing and shows no message.
        val lastPeriodMillis = selectedDateMillis ?: return

        // Parse selection millis as UTC to ensure consistent day count
        val utcCalLMP = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = lastPeriodMillis
        }

        // LMP + 280 days = Due Date
        val dueDateCal = utcCalLMP.clone() as Calendar
        // Adding days in a UTC calendar keeps daylight-saving shifts out of the count. For
        // example, Jan 1 of a non-leap year plus 280 days gives Oct 8.
        dueDateCal.add(Calendar.DAY_OF_YEAR, 280)

        val todayUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val diffMillis = todayUtc.timeInMillis - lastPeriodMillis
        // toDays truncates partial days, so 20 days and 23 hours counts as 20.
        val diffDays = TimeUnit.MILLISECONDS.toDays(diffMillis)
        // Whole weeks only; 100 elapsed days gives 14 weeks.
        val weeks = (diffDays / 7).toInt()
        
        // With 100 days elapsed this is 180. After 280 days it goes negative and is clamped to 0
        // when shown.
        val daysRemaining = 280 - diffDays
        
        // Weeks 0–12 map to 1st, 13–26 to 2nd, and 27 and later to 3rd, so 14 weeks shows 2nd.
        val trimester = when {
            weeks < 13 -> "1st"
            weeks < 27 -> "2nd"
            else -> "3rd"
        }

        val sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
        // Formatting in UTC keeps a UTC-midnight date from showing as the previous day in time
        // zones west of UTC.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        binding.tvDueDate.text = sdf.format(dueDateCal.time)
        binding.tvCurrentWeek.text = "$weeks Weeks"
        binding.tvTrimester.text = trimester
        binding.tvDaysRemaining.text = daysRemaining.coerceAtLeast(0).toString()

        binding.cardResult.visibility = View.VISIBLE
        
        // Simple animation
        binding.cardResult.alpha = 0f
        binding.cardResult.animate()
            .alpha(1f)
            .setDuration(500)
            .start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold its views once they are destroyed.
        _binding = null
    }
}
