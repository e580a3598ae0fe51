/*
 * Starts PolicyActivity and LegalDetailActivity with explicit intents, once per case, and reads
 * back the header, body text and drawables they chose. For PolicyActivity, "policy_type" selects
 * the title and body, and any other value, including a missing extra, must show the error screen.
 * For LegalDetailActivity, "title" selects the icon and header background, and "content" is
 * rendered from HTML, with defaults when either is missing or blank.
 */
package com.evvirio.hospital.support

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.ui.activities.LegalDetailActivity
import com.evvirio.hospital.ui.activities.PolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** PolicyActivity and LegalDetailActivity, started with their extras as a caller would. */
@RunWith(RobolectricTestRunner::class)
class PolicyTest : AppTest() {
    /**
     * Read on each use from Robolectric's runtime environment, so no activity has to exist before
     * building an intent.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun policyTypeChoosesTheTitleAndTextAndAnythingElseShowsTheError() {
        // Each case pairs a policy type with the expected title and a phrase the body must
        // contain. "Privacy" with a capital letter is expected to give the error, so the type is
        // matched case-sensitively.
        val cases = listOf(
            "privacy" to ("Privacy Policy" to "We value your privacy."),
            "terms" to ("Terms & Conditions" to "agree to the following terms"),
            "refund" to ("Refund & Cancellation" to "Refund Rules:"),
            "disclaimer" to ("Disclaimer" to "does not replace professional medical advice"),
            "contact" to ("Contact Us" to "Working Hours:"),
            "Privacy" to ("Error" to "Something went wrong. Please try again."),
            null to ("Error" to "Something went wrong. Please try again.")
        )
        cases.forEach { (type, expected) ->
            val intent = Intent(app, PolicyActivity::class.java).apply { type?.let { putExtra("policy_type", it) } }
            val screen = Robolectric.buildActivity(PolicyActivity::class.java, intent).setup().get()
            assertEquals(expected.first, screen.findViewById<TextView>(R.id.tvPolicyTitle).text.toString())
            val content = screen.findViewById<TextView>(R.id.tvPolicyContent).text.toString()
            // Besides the phrase, the body must hold no '<', so any markup in a policy text must
            // be rendered rather than shown as raw tags. The message names the type for a failing
            // case.
            assertTrue("$type: $content", expected.second in content && "<" !in content)
        }
    }

    @Test
    fun legalDetailPicksIconAndHeaderByTitleAndFallsBackWithoutContent() {
        // A null argument leaves that extra out, so the fallbacks for a missing title or missing
        // content can be reached.
        fun open(title: String?, content: String?): LegalDetailActivity {
            val intent = Intent(app, LegalDetailActivity::class.java)
            title?.let { intent.putExtra("title", it) }
            content?.let { intent.putExtra("content", it) }
            return Robolectric.buildActivity(LegalDetailActivity::class.java, intent).setup().get()
        }
        val picked = listOf("Privacy Policy", "Terms of Use", "Cancellation Policy", "DISCLAIMER", "About Us").map { title ->
            val screen = open(title, "<p>About <b>$title</b></p>")
            assertEquals(title, screen.findViewById<TextView>(R.id.tvLegalHeader).text.toString())
            // The content is sent as HTML and must read as plain text. The trim allows for
            // whitespace the rendering leaves around a paragraph.
            assertEquals("About $title", screen.findViewById<TextView>(R.id.tvLegalContent).text.toString().trim())
            // createdFromResId gives the drawable resource each view was set from, so the icon and
            // header background can be compared as resource ids.
            shadowOf(screen.findViewById<ImageView>(R.id.imgLegalIcon).drawable).createdFromResId to
                shadowOf(screen.findViewById<LinearLayout>(R.id.headerBg).background).createdFromResId
        }
        // "DISCLAIMER" in capitals still picks the disclaimer pair. "About Us", which matches none
        // of the others, gets the same pair as "Privacy Policy".
        assertEquals(listOf(
            R.drawable.ic_shield_check to R.drawable.bg_legal_header,
            R.drawable.ic_hs_faq to R.drawable.bg_legal_terms,
            R.drawable.ic_hs_cancel to R.drawable.bg_legal_refund,
            R.drawable.ic_help to R.drawable.bg_legal_disclaimer,
            R.drawable.ic_shield_check to R.drawable.bg_legal_header
        ), picked)

        // With no title and whitespace-only content, both the header and the body must show their
        // defaults, so blank content counts as none.
        val empty = open(null, "  ")
        assertEquals("Policy Detail", empty.findViewById<TextView>(R.id.tvLegalHeader).text.toString())
        assertEquals("No information available at the moment.", empty.findViewById<TextView>(R.id.tvLegalContent).text.toString())
    }
}
