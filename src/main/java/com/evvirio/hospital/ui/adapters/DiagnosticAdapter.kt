/*
 * Shows diagnostic tests as selectable cards and keeps the selection on the test objects
 * themselves. submitList copies the incoming list and redraws everything. bind colours each card
 * with an accent chosen from the test's category, then draws the selected or default look. A tap
 * or a long press flips isSelected on the test, rebinds only that row and calls onSelectionChanged
 * so the owner can read the new selection. Because the flag lives on each DiagnosticTest, a
 * selection survives scrolling and rebinding.
 */
package com.evvirio.hospital.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.DiagnosticTest
import com.evvirio.hospital.databinding.ItemDiagnosticTestBinding

class DiagnosticAdapter(
    private val onSelectionChanged: () -> Unit
) : RecyclerView.Adapter<DiagnosticAdapter.TestViewHolder>() {

    /**
     * Holds a new list, but the items in it are the caller's objects, so toggling isSelected
     * changes them for the caller too.
     */
    private var currentList = mutableListOf<DiagnosticTest>()

    fun submitList(list: List<DiagnosticTest>) {
        currentList = list.toMutableList()
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): DiagnosticTest {
        return currentList[position]
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * Maps a category name to an icon, a background hex and an accent hex by case-insensitive
     * substring checks. The checks run in order and the first match wins. For example, "Ultrasound
     * Scan" matches "ultrasound" before "scan" and gets blue, while "Health Package" reaches the
     * amber branch. A name that matches nothing gets teal.
     */
    private fun getCategoryStyle(category: String): Triple<Int, String, String> {
        val lowerCategory = category.lowercase()
        return when {
            lowerCategory.contains("pathology") -> Triple(R.drawable.ic_diag_blood, "#FEF2F2", "#EF4444") // Red
            lowerCategory.contains("ultrasound") -> Triple(R.drawable.ic_diag_ultrasound, "#EFF6FF", "#3B82F6") // Blue
            lowerCategory.contains("ct") || lowerCategory.contains("scan") -> Triple(R.drawable.ic_diag_ctscan, "#F5F3FF", "#8B5CF6") // Purple
            lowerCategory.contains("x-ray") || lowerCategory.contains("xray") || lowerCategory.contains("x ray") -> Triple(R.drawable.ic_diag_xray, "#F0FDF4", "#10B981") // Green
            lowerCategory.contains("package") || lowerCategory.contains("checkup") || lowerCategory.contains("health") -> Triple(R.drawable.ic_diag_package, "#FFFBEB", "#F59E0B") // Amber
            else -> Triple(R.drawable.ic_diag_blood, "#F0FDFA", "#14B8A6") // Teal (Default)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestViewHolder {
        val binding = ItemDiagnosticTestBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class TestViewHolder(private val binding: ItemDiagnosticTestBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(test: DiagnosticTest) {
            // Only the accent is used here; the icon and background of the triple are discarded.
            val (_, _, accentHex) = getCategoryStyle(test.category)

            binding.tvTestName.text = test.name
            // Shows the rupee sign followed by the price's default string form, with no further
            // formatting.
            binding.tvPriceValue.text = "₹${test.price}"
            binding.tvCategory.text = test.category
            binding.tvCategory.setTextColor(Color.parseColor(accentHex))
            binding.colorBar.setBackgroundColor(Color.parseColor(accentHex))
            
            // Draws the selected or default card look from the model's flag before the checkbox is
            // synced to the same flag.
            updateCardState(accentHex, test.isSelected, false)

            // Synchronize checkbox with data
            binding.cbSelect.isChecked = test.isSelected

            // Flips the flag on the model and rebinds only this row, so the card and checkbox
            // redraw from it, then tells the owner.
            binding.rootCard.setOnClickListener {
                test.isSelected = !test.isSelected
                notifyItemChanged(adapterPosition)
                onSelectionChanged()
            }

            // Does the same toggle as a tap and returns true to consume the long press.
            binding.rootCard.setOnLongClickListener {
                test.isSelected = !test.isSelected
                notifyItemChanged(adapterPosition)
                onSelectionChanged()
                true
            }
        }

        /**
         * Both branches set the card background, stroke colour, stroke width, elevation and colour
         * bar visibility, so a recycled card does not keep the previous test's look. INVISIBLE
         * hides the bar but keeps its space, so the layout does not shift between states.
         */
        private fun updateCardState(accentColor: String, isSelected: Boolean, animate: Boolean) {
            if (isSelected) {
                // Highlight for selection
                binding.rootCard.setCardBackgroundColor(Color.parseColor("#F0F9FF"))
                binding.rootCard.strokeColor = Color.parseColor(accentColor)
                // strokeWidth is in pixels, 4 here against 1 in the default state.
                binding.rootCard.strokeWidth = 4
                binding.rootCard.elevation = 8f
                binding.colorBar.visibility = View.VISIBLE
                
                // The tint is applied over the bar's background colour already set from the accent
                // in bind.
                ColorStateList.valueOf(Color.parseColor(accentColor)).let { tint ->
                    binding.colorBar.backgroundTintList = tint
                }
            } else {
                // Default State
                binding.rootCard.setCardBackgroundColor(Color.WHITE)
                binding.rootCard.strokeColor = Color.parseColor("#E2E8F0")
                binding.rootCard.strokeWidth = 1
                binding.rootCard.elevation = 2f
                binding.colorBar.visibility = View.INVISIBLE
            }
        }
    }
}
