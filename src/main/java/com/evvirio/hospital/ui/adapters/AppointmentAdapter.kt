/*
 * Shows appointments as cards in a RecyclerView and hands every button press back to the caller
 * through onActionClick, together with the appointment and an action label. ListAdapter uses
 * DiffCallback to work out which rows changed when a new list arrives, then calls onBindViewHolder
 * for those rows. Each bind fills the doctor photo, the status badge colours, the ID, the date and
 * time, and three action buttons. The tabType value is fixed at construction and decides whether
 * the receipt button appears.
 */
package com.evvirio.hospital.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.Appointment
import com.google.android.material.button.MaterialButton

/**
 * onActionClick receives one of the labels "View Details", "Download Receipt", "Cancel" or "Book
 * Again", so changing a label here changes the string the caller gets.
 */
class AppointmentAdapter(
    private val tabType: Int,
    private val onActionClick: (Appointment, String) -> Unit
) : ListAdapter<Appointment, AppointmentAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Rows are matched by id, so an appointment whose other fields change keeps its row and is
     * rebound in place; the contents check relies on Appointment's equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<Appointment>() {
        override fun areItemsTheSame(oldItem: Appointment, newItem: Appointment) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Appointment, newItem: Appointment) = oldItem == newItem
    }

    /**
     * Views are looked up once per holder, so rebinding a recycled row on scroll does not repeat
     * findViewById.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDoctorName: TextView = view.findViewById(R.id.tvDoctorName)
        val ivDoctorImage: ImageView = view.findViewById(R.id.ivDoctorImage)
        val tvDepartment: TextView = view.findViewById(R.id.tvDepartment)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val tvAppointmentId: TextView = view.findViewById(R.id.tvAppointmentId)
        val btnAction1: MaterialButton = view.findViewById(R.id.btnAction1)
        val btnAction2: MaterialButton = view.findViewById(R.id.btnAction2)
        val btnAction3: MaterialButton = view.findViewById(R.id.btnAction3)
        val viewStatusIndicator: View = view.findViewById(R.id.viewStatusIndicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_appointment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val appointment = getItem(position)
        val context = holder.itemView.context

        // Load Doctor Image
        if (!appointment.doctorPhotoUrl.isNullOrEmpty()) {
            com.bumptech.glide.Glide.with(context)
                .load(appointment.doctorPhotoUrl)
                .placeholder(R.drawable.ic_doctor_placeholder)
                .circleCrop()
                .into(holder.ivDoctorImage)
        } else {
            // A recycled holder may still show or be loading an earlier doctor's photo, so that
            // load is cancelled and the placeholder is set explicitly.
            com.bumptech.glide.Glide.with(context).clear(holder.ivDoctorImage)
            holder.ivDoctorImage.setImageResource(R.drawable.ic_doctor_placeholder)
        }

        // Configure Visuals based on status
        val statusLower = appointment.status.lowercase()
        // Status is matched after lowercasing, so "Confirmed" and "CONFIRMED" both get the teal
        // pair, while an unlisted status such as "no-show" falls to gray.
        val (bgColor, textColor) = when(statusLower) {
            "booked", "confirmed", "scheduled", "paid", "approved" -> Pair("#E0F2F1", "#00897B") // Teal
            "completed" -> Pair("#E3F2FD", "#1E88E5") // Blue
            "pending" -> Pair("#FFF3E0", "#FB8C00") // Orange
            "rejected", "cancelled" -> Pair("#FFEBEE", "#E53935") // Red
            else -> Pair("#F3F4F6", "#6B7280") // Gray
        }

        try {
            // Only the first character is uppercased, so "pending" shows as "Pending" and "PAID"
            // stays "PAID".
            holder.tvStatus.text = appointment.status.replaceFirstChar { it.uppercase() }
            // Tinting keeps the badge's own background shape and only recolours it; the side
            // indicator uses the darker text colour.
            holder.tvStatus.backgroundTintList = android.content.res.ColorStateList.valueOf(Color.parseColor(bgColor))
            holder.tvStatus.setTextColor(Color.parseColor(textColor))
            
            // Set indicator color based on status
            holder.viewStatusIndicator.setBackgroundColor(Color.parseColor(textColor))
        } catch (e: Exception) {
            // Invalid colors are ignored
        }

        // The ID label below prefers uniqueId and falls back to id only when uniqueId is null.
        holder.tvDoctorName.text = appointment.doctorName
        holder.tvDepartment.text = appointment.department
        
        // ID
        holder.tvAppointmentId.text = "ID: ${appointment.uniqueId ?: appointment.id}"

        // Date & Time
        holder.tvDate.text = "${appointment.date} · ${appointment.time}"

        // Configure Actions based on tab
        
        // Reset visibility
        holder.btnAction3.visibility = View.GONE
        
        // Always show View Details as Primary (Button 1)
        holder.btnAction1.text = "View Details"
        holder.btnAction1.visibility = View.VISIBLE
        // The listener captures this row's appointment, so it is replaced on every bind to keep a
        // recycled holder from acting on an earlier item.
        holder.btnAction1.setOnClickListener { onActionClick(appointment, "View Details") }

        // Button 2: Download Receipt or Hide
        if (tabType == 2) {
            // When tabType is 2 the receipt button is hidden, and any other value shows it.
            holder.btnAction2.visibility = View.GONE
        } else {
            holder.btnAction2.visibility = View.VISIBLE
            // Text, enabled state and alpha are set in both branches, so a recycled row does not
            // keep "Download" from an earlier item that had a receipt.
            if (!appointment.receiptUrl.isNullOrEmpty()) {
                holder.btnAction2.text = "Download"
                holder.btnAction2.isEnabled = true
                holder.btnAction2.alpha = 1.0f
            } else {
                holder.btnAction2.text = "Receipt N/A"
                holder.btnAction2.isEnabled = false
                holder.btnAction2.alpha = 0.5f
            }
            // The label passed on is "Download Receipt" even though the button reads "Download".
            holder.btnAction2.setOnClickListener { onActionClick(appointment, "Download Receipt") }
        }

        // Button 3: Cancel while the appointment is upcoming, Book Again once it is past
        val action3 = if (appointment.isUpcoming) "Cancel" else "Book Again"
        // The same string serves as the button text and as the action passed to the callback: an
        // upcoming appointment gives "Cancel" and any other gives "Book Again".
        holder.btnAction3.text = action3
        holder.btnAction3.visibility = View.VISIBLE
        holder.btnAction3.setOnClickListener { onActionClick(appointment, action3) }
    }
}
