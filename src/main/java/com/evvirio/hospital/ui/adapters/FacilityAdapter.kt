/*
 * Shows facilities from the API as rows with a name and an icon, and reports a tap through
 * onFacilityClick. submitList replaces the list and redraws every row, and bind resolves the icon
 * address and loads it with Glide.
 */
package com.evvirio.hospital.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.ApiFacility
import com.evvirio.hospital.data.api.RetrofitClient
import com.evvirio.hospital.databinding.ItemFacilityHomeBinding
import com.evvirio.hospital.utils.ErrorImageDrawable
import com.bumptech.glide.Glide

class FacilityAdapter(
    private val onFacilityClick: (ApiFacility) -> Unit
) : RecyclerView.Adapter<FacilityAdapter.FacilityViewHolder>() {

    private var facilities: List<ApiFacility> = emptyList()

    /**
     * Full replace and full redraw; the list is kept by reference, not copied.
     */
    fun submitList(newList: List<ApiFacility>) {
        facilities = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilityViewHolder {
        val binding = ItemFacilityHomeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FacilityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FacilityViewHolder, position: Int) {
        holder.bind(facilities[position])
    }

    override fun getItemCount(): Int = facilities.size

    inner class FacilityViewHolder(private val binding: ItemFacilityHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(fac: ApiFacility) {
            binding.tvFacilityName.text = fac.facilityName
            
            // Load image (backend URL + icon path)
            if (!fac.icon.isNullOrEmpty()) {
                // An icon starting with http, which also covers https, is used as a full URL;
                // anything else is appended to RetrofitClient.BASE_URL as is, with no slash added
                // or removed, so icon uploads/a.png becomes BASE_URL followed directly by
                // uploads/a.png.
                val iconUrl = if (fac.icon?.startsWith("http") == true) fac.icon
                else RetrofitClient.BASE_URL + fac.icon
                
                // icuicon shows while loading, and ErrorImageDrawable if the request fails.
                Glide.with(binding.ivFacilityIcon.context)
                    .load(iconUrl)
                    .placeholder(R.drawable.icuicon)
                    .error(ErrorImageDrawable(binding.ivFacilityIcon.context))
                    .into(binding.ivFacilityIcon)
            } else {
                // A null or empty icon uses the bundled icuicon directly, with no Glide request;
                // a load still pending from the row's earlier facility is cancelled first.
                Glide.with(binding.ivFacilityIcon.context).clear(binding.ivFacilityIcon)
                binding.ivFacilityIcon.setImageResource(R.drawable.icuicon)
            }

            // The listener is replaced on each bind, so a tap reports the facility this row shows
            // now.
            binding.root.setOnClickListener { onFacilityClick(fac) }
        }
    }
}
