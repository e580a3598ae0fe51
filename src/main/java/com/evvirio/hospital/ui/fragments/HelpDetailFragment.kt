/*
 * Builds a help screen in code, choosing its content from the "type" string argument.
 * onViewCreated picks one of four setup functions. Each one sets the title and appends cards to
 * contentContainer through addSection, which makes a card with a colored action button, or
 * addPlainSection, which makes a card with text only. The buttons shown here only raise toasts. An
 * unknown or missing type leaves the container empty under a generic title.
 */
package com.evvirio.hospital.ui.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evvirio.hospital.R
import com.evvirio.hospital.databinding.FragmentHelpDetailBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class HelpDetailFragment : Fragment() {
    private var _binding: FragmentHelpDetailBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHelpDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle and a missing key both become an empty string, which falls
        // through to the else branch.
        val type = arguments?.getString("type") ?: ""

        binding.btnBack.setOnClickListener { 
            // Going through the activity's back dispatcher lets any registered back callbacks run
            // before the default back behaviour.
            requireActivity().onBackPressedDispatcher.onBackPressed() 
        }

        // Each new view comes from a fresh binding, so the cards appended below start from an
        // empty container and are not duplicated when the view is recreated.
        when (type) {
            "appointment" -> setupAppointmentUI()
            "reports" -> setupReportsUI()
            "payments" -> setupPaymentsUI()
            "faqs" -> setupFAQsUI()
            else -> binding.tvDetailTitle.text = "Information"
        }
    }

    private fun setupAppointmentUI() {
        binding.tvDetailTitle.text = "Appointment Help"

        // Cards appear in call order. The hex string becomes the button's background color, and
        // the lambda runs on each tap.
        addSection("1. Book Appointment", "Steps:\n• Choose Doctor\n• Select Date & Time\n• Patient Details\n• Confirm", "📅 Book Appointment Now", "#0F67B1") {
            Toast.makeText(context, "Redirecting to Booking...", Toast.LENGTH_SHORT).show()
        }

        addSection("2. Reschedule Appointment", "Date change kaise karein?\nDoctor change kaise karein?", "🔄 Reschedule Appointment", "#F59E0B") {
            Toast.makeText(context, "Opening Appointments...", Toast.LENGTH_SHORT).show()
        }

        addSection("3. Cancel Appointment", "Cancel policy & Refund rules.", "❌ Cancel Appointment", "#EF4444") {
            Toast.makeText(context, "Policy window opening...", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupReportsUI() {
        binding.tvDetailTitle.text = "Tests & Reports Help"

        addSection("1. Download Test Report", "Download reports directly to your phone.", "📄 Download Report", "#10B981") {
            Toast.makeText(context, "Reports page opens...", Toast.LENGTH_SHORT).show()
        }

        addSection("2. Track Report Status", "Check if your report is ready.", "📊 Check Report Status", "#0F67B1") {
            Toast.makeText(context, "Tracking...", Toast.LENGTH_SHORT).show()
        }

        addSection("3. Lab Test Booking", "Book Pathology tests online.", "🧪 Book Lab Test", "#EF4444") {
            Toast.makeText(context, "Opening Diagnostics...", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupPaymentsUI() {
        binding.tvDetailTitle.text = "Payments & Billing"

        addSection("1. Payment Failed", "What to do if payment fails?", "🔄 Retry Payment", "#EF4444") {
            Toast.makeText(context, "Retry page...", Toast.LENGTH_SHORT).show()
        }

        // A buttonless card sits between two action cards here, so the section numbers run through
        // both kinds.
        addPlainSection("2. Refund Policy", "Refund time: 5-7 working days.")

        addSection("3. Billing History", "Preivous payments & receipts.", "📑 View Bills", "#0F67B1") {
            Toast.makeText(context, "Fetching bills...", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupFAQsUI() {
        binding.tvDetailTitle.text = "Frequently Asked Questions"

        // FAQ entries use only plain cards, so this screen has no buttons.
        addPlainSection("Q1. Hospital timing kya hai?", "A: Morning 9AM – Evening 8PM")
        addPlainSection("Q2. Appointment kaise book karein?", "A: App ke Appointment section se.")
        addPlainSection("Q3. Report kitne samay mein milti hai?", "A: Usually 24 hours.")
        addPlainSection("Q4. Emergency service available hai?", "A: Yes 24x7 ambulance service available.")
    }

    /**
     * Nests a vertical LinearLayout holding title, description and button inside a card, then
     * appends the card to the end of contentContainer. colorHex must be in a format
     * Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws IllegalArgumentException
     * and the section is not added.
     */
    private fun addSection(title: String, desc: String, btnText: String, colorHex: String, action: () -> Unit) {
        val card = MaterialCardView(requireContext()).apply {
            radius = dpToPx(16).toFloat()
            cardElevation = dpToPx(4).toFloat()
            strokeWidth = 1
            setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.surface_variant)))
            // Cards fill the width, and the 20 dp bottom margin spaces consecutive cards apart.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 0, dpToPx(20)) }
        }

        val ll = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20))
        }

        val tvTitle = TextView(requireContext()).apply {
            text = title
            textSize = 18f
            setTextColor(ContextCompat.getColor(context, R.color.black))
            typeface = Typeface.DEFAULT_BOLD
        }

        val tvDesc = TextView(requireContext()).apply {
            text = desc
            textSize = 14f
            setTextColor(ContextCompat.getColor(context, R.color.grey_dark))
            setPadding(0, dpToPx(8), 0, dpToPx(16))
            // The 8 here is extra line spacing in pixels, not dp, so it looks smaller on denser
            // screens.
            setLineSpacing(8f, 1f)
        }

        val btn = MaterialButton(requireContext()).apply {
            text = btnText
            // Throws IllegalArgumentException if colorHex is malformed, before the button is added
            // to any layout.
            setBackgroundColor(Color.parseColor(colorHex))
            cornerRadius = dpToPx(12)
            setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12))
            setOnClickListener { action() }
        }

        ll.addView(tvTitle)
        ll.addView(tvDesc)
        ll.addView(btn)
        card.addView(ll)
        // The card is added only after its children are attached, so it enters the container fully
        // built.
        binding.contentContainer.addView(card)
    }

    /**
     * Mirrors addSection with a smaller 16 sp title, 2 dp elevation, tighter description padding
     * and no button.
     */
    private fun addPlainSection(title: String, desc: String) {
        val card = MaterialCardView(requireContext()).apply {
            radius = dpToPx(16).toFloat()
            cardElevation = dpToPx(2).toFloat()
            strokeWidth = 1
            setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.surface_variant)))
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 0, dpToPx(20)) }
        }

        val ll = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20))
        }

        val tvTitle = TextView(requireContext()).apply {
            text = title
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.black))
            typeface = Typeface.DEFAULT_BOLD
        }

        val tvDesc = TextView(requireContext()).apply {
            text = desc
            textSize = 14f
            setTextColor(ContextCompat.getColor(context, R.color.grey_dark))
            setPadding(0, dpToPx(4), 0, 0)
        }

        ll.addView(tvTitle)
        ll.addView(tvDesc)
        card.addView(ll)
        binding.contentContainer.addView(card)
    }

    /**
     * Scales dp by the screen density and truncates the fraction. At density 2.625, 16 dp gives 42
     * px and 4 dp gives 10 px, down from 10.5.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold its views, including the cards built in
        // code, after they are destroyed.
        _binding = null
    }
}
