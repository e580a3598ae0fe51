/*
 * Checks DeleteAccountActivity's submit against HospitalApiStub. Without the confirm box nothing
 * is sent, while a signed-in patient's request is stored and the screen closes. A missing session,
 * an unknown patient id or a failed request each toast their message and keep the screen open.
 * signIn saves a session for a given patient id, submit clicks and waits for the round trip, and
 * requests reads the stored deletion rows.
 */
package com.evvirio.hospital.support

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.ui.activities.DeleteAccountActivity
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.waitUntil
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
import stubs.server.HospitalApiStub

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest : AppTest() {
    private fun signIn(id: Int) {
        SessionManager.init(RuntimeEnvironment.getApplication())
        SessionManager.saveUserSession(id, "Asha Verma", "asha@example.com", "9876543210")
    }

    private fun submit(screen: DeleteAccountActivity) {
        val button = screen.findViewById<Button>(R.id.btnSubmit)
        button.performClick()
        // The button counts as busy while a request is in flight, so its return to enabled marks
        // the end of the submit. idle then runs the posted toast and finish.
        waitUntil { button.isEnabled }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun requests() = HospitalApiStub.rows("account_deletion_requests")

    @Test
    fun deletionNeedsTheConfirmBoxThenIsRecordedForThePatientAndCloses() {
        signIn(1)
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        // Position 1 of the reason spinner is stored as "Privacy concerns".
        screen.findViewById<Spinner>(R.id.spinnerReason).setSelection(1)
        screen.findViewById<EditText>(R.id.etMessage).setText("Moving to another city")
        submit(screen) // the box is not ticked
        assertEquals("Please confirm deletion", ShadowToast.getTextOfLatestToast())
        assertTrue(requests().isEmpty())

        screen.findViewById<CheckBox>(R.id.cbConfirm).performClick()
        submit(screen)
        assertEquals("Account deletion request sent successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // single() also proves that the unconfirmed first submit stored nothing and that exactly
        // one row was written.
        val stored = requests().single()
        assertEquals(listOf("1", "asha@example.com", "Privacy concerns", "Moving to another city"),
            listOf("patient_id", "email", "reason", "message").map { stored.get(it).asString })
    }

    @Test
    fun noSessionIsRefusedAndAFailedAnswerKeepsTheScreenOpenWithItsMessage() {
        SessionManager.init(RuntimeEnvironment.getApplication())
        SessionManager.logout()
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        screen.findViewById<CheckBox>(R.id.cbConfirm).performClick()
        submit(screen)
        assertEquals("User session expired. Please login again.", ShadowToast.getTextOfLatestToast())

        // Id 99 matches no patient, so the answer is a failure and no row is stored.
        signIn(99) // a session for an account the hospital does not hold
        submit(screen)
        assertEquals("Failed: No patient account found", ShadowToast.getTextOfLatestToast())

        signIn(1)
        // failing makes the request itself fail. The screen toasts "Unknown error", stays open,
        // and still no row exists.
        HospitalApiStub.failing += "api/delete_account.php"
        submit(screen)
        assertEquals("Failed: Unknown error", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertTrue(requests().isEmpty())
    }
}
