/*
 * Drives each help screen on its own with Robolectric's setup(), checking what it starts or toasts
 * and whether it finishes. click presses a view and idles the main looper so handlers and toasts
 * complete, and type fills an EditText. Started activities are read from Robolectric's recorded
 * intents rather than launched, so checks see the target class or the intent's action, data and
 * extras.
 */
package com.evvirio.hospital.support

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.texts
import com.evvirio.hospital.ui.activities.CallbackActivity
import com.evvirio.hospital.ui.activities.ContactActivity
import com.evvirio.hospital.ui.activities.FAQActivity
import com.evvirio.hospital.ui.activities.HelpSupportActivity
import com.evvirio.hospital.ui.activities.MainActivity
import com.evvirio.hospital.ui.activities.ReportIssueActivity
import com.evvirio.hospital.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Profile's Help & Support list and the FAQ, Contact, Report a problem and Callback screens. */
@RunWith(RobolectricTestRunner::class)
class HelpScreensTest : AppTest() {
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    @Test
    fun profileMenuOpensTheHelpListWhoseRowsOpenFaqContactReportAndDelete() {
        SessionManager.init(RuntimeEnvironment.getApplication())
        SessionManager.saveUserSession(1, "Asha Verma", "asha@example.com", "9876543210")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switches the bottom navigation to Profile, whose support menu row then starts the Help
        // activity.
        click(main, R.id.navigation_profile)
        click(main, R.id.menuSupport)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HelpSupportActivity::class.java.name, intent.component?.className)

        // The Help screen is built from the recorded intent, as if that start had gone through.
        val help = Robolectric.buildActivity(HelpSupportActivity::class.java, intent).setup().get()
        val list = help.findViewById<RecyclerView>(R.id.rvHelpItems)
        // Measuring and laying out the list at 1080 by 2000 creates and binds its rows. Without
        // it, findViewHolderForAdapterPosition finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // Each row yields two texts, a title and then a second line, so the even indices are the
        // four titles in order.
        assertEquals(listOf("FAQ", "Contact Us", "Report a Problem", "Delete Account"), texts(list).filterIndexed { i, _ -> i % 2 == 0 })
        // Each row click records one started activity, and the last part of its class name names
        // the screen it opens.
        val opened = (0 until 4).map { row ->
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            shadowOf(help).nextStartedActivity.component!!.shortClassName.substringAfterLast('.')
        }
        assertEquals(listOf("FAQActivity", "ContactActivity", "ReportIssueActivity", "DeleteAccountActivity"), opened)
    }

    @Test
    fun faqAnswersContactDialsAndMailsAndAReportIsSentOnceComplete() {
        val faq = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        // The FAQ shows its questions straight away, with no loading step.
        assertTrue("How do I book an appointment?" in texts(faq.window.decorView))

        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        click(contact, R.id.btnDial)
        val dial = shadowOf(contact).nextStartedActivity
        // Action and data are joined into one string, so a wrong action or number fails in a
        // single check.
        assertEquals("${Intent.ACTION_DIAL} tel:+15550100", "${dial.action} ${dial.data}")
        click(contact, R.id.btnEmail)
        val mail = shadowOf(contact).nextStartedActivity
        assertEquals("${Intent.ACTION_SENDTO} mailto:contact@northwind-clinic.example", "${mail.action} ${mail.data}")
        // The mail intent also carries a fixed subject line as an extra.
        assertEquals("Northwind Clinic Support Request", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        val report = Robolectric.buildActivity(ReportIssueActivity::class.java).setup().get()
        type(report, R.id.etTitle, "Reports page is blank")
        // A title alone is refused and the screen stays open. Adding the description lets it
        // submit and finish.
        click(report, R.id.btnSubmit) // no description yet
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast())
        assertFalse(report.isFinishing)
        type(report, R.id.etDescription, "My blood test report does not open.")
        click(report, R.id.btnSubmit)
        assertEquals("Issue reported successfully!", ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
    }

    @Test
    fun aReportNeedsATitleToo() {
        val report = Robolectric.buildActivity(ReportIssueActivity::class.java).setup().get()
        type(report, R.id.etDescription, "My blood test report does not open.")
        // The mirror case: a description without a title is refused the same way.
        click(report, R.id.btnSubmit)
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast())
        assertFalse(report.isFinishing)
    }

    @Test
    fun callbackNeedsNameAndPhoneThenConfirmsAndCloses() {
        val callback = Robolectric.buildActivity(CallbackActivity::class.java).setup().get()
        type(callback, R.id.etName, "Asha Verma")
        // A name alone is refused. With the phone added, the request is confirmed and the screen
        // finishes.
        click(callback, R.id.btnSubmit) // no phone yet
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast())
        assertFalse(callback.isFinishing)
        type(callback, R.id.etPhone, "9876543210")
        click(callback, R.id.btnSubmit)
        assertEquals("Callback requested! We will call you soon.", ShadowToast.getTextOfLatestToast())
        assertTrue(callback.isFinishing)
    }
}
