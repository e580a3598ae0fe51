/*
 * Shows IVF patient testimonials in a RecyclerView, binding each IVFTestimonial's text and a
 * thumbnail into an ItemIvfTestimonialBinding row. ListAdapter compares submitted lists through
 * TestimonialDiffCallback, and onBindViewHolder passes each item to TestimonialViewHolder.bind.
 * Each bind first shows a shimmering skeleton, then picks an image source: the testimonial's own
 * image, or else a YouTube thumbnail built from videoUrl. The skeleton is hidden when Glide
 * succeeds or fails, or at once when there is nothing to load. Rows with a videoUrl show a play
 * icon and open the video when tapped.
 */
package com.evvirio.hospital.ui.adapters

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.IVFTestimonial
import com.evvirio.hospital.databinding.ItemIvfTestimonialBinding
import com.evvirio.hospital.utils.ShimmerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * ListAdapter holds the current list; callers replace it with submitList, and only rows whose id
 * or contents changed are rebound.
 */
class IVFTestimonialAdapter :
    ListAdapter<IVFTestimonial, IVFTestimonialAdapter.TestimonialViewHolder>(TestimonialDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestimonialViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the root's layout params resolve against it.
        val binding = ItemIvfTestimonialBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TestimonialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TestimonialViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class TestimonialViewHolder(private val binding: ItemIvfTestimonialBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rows are recycled, so this method sets every piece of view state it uses on each call:
         * skeleton visibility, image, play icon and click listener.
         */
        fun bind(testimonial: IVFTestimonial) {
            with(binding) {
                tvPatientName.text = testimonial.patientName
                // The message is wrapped in literal double quotes, and the treatment gets a fixed
                // prefix, so an empty treatmentType still shows the prefix.
                tvTestimonialMessage.text = "\"${testimonial.testimonialMessage}\""
                tvTreatmentType.text = "Treatment: ${testimonial.treatmentType}"
                tvYear.text = testimonial.year

                // --- 1. Setup Shimmer ---
                testimonialSkeleton.visibility = View.VISIBLE
                testimonialShimmer.visibility = View.VISIBLE
                ShimmerUtils.startShimmer(testimonialShimmer)

                // --- 2. Load Image/Video Thumbnail ---
                val imageUrl = if (!testimonial.image.isNullOrEmpty()) {
                    testimonial.image
                } else if (!testimonial.videoUrl.isNullOrEmpty()) {
                    "https://img.youtube.com/vi/${testimonial.videoUrl}/hqdefault.jpg"
                } else null

                // imageUrl is the image when that is non-empty. Otherwise a non-empty videoUrl is
                // inserted as the video id into the YouTube hqdefault thumbnail path. With both
                // null or empty it is null and the else branch runs.
                if (imageUrl != null) {
                    Glide.with(itemView.context)
                        .load(imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            // Returning false lets Glide go on to show the error drawable; the
                            // skeleton is hidden at once, without a fade.
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                            ): Boolean {
                                testimonialSkeleton.visibility = View.GONE
                                testimonialShimmer.visibility = View.GONE
                                ShimmerUtils.stopShimmer(testimonialShimmer)
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                            ): Boolean {
                                // The skeleton fades out over 300 ms before it is hidden. Alpha is
                                // reset to 1 in the end action because the next bind only sets the
                                // skeleton VISIBLE and would otherwise show it fully transparent.
                                testimonialSkeleton.animate().alpha(0f).setDuration(300).withEndAction {
                                    testimonialSkeleton.visibility = View.GONE
                                    testimonialShimmer.visibility = View.GONE
                                    ShimmerUtils.stopShimmer(testimonialShimmer)
                                    testimonialSkeleton.alpha = 1f
                                }.start()
                                // Returning false lets Glide put the loaded drawable into
                                // ivPatientImage as usual.
                                return false
                            }
                        })
                        .placeholder(R.drawable.ivficon)
                        .error(R.drawable.ivficon)
                        .centerCrop()
                        .into(ivPatientImage)
                } else {
                    // With no image source, the skeleton is dropped right away and the fallback
                    // icon is shown.
                    testimonialSkeleton.visibility = View.GONE
                    testimonialShimmer.visibility = View.GONE
                    ShimmerUtils.stopShimmer(testimonialShimmer)
                    // Cancels a load still pending from the row's earlier testimonial.
                    Glide.with(ivPatientImage.context).clear(ivPatientImage)
                    ivPatientImage.setImageResource(R.drawable.ivficon)
                }

                // --- 3. Play Icon & Click ---
                ivPlayIcon.visibility = if (!testimonial.videoUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The listener is set on every row; for a row without a videoUrl a tap does
                // nothing. The check reads the testimonial captured by this bind.
                root.setOnClickListener {
                    if (!testimonial.videoUrl.isNullOrEmpty()) {
                        // Open the YouTube video
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=${testimonial.videoUrl}"))
                        // ACTION_VIEW with a web URL is handled by whatever app claims it, such as
                        // a browser or a YouTube app.
                        itemView.context.startActivity(intent)
                    }
                }
            }
        }
    }

    private class TestimonialDiffCallback : DiffUtil.ItemCallback<IVFTestimonial>() {
        /**
         * Rows are matched by id, and a matched row is rebound only when equals reports a
         * difference.
         */
        override fun areItemsTheSame(oldItem: IVFTestimonial, newItem: IVFTestimonial) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: IVFTestimonial, newItem: IVFTestimonial) = oldItem == newItem
    }
}
