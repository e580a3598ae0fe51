/*
 * Lists SettingsItem rows from a list fixed at construction, filling icon, title and subtitle for
 * each row and reporting a tap on the whole row through onClick.
 */
package com.evvirio.hospital.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.data.models.SettingsItem
import com.evvirio.hospital.databinding.ItemSettingsBinding

/**
 * Shows a fixed list of settings rows; a tap passes the SettingsItem to onClick.
 */
class SettingsAdapter(
    private val items: List<SettingsItem>,
    private val onClick: (SettingsItem) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding = ItemSettingsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SettingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class SettingsViewHolder(private val binding: ItemSettingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SettingsItem) {
            // item.icon is used as a drawable resource id.
            binding.ivIcon.setImageResource(item.icon)
            binding.tvTitle.text = item.title
            binding.tvSubtitle.text = item.subtitle
            // A new listener is set on every bind, so a recycled row reports the item it shows now
            // rather than the one it first held.
            binding.root.setOnClickListener { onClick(item) }
        }
    }
}
