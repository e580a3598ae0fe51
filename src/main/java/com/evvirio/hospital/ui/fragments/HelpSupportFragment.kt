/*
 * Builds the help and support screen. It inflates a view binding, then wires up a department
 * dropdown, contact and navigation buttons, a row of four rating options and a feedback form.
 * Contact buttons hand off to other apps through implicit intents: the dialer, a maps app, email
 * and a web link. The quick cards pass a "type" string to a detail destination. The nullable
 * binding is set in onCreateView and cleared in onDestroyView, so handlers reach views only while
 * the view exists, and the delayed form reset checks for that before it touches anything.
 */
package com.evvirio.hospital.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evvirio.hospital.R
import com.evvirio.hospital.databinding.FragmentHelpSupportBinding

class HelpSupportFragment : Fragment() {

    private var _binding: FragmentHelpSupportBinding? = null
    /**
     * This non-null accessor throws if it is read before onCreateView or after onDestroyView, so
     * code that may run later, like the delayed submit callback, must check _binding itself.
     */
    private val binding get() = _binding!!

    private val helplineNumber = "+15550100000"
    private val whatsappNumber = "15550100000"
    private val supportEmail = "support@clinic.example"
    private val hospitalAddress = "Riverbend Medical Centre, Lakeside, Example State"
    /**
     * The 0,0 coordinates are paired with a q search term, so the maps app finds the place by its
     * name rather than by position.
     */
    private val hospitalLocationUri = "geo:0,0?q=Riverbend+Medical+Centre+Lakeside"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHelpSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three setup steps read the binding, so they must run here, after onCreateView has
        // inflated the view.
        setupDepartmentDropdown()
        setupClickListeners()
        setupRatingLogic()
    }

    private fun setupDepartmentDropdown() {
        val departments = arrayOf("General Inquiry", "Emergency & ICU", "Cardiology", "Neurology", "Orthopedics", "Pathology/Lab", "Billing & Payment", "Other")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, departments)
        binding.etDepartment.setAdapter(adapter)
    }

    private fun setupRatingLogic() {
        // Each tap first dims the whole row to 0.3 and then brings the tapped view back to 1.0, so
        // only one option looks selected; tapping rate3 after rate1 leaves only rate3 bright.
        val views = listOf(binding.rate1, binding.rate2, binding.rate3, binding.rate4)
        views.forEach { view ->
            view.setOnClickListener {
                views.forEach { v -> v.alpha = 0.3f } // Dim all
                view.alpha = 1.0f // Full brightness for selected
                Toast.makeText(context, "Thank you for rating us!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupClickListeners() {
        // Header Back Button
        binding.btnBack.setOnClickListener {
            // Going through the activity's back dispatcher runs any registered back callbacks, the
            // same as the system back gesture.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Emergency Actions
        binding.btnCallNow.setOnClickListener { dialNumber(helplineNumber) }
        // The ambulance button uses the helpline number too; ACTION_DIAL only fills in the dialer
        // and places no call itself.
        binding.btnAmbulance.setOnClickListener { dialNumber(helplineNumber) }
        
        binding.btnDirections.setOnClickListener {
            val gmmIntentUri = Uri.parse(hospitalLocationUri)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Setting the package makes this one maps app the only target for the intent, instead
            // of any app that handles geo URIs.
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }

        // Quick Cards
        binding.cardAppointmentHelp.setOnClickListener { 
            navigateToDetail("appointment")
        }
        binding.cardReportsHelp.setOnClickListener { 
            navigateToDetail("reports")
        }
        binding.cardPaymentHelp.setOnClickListener { 
            navigateToDetail("payments")
        }
        binding.cardFAQHelp.setOnClickListener { 
            navigateToDetail("faqs")
        }

        // Communication Channels
        binding.cardEmailSupport.setOnClickListener {
            // ACTION_SENDTO with a mailto URI reaches only email handlers, and the subject travels
            // as an extra.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$supportEmail")
                putExtra(Intent.EXTRA_SUBJECT, "Support Request - Riverbend Medical Centre App")
            }
            // A device with no email app has no handler for it.
            try {
                startActivity(emailIntent)
            } catch (e: android.content.ActivityNotFoundException) {
                Toast.makeText(context, "No email app found. Write to $supportEmail", Toast.LENGTH_SHORT).show()
            }
        }

        binding.cardWhatsappSupport.setOnClickListener {
            val text = "Hi Riverbend Medical Centre, I need help with..."
            val url = "https://api.whatsapp.com/send?phone=$whatsappNumber&text=$text"
            // The link opens with ACTION_VIEW, so whichever installed app claims that URL, or a
            // browser, receives the number and the prefilled text.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        binding.cardLiveChat.setOnClickListener {
             navigateToDetail("faqs") // Live chat opens the FAQ detail page
        }

        // Feedback Submit
        binding.btnSubmit.setOnClickListener {
            handleFormSubmission()
        }
    }

    private fun navigateToDetail(type: String) {
        val bundle = Bundle().apply {
            // The key "type" matches the argument name that HelpSupportFragmentDirections uses for
            // this same action.
            putString("type", type)
        }
        try {
            // Any exception thrown by navigate, such as when the action is not reachable from the
            // current destination, is caught here and only a toast is shown.
            findNavController().navigate(R.id.action_help_to_detail, bundle)
        } catch (e: Exception) {
            // Fallback if navigation fails
            Toast.makeText(context, "Opening Support Page...", Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleFormSubmission() {
        val name = binding.etName.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        val dept = binding.etDepartment.text.toString().trim()
        val message = binding.etMessage.text.toString().trim()

        // Department is not checked. Mobile needs at least ten characters after trimming, so
        // "98765 43210" (11 characters) passes but "98765" fails.
        if (name.isEmpty() || mobile.length < 10 || message.isEmpty()) {
            Toast.makeText(context, "Please fill all fields correctly", Toast.LENGTH_SHORT).show()
            return
        }

        // Simulate Submission
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.text = "Submitting..."
        
        // This runs on the main thread after 1500 ms. The _binding check skips the reset if the
        // view was destroyed in the meantime, because the binding getter would throw.
        Handler(Looper.getMainLooper()).postDelayed({
            if (_binding != null) {
                Toast.makeText(context, "✅ Feedback submitted successfully. Thank you, $name!", Toast.LENGTH_LONG).show()
                
                // Clear Form
                binding.etName.text?.clear()
                binding.etMobile.text?.clear()
                binding.etMessage.text?.clear()
                binding.etDepartment.text?.clear()
                
                binding.btnSubmit.isEnabled = true
                binding.btnSubmit.text = "Submit Feedback"
            }
        }, 1500)
    }

    private fun dialNumber(number: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the old view tree be freed while the fragment object
        // itself stays alive, for example on the back stack.
        _binding = null
    }
}
