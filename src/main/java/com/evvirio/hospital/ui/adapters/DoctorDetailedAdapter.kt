/*
 * Lists doctors as detailed cards with name, education, specialization, experience, photo and a
 * two-state status label, passing taps to a profile or booking callback. submitList replaces the
 * whole list and redraws all rows, and each bind rewrites every field and listener of the recycled
 * holder.
 */
package com.evvirio.hospital.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.Doctor
import com.evvirio.hospital.databinding.ItemDoctorDetailedBinding
import com.evvirio.hospital.utils.ShimmerUtils
import com.bumptech.glide.Glide

class DoctorDetailedAdapter(
    private val onProfileClick: (Doctor) -> Unit,
    private val onBookClick: (Doctor) -> Unit
) : RecyclerView.Adapter<DoctorDetailedAdapter.ViewHolder>() {

    private var doctors = listOf<Doctor>()

    /**
     * Stores the new list by reference and rebinds every visible row, with no diffing.
     */
    fun submitList(newList: List<Doctor>) {
        doctors = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDoctorDetailedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(doctors[position])
    }

    override fun getItemCount(): Int = doctors.size

    inner class ViewHolder(private val binding: ItemDoctorDetailedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * No try wraps binding or the callbacks here, so an exception in this method, in
         * onBookClick or in onProfileClick reaches the caller.
         */
        fun bind(doctor: Doctor) {
            binding.apply {
                tvDoctorName.text = doctor.name
                tvQualification.text = doctor.education
                tvSpecialization.text = doctor.specialization
                tvExperience.text = doctor.experience
                
                // Shimmer/Skeleton placeholder
                doctorSkeleton.visibility = View.VISIBLE
                // The shimmer is started here and stopped again in the same bind right after the
                // Glide request is issued; doctoricon serves as both placeholder and error image.
                doctorShimmer.visibility = View.VISIBLE
                ShimmerUtils.startShimmer(doctorShimmer)

                // Load image with Glide
                Glide.with(itemView.context)
                    .load(doctor.photoUrl)
                    .placeholder(R.drawable.doctoricon)
                    .error(R.drawable.doctoricon)
                    .into(ivDoctor)
                
                doctorSkeleton.visibility = View.GONE
                doctorShimmer.visibility = View.GONE
                ShimmerUtils.stopShimmer(doctorShimmer)

                // Set availability status
                if (doctor.isAvailable) {
                    tvStatus.text = "Available"
                    tvStatus.setBackgroundResource(R.drawable.bg_status_available)
                } else {
                    tvStatus.text = "On Leave"
                    tvStatus.setBackgroundResource(R.drawable.bg_status_leave)
                }

                // Book button click
                btnBook.setOnClickListener {
                    onBookClick(doctor)
                }

                // Item click - profile callback
                root.setOnClickListener {
                    // Listeners are set again on each bind so the captured doctor matches the row
                    // now shown.
                    onProfileClick(doctor)
                }
            }
        }
    }
}
