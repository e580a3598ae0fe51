/*
 * Displays IVFGallery images from a list that the caller replaces as a whole through updateData.
 * Each bind shows the row's shimmering skeleton, then loads the item's image with Glide, with
 * ivficon as both the in-progress and the failure image. The load listener hides the skeleton with
 * a fade once the image arrives, or immediately if the load fails.
 */
package com.evvirio.hospital.ui.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.IVFGallery
import com.evvirio.hospital.databinding.ItemIvfGalleryBinding
import com.evvirio.hospital.utils.ShimmerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Shows the IVF baby gallery images with the same skeleton-then-image pattern as the treatment
 * rows.
 */
class IVFGalleryAdapter(
    private var items: List<IVFGallery>
) : RecyclerView.Adapter<IVFGalleryAdapter.GalleryViewHolder>() {

    /**
     * Stores the given list itself, not a copy, and redraws every row because no per-item
     * difference is worked out.
     */
    fun updateData(newList: List<IVFGallery>) {
        items = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = ItemIvfGalleryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // items is read by position, so its size must not change without a notify call, or a
        // position can fall outside the list.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class GalleryViewHolder(private val binding: ItemIvfGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IVFGallery) {
            with(binding) {
                // A recycled holder may have hidden the skeleton, so it is shown again.
                gallerySkeleton.visibility = View.VISIBLE
                galleryShimmer.visibility = View.VISIBLE
                ShimmerUtils.startShimmer(galleryShimmer)

                // item.image goes to Glide as it is, with no base-URL prefixing, unlike
                // GalleryAdapter.
                Glide.with(itemView.context)
                    .load(item.image)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                        ): Boolean {
                            ShimmerUtils.hideShimmerImmediate(gallerySkeleton, galleryShimmer)
                            // Returning false lets Glide still put the ivficon error image in
                            // place once the skeleton is gone.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            ShimmerUtils.hideShimmerWithFade(gallerySkeleton, galleryShimmer)
                            return false
                        }
                    })
                    .placeholder(R.drawable.ivficon)
                    .error(R.drawable.ivficon)
                    .centerCrop()
                    .into(ivGalleryImage)
            }
        }
    }
}
