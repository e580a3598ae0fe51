/*
 * Collects a deletion reason, an optional message and a confirmation tick, then sends an
 * account-deletion request built from the stored session's user details. Tapping submit runs
 * validateAndSubmit, which checks the tick and the session before passing the values to
 * submitRequest. submitRequest shows the progress bar and disables the button while a coroutine in
 * lifecycleScope awaits the API call, then restores both once the call ends. On a success status
 * the screen closes; otherwise a toast shows the server's message or the exception text.
 */
package com.evvirio.hospital.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evvirio.hospital.data.api.DeleteAccountRequest
import com.evvirio.hospital.data.api.RetrofitClient
import com.evvirio.hospital.databinding.ActivityDeleteAccountBinding
import com.evvirio.hospital.utils.SessionManager
import kotlinx.coroutines.launch

class DeleteAccountActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeleteAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupSpinner()

        binding.btnSubmit.setOnClickListener {
            validateAndSubmit()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupSpinner() {
        // The chosen label string itself is sent as the reason, so renaming an entry changes the
        // value the server receives.
        val reasons = arrayOf("Not satisfied", "Privacy concerns", "Found better app", "Other")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, reasons)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerReason.adapter = adapter
    }

    private fun validateAndSubmit() {
        if (!binding.cbConfirm.isChecked) {
            Toast.makeText(this, "Please confirm deletion", Toast.LENGTH_SHORT).show()
            return
        }

        // selectedItem is read without a null check, which assumes the spinner always has one of
        // the four reasons selected.
        val reason = binding.spinnerReason.selectedItem.toString()
        val message = binding.etMessage.text.toString()

        val userId = SessionManager.getUserId().toString()
        val userName = SessionManager.getUserName()
        val userEmail = SessionManager.getUserEmail()

        // SessionManager.getUserId() is turned into a string first, so a user ID of 0 shows up here
        // as "0" and counts as having no session.
        if (userId == "0") {
            Toast.makeText(this, "User session expired. Please login again.", Toast.LENGTH_SHORT).show()
            return
        }

        submitRequest(userId, userName, userEmail, reason, message)
    }

    private fun submitRequest(userId: String, userName: String, userEmail: String, reason: String, message: String) {
        binding.progressBar.visibility = View.VISIBLE
        // While the request is in flight, the disabled button keeps another tap from launching a
        // second, parallel request.
        binding.btnSubmit.isEnabled = false

        lifecycleScope.launch {
            try {
                val request = DeleteAccountRequest(
                    userId = userId,
                    userName = userName,
                    userEmail = userEmail,
                    reason = reason,
                    message = message
                )

                val response = RetrofitClient.apiService.deleteAccount(request)

                // The HTTP status and the body's status field must both pass; for example, HTTP
                // 200 with a body status of "error" takes the failure branch.
                if (response.isSuccessful && response.body()?.status == "success") {
                    Toast.makeText(this@DeleteAccountActivity, "Account deletion request sent successfully", Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    // A failed response with no parsable body has a null body, so the toast reads
                    // "Failed: Unknown error".
                    Toast.makeText(this@DeleteAccountActivity, "Failed: ${response.body()?.message ?: "Unknown error"}", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@DeleteAccountActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                // Because this runs after the success branch too, the button is re-enabled even
                // after finish() has been called.
                binding.progressBar.visibility = View.GONE
                binding.btnSubmit.isEnabled = true
            }
        }
    }
}
