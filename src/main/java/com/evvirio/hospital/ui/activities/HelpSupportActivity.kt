/*
 * Lists four help entries in a vertical RecyclerView and opens the matching screen when one is
 * tapped. Each SettingsItem carries an action key as its last argument. The click callback given
 * to SettingsAdapter switches on that key to start the delete-account, report, FAQ or contact
 * activity.
 */
package com.evvirio.hospital.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.SettingsItem
import com.evvirio.hospital.databinding.ActivityHelpSupportBinding
import com.evvirio.hospital.ui.adapters.SettingsAdapter

class HelpSupportActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHelpSupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        // Each item's fourth argument is the key matched in the when below, and the strings must
        // match exactly. For example, "delete" opens DeleteAccountActivity, while a misspelled key
        // would do nothing.
        val helpItems = listOf(
            SettingsItem("FAQ", "Frequently asked questions", R.drawable.ic_hs_faq, "faq"),
            SettingsItem("Contact Us", "Get in touch with us", R.drawable.ic_hs_phone, "contact"),
            SettingsItem("Report a Problem", "Let us know if something is wrong", R.drawable.ic_hs_report, "report"),
            SettingsItem("Delete Account", "Permanently remove your account", R.drawable.ic_hs_cancel, "delete")
        )

        binding.rvHelpItems.layoutManager = LinearLayoutManager(this)
        // Unknown keys fall into the empty else branch and are ignored. Adding a new entry
        // therefore needs both a list item and a case here.
        binding.rvHelpItems.adapter = SettingsAdapter(helpItems) { item ->
            when (item.action) {
                "delete" -> {
                    startActivity(Intent(this, DeleteAccountActivity::class.java))
                }
                "report" -> {
                    startActivity(Intent(this, ReportIssueActivity::class.java))
                }
                "faq" -> {
                    startActivity(Intent(this, FAQActivity::class.java))
                }
                "contact" -> {
                    startActivity(Intent(this, ContactActivity::class.java))
                }
                else -> { }
            }
        }
    }
}
