/*
 * Shows departments as clickable rows, each with a name, a tinted icon card and an icon that comes
 * from a URL, a bundled drawable or a placeholder. submitList replaces the whole list and redraws
 * every row, and onBindViewHolder passes each department with its position to the holder's bind.
 * While a remote image loads, a skeleton view with a shimmer covers the icon. The Glide listener
 * hides them on failure or fades them out on success, and both local-icon branches hide them at
 * once. Tapping a row hands its department to the callback given at construction.
 */
package com.evvirio.hospital.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.Department
import com.evvirio.hospital.databinding.ItemDepartmentBinding
import com.evvirio.hospital.utils.ErrorImageDrawable
import com.evvirio.hospital.utils.ShimmerUtils
import com.bumptech.glide.Glide

class DepartmentAdapter(
    private val onDeptClick: (Department) -> Unit
) : RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder>() {

    /**
     * Replaced wholesale by submitList; it starts empty, so getItemCount is 0 until the first
     * submission.
     */
    private var departments: List<Department> = emptyList()

    fun submitList(newList: List<Department>) {
        departments = newList
        // There is no diffing, so every visible row is rebound, and that restarts the shimmer and
        // the image load for each one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder {
        val binding = ItemDepartmentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DepartmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        // The position is passed along so the row tint cycles with list order rather than with the
        // department.
        holder.bind(departments[position], position)
    }

    override fun getItemCount(): Int = departments.size

    inner class DepartmentViewHolder(val binding: ItemDepartmentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Six tints are picked by position modulo the list size; for example, position 7 gives 7 %
         * 6 = 1, the second entry.
         */
        private val colors = listOf(
            "#E3F2FD", // Light Blue
            "#F1F8E9", // Light Green
            "#FFF3E0", // Light Orange
            "#F3E5F5", // Light Purple
            "#E0F2F1", // Light Teal
            "#FCE4EC"  // Light Pink
        )

        fun bind(dept: Department, position: Int) {
            binding.tvDeptName.text = dept.name
            
            // Apply background color based on position
            val colorHex = colors[position % colors.size]
            // The next line tints the icon's parent only if it is a MaterialCardView; with any
            // other parent the safe cast yields null and no colour is set.
            val bgColor = Color.parseColor(colorHex)
            (binding.ivDeptIcon.parent as? com.google.android.material.card.MaterialCardView)?.setCardBackgroundColor(bgColor)

            // Start Shimmer & Reset Visibility
            binding.deptSkeleton.visibility = View.VISIBLE
            // Both views are made visible again on every bind because a recycled row may still
            // have them hidden from an earlier load.
            binding.deptShimmer.visibility = View.VISIBLE
            ShimmerUtils.startShimmer(binding.deptShimmer)

            // A non-null, non-empty URL takes priority over iconResId; an empty string falls
            // through to the local branches.
            if (!dept.imageUrl.isNullOrEmpty()) {
                // The listener only toggles the skeleton and shimmer. Returning false from both
                // callbacks leaves Glide to put the error drawable or the loaded image into
                // ivDeptIcon.
                Glide.with(binding.ivDeptIcon.context)
                    .load(dept.imageUrl)
                    .listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
                        override fun onLoadFailed(
                            e: com.bumptech.glide.load.engine.GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On Failure: Hide skeleton and stop shimmer
                            binding.deptSkeleton.visibility = View.GONE
                            binding.deptShimmer.visibility = View.GONE
                            ShimmerUtils.stopShimmer(binding.deptShimmer)
                            return false // Glide continues trying to set the ErrorImageDrawable
                        }

                        override fun onResourceReady(
                            resource: android.graphics.drawable.Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
                            dataSource: com.bumptech.glide.load.DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On Success: Fade out skeleton
                            binding.deptSkeleton.animate()
                                .alpha(0f)
                                .setDuration(300)
                                .withEndAction {
                                    // The views are hidden only when the 300 ms fade ends, so the
                                    // image shows through while the skeleton's alpha drops.
                                    binding.deptSkeleton.visibility = View.GONE
                                    binding.deptShimmer.visibility = View.GONE
                                    ShimmerUtils.stopShimmer(binding.deptShimmer)
                                    binding.deptSkeleton.alpha = 1f // Reset for recycling
                                }.start()
                            return false // Glide continues setting the resource
                        }
                    })
                    .error(ErrorImageDrawable(binding.ivDeptIcon.context))
                    .centerCrop()
                    .into(binding.ivDeptIcon)
            } else {
                // Zero means no bundled icon; any other value is used directly as a drawable
                // resource id.
                if (dept.iconResId != 0) {
                    // Immediate fallback
                    binding.deptSkeleton.visibility = View.GONE
                    binding.deptShimmer.visibility = View.GONE
                    ShimmerUtils.stopShimmer(binding.deptShimmer)
                    
                    // Removes any colour filter on the view so the bundled icon is drawn in its
                    // own colours.
                    binding.ivDeptIcon.clearColorFilter()
                    // Cancels a load still pending from the department this row showed before.
                    Glide.with(binding.ivDeptIcon.context).clear(binding.ivDeptIcon)
                    binding.ivDeptIcon.setImageResource(dept.iconResId)
                } else {
                    // With neither a URL nor a resource id, the placeholder goes through Glide,
                    // which also replaces any earlier request on this view.
                    Glide.with(binding.ivDeptIcon.context)
                        .load(R.drawable.ic_department_placeholder)
                        .into(binding.ivDeptIcon)
                    
                    // Also hide for placeholder
                    binding.deptSkeleton.visibility = View.GONE
                    binding.deptShimmer.visibility = View.GONE
                    ShimmerUtils.stopShimmer(binding.deptShimmer)
                }
            }
            
            // The listener captures this bind's department, so rebinding a recycled row points the
            // click at the new item.
            binding.root.setOnClickListener { onDeptClick(dept) }
        }
    }
}
