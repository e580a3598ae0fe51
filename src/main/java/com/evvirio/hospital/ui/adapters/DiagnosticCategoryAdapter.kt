/*
 * Shows diagnostic categories as home-screen cards using ListAdapter, so each submitted list is
 * diffed and only changed rows are rebound. Each card shows the category name, a fallback
 * description when none is given, and a background and icon picked by keywords in the name. The
 * card and its view-tests button both call the same onItemClick; the button shows a toast first.
 * The companion DiffCallback matches rows by id and counts them unchanged only when the objects
 * are equal.
 */
package com.evvirio.hospital.ui.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.ApiDiagnosticCategory
import com.evvirio.hospital.databinding.ItemDiagnosticCardHomeBinding

class DiagnosticCategoryAdapter(
    private val onItemClick: (ApiDiagnosticCategory) -> Unit
) : ListAdapter<ApiDiagnosticCategory, DiagnosticCategoryAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(private val binding: ItemDiagnosticCardHomeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ApiDiagnosticCategory) {
            binding.tvDiagTitle.text = item.name
            // A null description falls back to fixed text, but an empty string is shown as is.
            binding.tvDiagDesc.text = item.description ?: "Explore our diagnostic services"
            Log.d("DiagnosticAdapter", "Binding item: ${item.name}")

            // The keywords are checked in order and the first match wins. For example, "CT Scan
            // Radiology" gets the CT images, not the radiology ones. Names that match nothing get
            // the same checkup images as packages.
            val nameLower = item.name.lowercase()
            when {
                nameLower.contains("pathology") -> {
                    binding.ivDiagBackground.setImageResource(R.drawable.diag_pathology_bg)
                    binding.ivDiagIcon.setImageResource(R.drawable.ic_diag_blood)
                }
                nameLower.contains("ct scan") || nameLower.contains("ctscan") -> {
                    binding.ivDiagBackground.setImageResource(R.drawable.diag_ctscan_bg)
                    binding.ivDiagIcon.setImageResource(R.drawable.ic_diag_ctscan)
                }
                nameLower.contains("xray") || nameLower.contains("x-ray") -> {
                    binding.ivDiagBackground.setImageResource(R.drawable.xray)
                    binding.ivDiagIcon.setImageResource(R.drawable.ic_diag_xray)
                }
                nameLower.contains("ultrasound") || nameLower.contains("usg") -> {
                    binding.ivDiagBackground.setImageResource(R.drawable.ultrasound)
                    binding.ivDiagIcon.setImageResource(R.drawable.ic_diag_ultrasound)
                }
                nameLower.contains("radiology") || nameLower.contains("imaging") -> {
                    binding.ivDiagBackground.setImageResource(R.drawable.diag_radiology_bg)
                    binding.ivDiagIcon.setImageResource(R.drawable.ic_diag_radiology)
                }
                nameLower.contains("package") || nameLower.contains("checkup") -> {
                    binding.ivDiagBackground.setImageResource(R.drawable.diag_checkup_bg)
                    binding.ivDiagIcon.setImageResource(R.drawable.ic_diag_package)
                }
                else -> {
                    binding.ivDiagBackground.setImageResource(R.drawable.diag_checkup_bg)
                    binding.ivDiagIcon.setImageResource(R.drawable.ic_diag_package)
                }
            }

            // Reassigned on each bind so a recycled card reports its current category.
            binding.root.setOnClickListener { onItemClick(item) }

            binding.btnViewTests.setOnClickListener {
                // The toast appears before the same callback that a card tap triggers.
                Toast.makeText(binding.root.context, "Opening ${item.name} tests...", Toast.LENGTH_SHORT).show()
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDiagnosticCardHomeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * As a companion object, the callback is one shared instance passed to ListAdapter's
     * constructor.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ApiDiagnosticCategory>() {
        /**
         * A matching id marks the same row, so an edited category is shown as a change rather than
         * a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ApiDiagnosticCategory, newItem: ApiDiagnosticCategory): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: ApiDiagnosticCategory, newItem: ApiDiagnosticCategory): Boolean {
            // Any difference reported by equals causes that row to be rebound.
            return oldItem == newItem
        }
    }
}
