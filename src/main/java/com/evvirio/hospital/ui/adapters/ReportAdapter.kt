/*
 * Lists Report items with their title, doctor and date. A tap on a row's view or download button
 * passes that row's report to the matching callback given by the caller.
 */
package com.evvirio.hospital.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.Report

/**
 * Both callbacks receive the Report bound to the tapped row; this adapter performs no viewing or
 * downloading itself.
 */
class ReportAdapter(
    private val onViewClick: (Report) -> Unit,
    private val onDownloadClick: (Report) -> Unit
) : ListAdapter<Report, ReportAdapter.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<Report>() {
        override fun areItemsTheSame(oldItem: Report, newItem: Report): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Report, newItem: Report): Boolean = oldItem == newItem
    }

    /**
     * Each view is looked up once per holder with findViewById and reused across binds.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvReportTitle)
        val tvDoctor: TextView = view.findViewById(R.id.tvDoctorName)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val btnView: Button = view.findViewById(R.id.btnViewReport)
        val btnDownload: Button = view.findViewById(R.id.btnDownload)

        fun bind(report: Report) {
            tvTitle.text = report.title
            // The doctor name is shown with a fixed "By" prefix.
            tvDoctor.text = "By ${report.doctorName}"
            tvDate.text = report.date
            // Listeners are replaced on each bind, so a recycled row reports the report it now
            // shows rather than an earlier one.
            btnView.setOnClickListener { onViewClick(report) }
            btnDownload.setOnClickListener { onDownloadClick(report) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
