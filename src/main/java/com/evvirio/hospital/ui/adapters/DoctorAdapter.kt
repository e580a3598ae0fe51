/*
 * Shows a list of doctors as rows with name, specialization, rating, photo and an availability
 * badge, and passes taps to the two callbacks given at construction. submitList swaps in a whole
 * new list and redraws every row, and onBindViewHolder hands each doctor to DoctorViewHolder.bind.
 * Each bind shows a shimmer skeleton over the photo, picks one of three image sources and hides
 * the skeleton once that source is settled. Exceptions while binding or inside a callback are
 * printed and swallowed.
 */
package com.evvirio.hospital.ui.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.Doctor
import com.evvirio.hospital.databinding.ItemDoctorBinding
import com.evvirio.hospital.utils.ErrorImageDrawable
import com.evvirio.hospital.utils.ShimmerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DoctorAdapter(
    private val onViewProfileClick: (Doctor) -> Unit,
    private val onBookClick: (Doctor) -> Unit
) : RecyclerView.Adapter<DoctorAdapter.DoctorViewHolder>() {

    /**
     * Kept by reference from the last submitList call; until then it is empty and the list shows
     * no rows.
     */
    private var doctors: List<Doctor> = emptyList()

    /**
     * Replaces the list wholesale and notifies a full data change, so every visible row is
     * rebound; no item-level diff is computed, and passing the same instance again still redraws
     * everything.
     */
    fun submitList(newList: List<Doctor>) {
        doctors = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorViewHolder {
        val binding = ItemDoctorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DoctorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DoctorViewHolder, position: Int) {
        holder.bind(doctors[position])
    }

    override fun getItemCount(): Int = doctors.size

    inner class DoctorViewHolder(private val binding: ItemDoctorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind rewrites text, image, badge and all three click listeners, because a recycled
         * holder still shows the previous doctor; an exception is printed and the row is left as
         * far as binding got.
         */
        fun bind(doctor: Doctor) {
            try {
                binding.apply {
                    tvDoctorName.text = doctor.name
                    tvSpecialization.text = doctor.specialization
                    tvDepartment.text = ""
                    
                    // A null rating shows the fixed text 4.5 rather than an empty field.
                    tvRating.text = doctor.rating ?: "4.5"
                    
                    // Shimmer/Skeleton placeholder shown until image is ready
                    doctorSkeleton.visibility = View.VISIBLE
                    // Made visible on each bind because a recycled row may have hidden them for
                    // its previous doctor; every image branch below hides them again.
                    doctorShimmer.visibility = View.VISIBLE
                    ShimmerUtils.startShimmer(doctorShimmer)

                    // Photo URL first, then bundled resource, then placeholder
                    if (!doctor.photoUrl.isNullOrEmpty()) {
                        Glide.with(ivDoctor.context)
                            .load(doctor.photoUrl)
                            .listener(object : RequestListener<Drawable> {
                                // Hides the skeleton at once; returning false lets Glide go on to
                                // put the ErrorImageDrawable set below into ivDoctor.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    doctorSkeleton.visibility = View.GONE
                                    doctorShimmer.visibility = View.GONE
                                    ShimmerUtils.stopShimmer(doctorShimmer)
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Fades the skeleton over 300 ms and only then hides both
                                    // views and stops the shimmer; alpha goes back to 1 so the
                                    // next bind, which only toggles visibility, shows the skeleton
                                    // fully opaque, and returning false lets Glide set the image
                                    // itself.
                                    doctorSkeleton.animate().alpha(0f).setDuration(300).withEndAction {
                                        doctorSkeleton.visibility = View.GONE
                                        doctorShimmer.visibility = View.GONE
                                        ShimmerUtils.stopShimmer(doctorShimmer)
                                        doctorSkeleton.alpha = 1f
                                    }.start()
                                    return false
                                }
                            })
                            .error(ErrorImageDrawable(ivDoctor.context))
                            .circleCrop()
                            .into(ivDoctor)
                    } else if (doctor.imageResId != 0) {
                        // A nonzero imageResId is used only when there is no photo URL; the
                        // skeleton goes at once since a bundled resource needs no loading.
                        doctorSkeleton.visibility = View.GONE
                        doctorShimmer.visibility = View.GONE
                        ShimmerUtils.stopShimmer(doctorShimmer)
                        // Cancels a photo load still pending from the doctor this row showed before.
                        Glide.with(ivDoctor.context).clear(ivDoctor)
                        ivDoctor.setImageResource(doctor.imageResId)
                    } else {
                        // fallback to app drawable
                        Glide.with(ivDoctor.context)
                            .load(R.drawable.ic_doctor_placeholder)
                            .circleCrop()
                            .into(ivDoctor)
                        
                        // The skeleton is hidden right after the placeholder request is issued,
                        // without waiting for Glide to deliver it.
                        doctorSkeleton.visibility = View.GONE
                        doctorShimmer.visibility = View.GONE
                        ShimmerUtils.stopShimmer(doctorShimmer)
                    }

                    // Setup availability badge
                    setupAvailabilityBadge(doctor)

                    // Click listeners
                    btnViewProfile.setOnClickListener { 
                        // The click runs after bind has returned, so the outer try in bind cannot
                        // catch a callback exception; each listener has its own.
                        try {
                            onViewProfileClick(doctor) 
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    btnBook.setOnClickListener { 
                        try {
                            onBookClick(doctor) 
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // A tap anywhere else on the row does the same as btnViewProfile and opens the
                    // profile.
                    root.setOnClickListener { 
                        try {
                            onViewProfileClick(doctor) 
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * isAvailable is tested first, so a doctor flagged both available and visiting gets the
         * available style, and one with neither flag gets the unavailable style; each style sets
         * text, text color, badge background and dot color from its own color pair.
         */
        private fun setupAvailabilityBadge(doctor: Doctor) {
            try {
                binding.apply {
                    val context = root.context
                    if (doctor.isAvailable) {
                        tvAvailability.text = "आज उपलब्ध"
                        tvAvailability.setTextColor(context.getColor(R.color.status_available))
                        layoutAvailability.setBackgroundColor(context.getColor(R.color.status_available_bg))
                        viewAvailabilityDot.setBackgroundColor(context.getColor(R.color.status_available))
                    } else if (doctor.isVisiting) {
                        tvAvailability.text = "Visiting Doctor"
                        tvAvailability.setTextColor(context.getColor(R.color.status_visiting))
                        layoutAvailability.setBackgroundColor(context.getColor(R.color.status_visiting_bg))
                        viewAvailabilityDot.setBackgroundColor(context.getColor(R.color.status_visiting))
                    } else {
                        tvAvailability.text = "छुट्टी"
                        tvAvailability.setTextColor(context.getColor(R.color.status_unavailable))
                        layoutAvailability.setBackgroundColor(context.getColor(R.color.status_unavailable_bg))
                        viewAvailabilityDot.setBackgroundColor(context.getColor(R.color.status_unavailable))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
