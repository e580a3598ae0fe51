/*
 * Renders VisitingDoctor cards from a list swapped in through submitList, which redraws all rows.
 * Each bind fills the name, specialization and visit date, shows the shimmer skeleton, then picks
 * the photo. A non-empty photoUrl is loaded by Glide with a circular crop, and the load listener
 * removes the skeleton. Otherwise the skeleton goes at once and a local drawable is set. Card taps
 * and book-button taps each call their own callback with the bound doctor.
 */
package com.evvirio.hospital.ui.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.VisitingDoctor
import com.evvirio.hospital.databinding.ItemVisitingDoctorBinding
import com.evvirio.hospital.utils.ErrorImageDrawable
import com.evvirio.hospital.utils.ShimmerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Shows visiting doctor cards; a tap on the card goes to onDoctorClick, the book button to
 * onBookClick.
 */
class VisitingDoctorAdapter(
    private val onDoctorClick: (VisitingDoctor) -> Unit,
    private val onBookClick: (VisitingDoctor) -> Unit
) : RecyclerView.Adapter<VisitingDoctorAdapter.VisitingViewHolder>() {

    /**
     * Starts empty, so no rows show until submitList is called.
     */
    private var doctors: List<VisitingDoctor> = emptyList()

    /**
     * Shares its name with ListAdapter's method but does no diffing: the list reference is
     * replaced and every row is rebound.
     */
    fun submitList(newList: List<VisitingDoctor>) {
        doctors = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitingViewHolder {
        val binding = ItemVisitingDoctorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VisitingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VisitingViewHolder, position: Int) {
        holder.bind(doctors[position])
    }

    override fun getItemCount(): Int = doctors.size

    inner class VisitingViewHolder(private val binding: ItemVisitingDoctorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(doctor: VisitingDoctor) {
            binding.apply {
                tvVisitingDrName.text = doctor.name
                tvVisitingDrSpecialization.text = doctor.specialization
                chipVisitDate.text = doctor.visitDate

                // The skeleton is shown again on every bind because a recycled holder may have
                // hidden it.
                visitingSkeleton.visibility = View.VISIBLE
                visitingShimmer.visibility = View.VISIBLE
                ShimmerUtils.startShimmer(visitingShimmer)

                // Photo URL first, then bundled resource, then placeholder
                if (!doctor.photoUrl.isNullOrEmpty()) {
                    Glide.with(ivVisitingDoctor.context)
                        .load(doctor.photoUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                            ): Boolean {
                                ShimmerUtils.hideShimmerImmediate(visitingSkeleton, visitingShimmer)
                                // Returning false lets Glide place ErrorImageDrawable; a failed
                                // photo load does not fall back to imageResId.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                            ): Boolean {
                                ShimmerUtils.hideShimmerWithFade(visitingSkeleton, visitingShimmer)
                                return false
                            }
                        })
                        .error(ErrorImageDrawable(ivVisitingDoctor.context))
                        .circleCrop()
                        .into(ivVisitingDoctor)
                } else {
                    ShimmerUtils.hideShimmerImmediate(visitingSkeleton, visitingShimmer)
                    // Cancels a photo load still pending from the doctor this row showed before.
                    Glide.with(ivVisitingDoctor.context).clear(ivVisitingDoctor)
                    // Example: an imageResId of 0 means there is no bundled picture, so
                    // ic_doctor_placeholder is shown; any other value is used as a drawable id.
                    ivVisitingDoctor.setImageResource(
                        if (doctor.imageResId != 0) doctor.imageResId else R.drawable.ic_doctor_placeholder
                    )
                }

                // Listeners are replaced on each bind, so a tap reports the doctor now shown.
                root.setOnClickListener { onDoctorClick(doctor) }
                btnBookVisiting.setOnClickListener { onBookClick(doctor) }
            }
        }
    }
}
