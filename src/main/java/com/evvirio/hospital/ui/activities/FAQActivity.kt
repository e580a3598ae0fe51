/*
 * Shows a static FAQ layout; the toolbar's navigation icon goes through the back dispatcher, so it
 * behaves like the system back action.
 */
package com.evvirio.hospital.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evvirio.hospital.databinding.ActivityFaqBinding

class FAQActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFaqBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
