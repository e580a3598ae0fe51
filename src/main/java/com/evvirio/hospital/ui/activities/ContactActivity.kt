/*
 * Contact screen whose two buttons hand off to other apps: one opens the dialer with the clinic
 * number filled in, the other opens an email composer with the address and subject preset.
 */
package com.evvirio.hospital.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evvirio.hospital.databinding.ActivityContactBinding

class ContactActivity : AppCompatActivity() {

    private lateinit var binding: ActivityContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.btnDial.setOnClickListener {
            // ACTION_DIAL only fills in the dialer and waits for the user, so no call permission
            // is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100"))
            startActivity(intent)
        }

        binding.btnEmail.setOnClickListener {
            // SENDTO with a mailto URI limits handlers to email apps, and startActivity throws
            // ActivityNotFoundException if none is installed.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@northwind-clinic.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Northwind Clinic Support Request")
            startActivity(intent)
        }
    }
}
