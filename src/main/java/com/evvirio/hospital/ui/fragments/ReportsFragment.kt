/*
 * Lists the signed-in user's reports and filters them locally as the search text changes. The full
 * list from the shared view model is kept in allReports. showReports recomputes the visible subset
 * and the empty state from that list and the query. The adapter's two click callbacks either open
 * the report's URL in another app or enqueue it with the system DownloadManager. A report without
 * a URL only shows a toast.
 */
package com.evvirio.hospital.ui.fragments

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvirio.hospital.data.models.Report
import com.evvirio.hospital.databinding.FragmentReportsBinding
import com.evvirio.hospital.ui.adapters.ReportAdapter
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel

class ReportsFragment : Fragment() {

    private var _binding: FragmentReportsBinding? = null
    private val binding get() = _binding!!
    private val viewModel: MainViewModel by activityViewModels()

    private lateinit var adapter: ReportAdapter
    /**
     * Last list received; searching filters this copy, so typing sends no new request. It is
     * emptied on Error and NoInternet.
     */
    private var allReports: List<Report> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the text listener or observer can call showReports, since adapter is
        // lateinit.
        adapter = ReportAdapter(onViewClick = ::viewReport, onDownloadClick = ::downloadReport)
        binding.rvReports.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReports.adapter = adapter

        binding.etSearchReports.doAfterTextChanged { showReports() }

        viewModel.reports.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state is ApiState.Loading) View.VISIBLE else View.GONE
            when (state) {
                is ApiState.Success -> {
                    // Builds each Report by position, so the argument order must follow Report's
                    // constructor.
                    allReports = state.data.map {
                        Report(it.id, it.title, it.doctorName, it.reportDate, it.reportUrl, it.reportType, it.description)
                    }
                    showReports()
                }
                is ApiState.Error -> {
                    // Clearing the list keeps an old result from staying on screen next to the
                    // error.
                    allReports = emptyList()
                    showReports()
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                }
                is ApiState.NoInternet -> {
                    allReports = emptyList()
                    showReports()
                    Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
        // Requested after the observer is registered. Because the view model is shared, the
        // observer may first receive the previous result.
        viewModel.loadReports(SessionManager.getUserId())
    }

    /** The reports whose title, doctor or type holds the search text, or the empty state. */
    private fun showReports() {
        val query = binding.etSearchReports.text.toString().trim()
        val shown = allReports.filter {
            // An empty query keeps every report. Otherwise the match ignores case, e.g. "card"
            // matches a type of "Cardiology".
            query.isEmpty() || listOf(it.title, it.doctorName, it.type).any { field -> field.contains(query, ignoreCase = true) }
        }
        adapter.submitList(shown)
        // While loading, the empty message stays hidden even with no rows, so it does not flash
        // before data arrives.
        val empty = shown.isEmpty() && viewModel.reports.value !is ApiState.Loading
        binding.tvEmptyReports.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rvReports.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun viewReport(report: Report) {
        // A null URL shows the toast and returns at once.
        val url = report.reportUrl ?: return showUnavailable()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun downloadReport(report: Report) {
        val url = report.reportUrl ?: return showUnavailable()
        // The file name is title plus date with each run of non-alphanumerics turned into one
        // underscore. For example, "Blood Test" and "05 Jan" give "Blood_Test_05_Jan", with no
        // extension added.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(report.title)
            .setDescription("Report by ${report.doctorName}")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "${report.title} ${report.date}".replace(Regex("[^A-Za-z0-9]+"), "_")
            )
        // The system service performs the download outside this fragment; the toast below only
        // confirms the enqueue.
        val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
        Toast.makeText(requireContext(), "Downloading ${report.title}", Toast.LENGTH_SHORT).show()
    }

    private fun showUnavailable() {
        Toast.makeText(requireContext(), "Report file not available yet", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; binding must not be read after this.
        _binding = null
    }
}
