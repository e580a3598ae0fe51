/*
 * Checks that a title and a description were typed, then confirms with a toast and closes the
 * screen.
 */
package com.evvirio.hospital.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.evvirio.hospital.databinding.ActivityReportIssueBinding

class ReportIssueActivity : AppCompatActivity() {
    private lateinit var binding: ActivityReportIssueBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportIssueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnSubmit.setOnClickListener {
            val title = binding.etTitle.text.toString()
            val desc = binding.etDescription.text.toString()
            // isEmpty rejects only zero-length text, so a title of just spaces passes. The toast
            // shown before finish() stays on screen after the activity closes.
            if (title.isEmpty() || desc.isEmpty()) Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show()
            else { Toast.makeText(this, "Issue reported successfully!", Toast.LENGTH_SHORT).show(); finish() }
        }
    }
}
