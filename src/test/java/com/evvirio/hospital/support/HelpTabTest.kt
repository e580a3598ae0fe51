/*
 * Drives MainActivity under Robolectric to the Help & Support tab and checks what its controls do.
 * It checks which intents the contact buttons start and how the feedback form validates, disables
 * its button and resets. It also checks how the rating views are highlighted and which Help detail
 * page each card opens. Every test begins with openHelpTab, which sets main. click then idles the
 * main looper so navigation and posted work finish before the next view lookup, while type only
 * sets text. Feedback submission finishes only once the looper clock is advanced 1500 ms, and
 * toasts are read back through ShadowToast.
 */
package com.evvirio.hospital.support

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Help & Support tab of the bottom navigation and the Help detail pages it opens. */
@RunWith(RobolectricTestRunner::class)
class HelpTabTest : AppTest() {
    /**
     * Set only by openHelpTab, so every test must call that first or the lateinit read throws.
     */
    private lateinit var main: MainActivity
    /**
     * A getter, so the NavController is looked up again on each use and reflects the fragment
     * manager as it is now.
     */
    private val nav get() =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * setup() takes the activity through create, start and resume, so its views exist before the
     * bottom navigation item is tapped.
     */
    private fun openHelpTab() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(R.id.navigation_help_support)
    }

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        // Runs what the click posted to the main looper, such as fragment transactions and
        // navigation, so the next findViewById sees the resulting screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only sets the text, with no idle, because typing posts nothing the assertions depend on.
     */
    private fun type(id: Int, text: String) = main.findViewById<EditText>(id).setText(text)

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun helpTabDialsMapsMailsAndTakesFeedbackAndARating() {
        openHelpTab()
        // nextStartedActivity hands back and removes the oldest recorded intent, so each step of
        // the map reads exactly the intent its own click started.
        val started = listOf(R.id.btnCallNow, R.id.btnAmbulance, R.id.btnDirections, R.id.cardEmailSupport, R.id.cardWhatsappSupport)
            .map { click(it); shadowOf(main).nextStartedActivity.let { i -> "${i.action} ${i.data}" } }
        // Both call buttons are expected to dial the same number, and the others open a map query,
        // a mail draft and a WhatsApp link, in the order the cards were tapped.
        assertEquals(listOf(
            "android.intent.action.DIAL tel:+15550100000",
            "android.intent.action.DIAL tel:+15550100000",
            "android.intent.action.VIEW geo:0,0?q=Riverbend+Medical+Centre+Lakeside",
            "android.intent.action.SENDTO mailto:support@clinic.example",
            "android.intent.action.VIEW https://api.whatsapp.com/send?phone=15550100000&text=Hi Riverbend Medical Centre, I need help with..."
        ), started)

        // Only name and mobile are filled first, so the first submit must be refused with the
        // validation toast.
        type(R.id.etName, "Asha Verma")
        type(R.id.etMobile, "9876543210")
        click(R.id.btnSubmit) // the message is forgotten
        assertEquals("Please fill all fields correctly", ShadowToast.getTextOfLatestToast())
        type(R.id.etMessage, "Quick and kind service")
        click(R.id.btnSubmit)
        // A disabled button right after submit shows the form was accepted and its delayed work is
        // pending.
        assertFalse(main.findViewById<Button>(R.id.btnSubmit).isEnabled)
        // Advancing the looper clock by 1500 ms runs the delayed completion, which toasts, clears
        // all three fields and re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("✅ Feedback submitted successfully. Thank you, Asha Verma!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("", "", ""), listOf(R.id.etName, R.id.etMobile, R.id.etMessage).map { text(it) })
        assertTrue(main.findViewById<Button>(R.id.btnSubmit).isEnabled)

        click(R.id.rate3)
        // Only the tapped rating goes to full opacity, and the other three stay dimmed at 0.3.
        assertEquals(listOf(0.3f, 0.3f, 1f, 0.3f),
            listOf(R.id.rate1, R.id.rate2, R.id.rate3, R.id.rate4).map { main.findViewById<View>(it).alpha })
    }

    @Test
    fun quickCardsAndLiveChatOpenTheirHelpAndAnUnknownTypeShowsThePlainTitle() {
        openHelpTab()
        val opened = listOf(R.id.cardAppointmentHelp, R.id.cardReportsHelp, R.id.cardPaymentHelp, R.id.cardFAQHelp, R.id.cardLiveChat)
            .map { card ->
                click(card)
                // Every card, Live Chat included, must land on the single help detail destination,
                // which tells the topics apart by its argument.
                assertEquals(R.id.navigation_help_detail, nav.currentDestination?.id)
                // The title and the number of views in contentContainer stand for the page shown,
                // for example "Appointment Help / 3".
                val shown = text(R.id.tvDetailTitle) + " / " + main.findViewById<LinearLayout>(R.id.contentContainer).childCount
                // Going back returns to the Help tab so that the next card in the list can be
                // found and clicked.
                click(R.id.btnBack)
                shown
            }
        // Live Chat is expected to open the same FAQ page as the FAQ card, with four entries.
        assertEquals(listOf(
            "Appointment Help / 3", "Tests & Reports Help / 3", "Payments & Billing / 3",
            "Frequently Asked Questions / 4", "Frequently Asked Questions / 4"
        ), opened)

        // A type that no card uses, passed straight to the navigator, must fall back to the plain
        // "Information" title with an empty content list.
        nav.navigate(R.id.navigation_help_detail, bundleOf("type" to "insurance"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Information", text(R.id.tvDetailTitle))
        assertEquals(0, main.findViewById<LinearLayout>(R.id.contentContainer).childCount)
    }

    @Test
    fun feedbackNeedsANameAMobileOfTenCharactersAfterTrimmingAndAMessage() {
        openHelpTab()
        // Reports acceptance as whether the submit button was disabled at once. It then idles 1500
        // ms so the form is reset and re-enabled before the next call.
        fun accepted(name: String, mobile: String, message: String): Boolean {
            type(R.id.etName, name); type(R.id.etMobile, mobile); type(R.id.etMessage, message)
            click(R.id.btnSubmit)
            val started = !main.findViewById<Button>(R.id.btnSubmit).isEnabled
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            return started
        }
        // A blank name, a 9-digit number, a number that trims to 9 characters and a blank message
        // are refused. "98765 43210", which is 11 characters with an inner space, is accepted.
        assertEquals(
            listOf(false, false, false, false, true),
            listOf(
                accepted("   ", "9876543210", "Hello"),
                accepted("Asha", "987654321", "Hello"),
                accepted("Asha", " 987654321 ", "Hello"),
                accepted("Asha", "9876543210", "  "),
                accepted("Asha", "98765 43210", "Hello")
            )
        )
    }

    @Test
    fun emailSupportWithNoEmailAppSaysSoInsteadOfCrashing() {
        openHelpTab()
        // With checkActivities(true), startActivity throws ActivityNotFoundException for an intent
        // nothing resolves. Since no mail app is registered here, the tap must end in the toast
        // instead of a crash.
        shadowOf(main.application).checkActivities(true)
        click(R.id.cardEmailSupport)
        assertEquals("No email app found. Write to support@clinic.example", ShadowToast.getTextOfLatestToast())
    }
}
