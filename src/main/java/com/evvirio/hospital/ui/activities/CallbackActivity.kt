/*
 * Callback request screen: submitting checks that the name and phone fields are non-empty, then
 * shows a confirmation and closes.
 */
package com.evvirio.hospital.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.evvirio.hospital.databinding.ActivityCallbackBinding

class CallbackActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCallbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The back arrow goes through the back dispatcher, so any registered back callbacks still
        // run.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.btnSubmit.setOnClickListener {
            val name = binding.etName.text.toString()
            val phone = binding.etPhone.text.toString()
            // Each field needs at least one character; otherwise the screen stays open for
            // correction.
            if (name.isNotEmpty() && phone.isNotEmpty()) {
                Toast.makeText(this, "Callback requested! We will call you soon.", Toast.LENGTH_SHORT).show()
                // Closing returns the user to the previous screen.
                finish()
            } else {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
