/*
 * Shows promotional banners in a RecyclerView, each with a title, an image loaded by Glide and an
 * optional button that reports the banner through onBookClick. submitList swaps in a whole new
 * list and redraws every row. Each bind first cancels the holder's earlier image request and turns
 * on the skeleton, loader and shimmer. It hides them once Glide reports the image ready or failed,
 * or at once when the banner has no image. An image path is either used as an absolute address or
 * appended to RetrofitClient.BASE_URL, and keywords in the title pick a local drawable that serves
 * as placeholder and error image.
 */
package com.evvirio.hospital.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.ApiBanner
import com.evvirio.hospital.data.api.RetrofitClient
import com.evvirio.hospital.utils.ShimmerUtils
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

class BannerAdapter(
    private val onBookClick: (ApiBanner) -> Unit
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * Replaced as a whole by submitList and never changed in place.
     */
    private var banners: List<ApiBanner> = emptyList()

    /**
     * notifyDataSetChanged rebinds every visible holder without diffing, so each call restarts the
     * shimmer and the image load on all visible banners.
     */
    fun submitList(list: List<ApiBanner>) {
        banners = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // The position indexes banners directly, which holds because getItemCount reports that
        // same list's size.
        val banner = banners[position]
        holder.bind(banner)
    }

    override fun getItemCount(): Int = banners.size

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBannerImage: ImageView = itemView.findViewById(R.id.ivBannerImage)
        private val tvBannerTitle: TextView = itemView.findViewById(R.id.tvBannerTitle)
        private val btnBookBanner: MaterialButton = itemView.findViewById(R.id.btnBookBanner)
        /**
         * The loader, skeleton and shimmer are always shown together and hidden together.
         */
        val bannerLoader: ProgressBar = itemView.findViewById(R.id.bannerLoader)
        val bannerSkeleton: View = itemView.findViewById(R.id.bannerSkeleton)
        val bannerShimmer: View = itemView.findViewById(R.id.bannerShimmer)
        /** The image load of the banner last bound here; it is not tied to the view, so it is cleared by hand. */
        private var imageTarget: com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable>? = null

        fun bind(banner: ApiBanner) {
            // Cancelling first stops a load still running for the banner that was last bound here;
            // otherwise its onResourceReady could later put the old image into this row and hide
            // the new banner's loading views early.
            Glide.with(itemView.context).clear(imageTarget)
            imageTarget = null
            // Show shimmer while loading
            bannerSkeleton.visibility = View.VISIBLE
            bannerLoader.visibility = View.VISIBLE
            bannerShimmer.visibility = View.VISIBLE
            // The shimmer starts on every bind and is stopped by whichever ending branch runs:
            // ready, failed, or no image.
            ShimmerUtils.startShimmer(bannerShimmer)
            
            // Set title
            if (!banner.title.isNullOrEmpty()) {
                // A null or empty title hides the view, so no empty gap stays in the layout.
                tvBannerTitle.text = banner.title
                tvBannerTitle.visibility = View.VISIBLE
            } else {
                tvBannerTitle.visibility = View.GONE
            }

            // Load image with Glide
            if (!banner.image.isNullOrEmpty()) {
                // Build full URL for backend images
                val imageUrl = if (banner.image.startsWith("http")) {
                    // Only a value starting with "http" is used as is; a path such as
                    // "/media/a.png" becomes BASE_URL followed by that path.
                    banner.image
                } else {
                    "${RetrofitClient.BASE_URL}${banner.image}"
                }
                
                // Determine appropriate fallback based on title
                val fallbackRes = when {
                    // NICU must be tested before ICU, since "NICU" also contains "ICU". These are
                    // case-insensitive checks; "OT" must stand as a word, so "Hot offers" does not
                    // match it.
                    banner.title?.contains("NICU", ignoreCase = true) == true -> R.drawable.nicuicon
                    banner.title?.contains("ICU", ignoreCase = true) == true -> R.drawable.icuicon
                    banner.title?.let { Regex("\\bOT\\b", RegexOption.IGNORE_CASE).containsMatchIn(it) } == true -> R.drawable.modularoticon
                    // For example, "Modular OT Suite" matches the word check and gets
                    // modularoticon, while a null title makes every check false and falls to
                    // banner_gradient.
                    banner.title?.contains("Pharmacy", ignoreCase = true) == true -> R.drawable.pharmacyicon
                    else -> R.drawable.banner_gradient
                }
                
                // Custom target hides the loading views once the load ends
                imageTarget = Glide.with(itemView.context)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(fallbackRes)
                    .error(fallbackRes)
                    .into(object : com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable>() {
                        // Into returns this target, and it is stored in imageTarget so that the
                        // next bind can clear it.
                        override fun onResourceReady(resource: android.graphics.drawable.Drawable, transition: com.bumptech.glide.request.transition.Transition<in android.graphics.drawable.Drawable>?) {
                            bannerLoader.visibility = View.GONE
                            bannerSkeleton.visibility = View.GONE
                            bannerShimmer.visibility = View.GONE
                            ShimmerUtils.stopShimmer(bannerShimmer)
                            ivBannerImage.setImageDrawable(resource)
                        }
                        
                        // Runs when Glide clears the request, for instance from the clear at the
                        // top of bind, and shows the given placeholder, which may be null and then
                        // empties the image.
                        override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                            ivBannerImage.setImageDrawable(placeholder)
                        }
                        
                        // errorDrawable normally comes from the error drawable given above, and
                        // the setImageResource branch still shows fallbackRes if it arrives null.
                        override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                            bannerLoader.visibility = View.GONE
                            bannerSkeleton.visibility = View.GONE
                            bannerShimmer.visibility = View.GONE
                            ShimmerUtils.stopShimmer(bannerShimmer)
                            if (errorDrawable != null) {
                                ivBannerImage.setImageDrawable(errorDrawable)
                            } else {
                                ivBannerImage.setImageResource(fallbackRes)
                            }
                        }
                    })
            } else {
                // No image URL, use gradient
                bannerLoader.visibility = View.GONE
                // No load is started on this path, so the loading views are hidden at once rather
                // than waiting for a callback.
                bannerSkeleton.visibility = View.GONE
                bannerShimmer.visibility = View.GONE
                ShimmerUtils.stopShimmer(bannerShimmer)
                ivBannerImage.setImageResource(R.drawable.banner_gradient)
            }

            // Show/hide button based on buttonText
            if (!banner.buttonText.isNullOrEmpty()) {
                // The button shows only for a non-empty buttonText, and its click passes the
                // banner bound in this call.
                btnBookBanner.text = banner.buttonText
                btnBookBanner.visibility = View.VISIBLE
                btnBookBanner.setOnClickListener {
                    onBookClick(banner)
                }
            } else {
                btnBookBanner.visibility = View.GONE
            }
        }
    }
}
