/*
 * Shows one of five fixed policy texts, picked by the "policy_type" string extra of the launching
 * intent. onCreate inflates the view binding and wires the toolbar's back arrow. It then passes
 * the extra to loadContent, which sets a title from a string resource and a body built by one of
 * the get* methods. Each of those methods parses an inline HTML string into styled text with
 * Html.fromHtml. Any type outside the five known keys shows a generic error instead.
 */
package com.evvirio.hospital.ui.activities

import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.evvirio.hospital.R
import com.evvirio.hospital.databinding.PolicyActivityBinding

class PolicyActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before setupToolbar and loadContent run, and both read it, so any
     * earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PolicyActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PolicyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // getStringExtra returns null when the extra is absent, and mapping that to an empty
        // string sends it to the else branch. Matching is exact and case-sensitive, so "refund"
        // shows the refund policy while "Refund" shows the error.
        val policyType = intent.getStringExtra("policy_type")
        loadContent(policyType ?: "")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Routing through the dispatcher lets any registered back callbacks run first; with none,
        // the activity finishes like a system Back press.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun loadContent(type: String) {
        // Each branch sets both the title and the body, so the two views always describe the same
        // policy.
        when (type) {
            "privacy" -> {
                binding.tvPolicyTitle.text = getString(R.string.title_privacy_policy)
                binding.tvPolicyContent.text = getPrivacyPolicy()
            }
            "terms" -> {
                binding.tvPolicyTitle.text = getString(R.string.title_terms_conditions)
                binding.tvPolicyContent.text = getTermsConditions()
            }
            "refund" -> {
                binding.tvPolicyTitle.text = getString(R.string.title_refund_cancellation)
                binding.tvPolicyContent.text = getRefundPolicy()
            }
            "disclaimer" -> {
                binding.tvPolicyTitle.text = getString(R.string.title_disclaimer)
                binding.tvPolicyContent.text = getDisclaimer()
            }
            "contact" -> {
                binding.tvPolicyTitle.text = getString(R.string.title_contact_us)
                binding.tvPolicyContent.text = getContactUs()
            }
            else -> {
                binding.tvPolicyTitle.text = "Error"
                binding.tvPolicyContent.text = "Something went wrong. Please try again."
            }
        }
    }

    private fun getPrivacyPolicy(): CharSequence {
        val htmlText = "<p>We value your privacy. <b>Northfield Clinic</b> collects basic information such as your name, phone number, and medical details to provide better healthcare services.</p>\n\n" +
                "<p><b>Your data is used for:</b><br/>\n" +
                "&bull; Booking appointments<br/>\n" +
                "&bull; Providing medical reports<br/>\n" +
                "&bull; Improving our healthcare services</p>\n\n" +
                "<p><b>Data Security:</b><br/>\n" +
                "We do not sell your personal data. All information is stored securely in our protected systems.</p>\n\n" +
                "<p><b>User Rights:</b><br/>\n" +
                "Users have the right to:<br/>\n" +
                "&bull; Access their personal data<br/>\n" +
                "&bull; Request account and data deletion</p>\n\n" +
                "<p>For any concerns or queries regarding your privacy, please contact our support team.</p>"
        // The HTML parser collapses the source newlines as whitespace, so visible breaks come only
        // from <p> and <br/>. Compact mode puts a single line break between blocks, and &bull;
        // becomes a bullet character. This two-argument overload exists from API level 24.
        return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
    }

    private fun getTermsConditions(): CharSequence {
        val htmlText = "<p>By using the <b>Northfield Clinic</b> app, you agree to the following terms:</p>\n\n" +
                "<p>&bull; You must provide accurate and truthful information during registration.<br/>\n" +
                "&bull; You are responsible for maintaining the safety of your account.<br/>\n" +
                "&bull; This app is for healthcare assistance and appointment management only.<br/>\n" +
                "&bull; Doctor appointments are subject to availability and emergency rescheduling.</p>\n\n" +
                "<p>We reserve the right to update these terms at any time for better service delivery.</p>"
        return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
    }

    private fun getRefundPolicy(): CharSequence {
        val htmlText = "<p>Appointments can be cancelled through the app or by contacting the hospital before the scheduled time.</p>\n\n" +
                "<p><b>Refund Rules:</b><br/>\n" +
                "&bull; <b>Cancellation before time:</b> Eligible for refund.<br/>\n" +
                "&bull; <b>After appointment time:</b> No refund will be issued.</p>\n\n" +
                "<p><b>Refund Process:</b><br/>\n" +
                "&bull; Refund will be processed within <b>5-7 working days</b>.<br/>\n" +
                "&bull; <b>Note:</b> Payment gateway charges may be deducted from the refund amount.</p>"
        // The bold tags around the rule labels and the processing window become style spans in the
        // returned text.
        return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
    }

    private fun getDisclaimer(): CharSequence {
        val htmlText = "<p>This app does not replace professional medical advice. All information provided here is for general guidance only.</p>\n\n" +
                "<p>&bull; <b>Always consult a doctor</b> for diagnosis or medical concerns.<br/>\n" +
                "&bull; In case of a <b>medical emergency</b>, visit the nearest hospital immediately.<br/>\n" +
                "&bull; We are not responsible for any misuse of the information provided in the app.</p>"
        return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
    }

    private fun getContactUs(): CharSequence {
        val htmlText = "<p><b>Hospital Name:</b> Northfield Clinic</p>\n" +
                "<p><b>Location:</b> Example City</p>\n" +
                "<p><b>Phone:</b> +00-00000 00000</p>\n" +
                "<p><b>Email:</b> contact@clinic.example</p>\n" +
                "<p><b>Working Hours:</b> 9 AM – 5 PM (Monday to Saturday)</p>"
        // fromHtml adds no links, so the phone and email show as plain styled text that is not
        // tappable unless the TextView's own settings make it so.
        return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
    }
}
