/*
 * Shows IVF treatments in a RecyclerView, binding each IVFTreatment's name, description and image
 * into an ItemIvfTreatmentBinding row. ListAdapter diffs lists through TreatmentDiffCallback and
 * sends each item to TreatmentViewHolder.bind. Each bind starts a shimmer skeleton over the image.
 * The skeleton is hidden after Glide loads or fails to load the image, or immediately when the
 * treatment has no image.
 */
package com.evvirio.hospital.ui.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.IVFTreatment
import com.evvirio.hospital.databinding.ItemIvfTreatmentBinding
import com.evvirio.hospital.utils.ShimmerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Callers supply data only through submitList; identical entries are not rebound.
 */
class IVFTreatmentAdapter :
    ListAdapter<IVFTreatment, IVFTreatmentAdapter.TreatmentViewHolder>(TreatmentDiffCallback()) {

    /**
     * The row is inflated without attaching it, because RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreatmentViewHolder {
        val binding = ItemIvfTreatmentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TreatmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TreatmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class TreatmentViewHolder(private val binding: ItemIvfTreatmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Because rows are reused, the skeleton is made visible again and the image is reloaded or
         * reset on every bind.
         */
        fun bind(treatment: IVFTreatment) {
            with(binding) {
                tvTreatmentName.text = treatment.treatmentName
                tvTreatmentDescription.text = treatment.description

                treatmentSkeleton.visibility = View.VISIBLE
                treatmentShimmer.visibility = View.VISIBLE
                ShimmerUtils.startShimmer(treatmentShimmer)

                // A null or empty image skips Glide entirely and takes the else branch.
                if (!treatment.image.isNullOrEmpty()) {
                    Glide.with(itemView.context)
                        .load(treatment.image)
                        .listener(object : RequestListener<Drawable> {
                            // Returning false lets Glide show the error icon after the skeleton is
                            // hidden.
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                            ): Boolean {
                                treatmentSkeleton.visibility = View.GONE
                                treatmentShimmer.visibility = View.GONE
                                ShimmerUtils.stopShimmer(treatmentShimmer)
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                            ): Boolean {
                                // The skeleton fades out over 300 ms; its alpha is restored to 1
                                // afterwards so the next bind shows it opaque.
                                treatmentSkeleton.animate().alpha(0f).setDuration(300).withEndAction {
                                    treatmentSkeleton.visibility = View.GONE
                                    treatmentShimmer.visibility = View.GONE
                                    ShimmerUtils.stopShimmer(treatmentShimmer)
                                    treatmentSkeleton.alpha = 1f
                                }.start()
                                // Returning false leaves it to Glide to set the drawable into
                                // ivTreatmentImage.
                                return false
                            }
                        })
                        .placeholder(R.drawable.ivficon)
                        .error(R.drawable.ivficon)
                        .centerCrop()
                        .into(ivTreatmentImage)
                } else {
                    // No image: the skeleton is removed immediately and the fallback icon is
                    // shown.
                    treatmentSkeleton.visibility = View.GONE
                    treatmentShimmer.visibility = View.GONE
                    ShimmerUtils.stopShimmer(treatmentShimmer)
                    // Cancels a load still pending from the row's earlier treatment.
                    Glide.with(ivTreatmentImage.context).clear(ivTreatmentImage)
                    ivTreatmentImage.setImageResource(R.drawable.ivficon)
                }
            }
        }
    }

    private class TreatmentDiffCallback : DiffUtil.ItemCallback<IVFTreatment>() {
        /**
         * Identity is the id; a row with the same id is rebound only when equals finds a change.
         */
        override fun areItemsTheSame(oldItem: IVFTreatment, newItem: IVFTreatment) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: IVFTreatment, newItem: IVFTreatment) = oldItem == newItem
    }
}
