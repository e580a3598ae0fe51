/*
 * Displays ApiFacilityGallery entries as labelled image tiles. It extends ListAdapter, so DiffUtil
 * works out which rows changed when a new list is submitted. Each bind resets the row to its
 * shimmering skeleton, builds a full URL from the item's image path and starts a Glide load. The
 * load's listener removes the skeleton with a fade on success, or at once on failure.
 * GalleryDiffCallback decides row identity from the image path alone.
 */
package com.evvirio.hospital.ui.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.data.api.ApiFacilityGallery
import com.evvirio.hospital.data.api.RetrofitClient
import com.evvirio.hospital.databinding.ItemGalleryBinding
import com.evvirio.hospital.utils.ErrorImageDrawable
import com.evvirio.hospital.utils.ShimmerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Shows a facility's gallery images with their titles, using the skeleton-then-image pattern of
 * the other image rows.
 */
class GalleryAdapter :
    ListAdapter<ApiFacilityGallery, GalleryAdapter.GalleryViewHolder>(GalleryDiffCallback()) {

    /**
     * Inflated with the RecyclerView as parent so the row's layout params apply, but not attached,
     * because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = ItemGalleryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GalleryViewHolder(private val binding: ItemGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ApiFacilityGallery) {
            with(binding) {
                // A null title becomes an empty label, so a recycled row never keeps the previous
                // item's text.
                tvGalleryLabel.text = item.title ?: ""

                // A recycled holder may have hidden the skeleton, so it is shown again.
                gallerySkeleton.visibility = View.VISIBLE
                galleryShimmer.visibility = View.VISIBLE
                ShimmerUtils.startShimmer(galleryShimmer)

                // Relative paths are added to BASE_URL, as for the facility's main image.
                val image = item.image
                // Example: "gallery/1.jpg" becomes RetrofitClient.BASE_URL followed by that path.
                // A value starting with http, which also covers https, is used as it is, and a
                // null or empty value is passed on unchanged.
                val url = if (image.isNullOrEmpty() || image.startsWith("http")) image
                else RetrofitClient.BASE_URL + image

                Glide.with(itemView.context)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                        ): Boolean {
                            ShimmerUtils.hideShimmerImmediate(gallerySkeleton, galleryShimmer)
                            // Returning false lets Glide go on to put the ErrorImageDrawable into
                            // the image view; the listener only handles the skeleton.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            ShimmerUtils.hideShimmerWithFade(gallerySkeleton, galleryShimmer)
                            // Returning false lets Glide set the loaded drawable itself; the fade
                            // only removes the skeleton over it.
                            return false
                        }
                    })
                    .error(ErrorImageDrawable(itemView.context))
                    .centerCrop()
                    .into(ivGalleryImage)
            }
        }
    }

    /**
     * Gallery items carry no id, so rows are matched by image path.
     */
    private class GalleryDiffCallback : DiffUtil.ItemCallback<ApiFacilityGallery>() {
        /**
         * Two entries with the same image path, including two with none, count as the same row.
         * areContentsTheSame then uses equals to decide whether that row is rebound.
         */
        override fun areItemsTheSame(oldItem: ApiFacilityGallery, newItem: ApiFacilityGallery) = oldItem.image == newItem.image
        override fun areContentsTheSame(oldItem: ApiFacilityGallery, newItem: ApiFacilityGallery) = oldItem == newItem
    }
}
