/*
 * Displays one legal page whose title and HTML body arrive as the "title" and "content" intent
 * extras. The title fills the header text and is passed to setupDynamicIcon, which picks a header
 * icon and background by keyword. The body is rendered as HTML, or replaced with a fixed notice
 * when it is missing or blank.
 */
package com.evvirio.hospital.ui.activities

import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.evvirio.hospital.R
import com.evvirio.hospital.databinding.ActivityLegalDetailBinding

class LegalDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLegalDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        
        // A missing title falls back to "Policy Detail". That text matches no keyword, so the page
        // gets the default shield icon and header background.
        val title = intent.getStringExtra("title") ?: "Policy Detail"
        val content = intent.getStringExtra("content")

        // Навигация назад
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Устанавливаем заголовок
        binding.tvLegalHeader.text = title
        setupDynamicIcon(title)

        // Рендеринг HTML контента
        if (!content.isNullOrBlank()) {
            // Compact mode separates block elements with single line breaks instead of blank
            // lines.
            val htmlText = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
            binding.tvLegalContent.text = htmlText
        } else {
            binding.tvLegalContent.text = "No information available at the moment."
        }
    }

    private fun setupDynamicIcon(title: String) {
        // Both lookups use case-insensitive substring checks tested from top to bottom, so the
        // first hit wins. For example, "Privacy and Terms" matches "privacy" and gets the shield
        // icon and bg_legal_header. "Cancellation Policy" contains "cancel" and gets the refund
        // background.
        val lowerCaseTitle = title.lowercase()
        
        // Устанавливаем иконку
        val iconRes = when {
            lowerCaseTitle.contains("privacy") -> R.drawable.ic_shield_check
            lowerCaseTitle.contains("terms") || lowerCaseTitle.contains("conditions") -> R.drawable.ic_hs_faq
            lowerCaseTitle.contains("refund") || lowerCaseTitle.contains("cancel") -> R.drawable.ic_hs_cancel
            lowerCaseTitle.contains("disclaimer") -> R.drawable.ic_help 
            else -> R.drawable.ic_shield_check
        }
        binding.imgLegalIcon.setImageResource(iconRes)

        // Подбираем фон в зависимости от раздела
        val backgroundRes = when {
            lowerCaseTitle.contains("privacy") -> R.drawable.bg_legal_header
            lowerCaseTitle.contains("terms") || lowerCaseTitle.contains("conditions") -> R.drawable.bg_legal_terms
            lowerCaseTitle.contains("refund") || lowerCaseTitle.contains("cancel") -> R.drawable.bg_legal_refund
            lowerCaseTitle.contains("disclaimer") -> R.drawable.bg_legal_disclaimer
            else -> R.drawable.bg_legal_header
        }
        binding.headerBg.setBackgroundResource(backgroundRes)
    }
}
