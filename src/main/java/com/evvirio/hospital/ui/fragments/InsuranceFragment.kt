/*
 * Shows a screen of insurance providers in three grids (government schemes, insurance companies
 * and TPAs), each cell a logo and a name, with a back button. onCreateView inflates the view
 * binding, onViewCreated wires back navigation and fills the grids, and onDestroyView drops the
 * binding. setupGrids builds three fixed provider lists and hands each to populateGrid, which
 * clears the target grid and adds one inflated item per provider. The binding is valid only
 * between onCreateView and onDestroyView, so all view work happens inside that window.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evvirio.hospital.R
import com.evvirio.hospital.databinding.FragmentInsuranceBinding

class InsuranceFragment : Fragment() {

    /**
     * Holds the binding only while the view exists: set in onCreateView, nulled in onDestroyView
     * so the fragment does not keep a destroyed view hierarchy.
     */
    private var _binding: FragmentInsuranceBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only from view-lifecycle callbacks.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentInsuranceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Runs on every view creation, so the grids are rebuilt after returning from the back
        // stack, when the new binding's grids start empty.
        setupGrids()
    }

    private fun setupGrids() {

        // Government Schemes
        val govSchemes = listOf(
            InsuranceProvider("Ayushman Bharat PMJAY",   R.drawable.ayushman),
            InsuranceProvider("CGHS",      R.drawable.cghs),
            InsuranceProvider("ESIC",      R.drawable.esic),
            InsuranceProvider("CSPDCL",     R.drawable.cspdcl),
            InsuranceProvider("Railway",      R.drawable.railway),
            InsuranceProvider("COAL INDIA",    R.drawable.coalindia)
        )

        // Insurance Companies
        val insuranceCos = listOf(
            InsuranceProvider("Star Health",  R.drawable.star_health),
            InsuranceProvider("Chola MS Health", R.drawable.cholams),

            InsuranceProvider("ICICI Lombard",  R.drawable.icici_lombard),
            InsuranceProvider("Reliance General Insurance", R.drawable.reliance_general),

            InsuranceProvider("Niva Bupa Health", R.drawable.max_bupa),
            InsuranceProvider("Manipal Cigna", R.drawable.manipal),

            InsuranceProvider("HDFC ERGO", R.drawable.hdfc_ergo),
            InsuranceProvider("Bajaj Allianz", R.drawable.bajaj_allianz),

            InsuranceProvider("Tata AIG", R.drawable.tata_aig),
            InsuranceProvider("SBI General", R.drawable.sbigeneral),

            InsuranceProvider("Future Generali", R.drawable.future),
            InsuranceProvider("Magma HDI", R.drawable.magma),

            InsuranceProvider("IFFCO Tokio", R.drawable.iffco),
            InsuranceProvider("Aditya Birla Health",  R.drawable.aditya_birla),

            InsuranceProvider("New India Assurance", R.drawable.new_india),
            InsuranceProvider("United India", R.drawable.united_india),

            InsuranceProvider("Oriental Insurance", R.drawable.oriental)
        )

        // TPAs
        val tpas = listOf(
            InsuranceProvider("Medi Assist",   R.drawable.mediassist),
            InsuranceProvider("Good Health TPA",   R.drawable.good),
            InsuranceProvider("Raksha TPA",    R.drawable.raksha),
            InsuranceProvider("Paramount Health",   R.drawable.paramount),
            InsuranceProvider("East West Assist",     R.drawable.east),
            InsuranceProvider("Vidal Health TPA",    R.drawable.vidal),
            InsuranceProvider("Safeway TPA",   R.drawable.safeway),
            InsuranceProvider("MD India TPA",   R.drawable.mdindia),
            InsuranceProvider("Health India TPA",   R.drawable.health),
            InsuranceProvider("Vipul MedCorp", R.drawable.vipul_medcorp)
        )

        // Cells appear in list order within each grid.
        populateGrid(binding.gridGovSchemes,  govSchemes)
        populateGrid(binding.gridInsuranceCos, insuranceCos)
        populateGrid(binding.gridTPAs,         tpas)
    }

    private fun populateGrid(grid: GridLayout, providers: List<InsuranceProvider>) {
        // Clearing first keeps a repeat call from adding a second set of cells.
        grid.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        providers.forEach { p ->
            val item = inflater.inflate(R.layout.item_insurance_provider, grid, false)
            item.findViewById<TextView>(R.id.tvProviderName).text    = p.name
            val ivLogo = item.findViewById<ImageView>(R.id.ivProviderLogo)
            ivLogo.setImageResource(p.logoResId)
            // Dropping the tint list and color filter lets each logo keep its own colors even if
            // the item layout or theme tints the ImageView.
            ivLogo.imageTintList = null  // remove any tint
            ivLogo.clearColorFilter()
            val lp = GridLayout.LayoutParams().apply {
                // Width 0 with column weight 1 makes the cells in a row split the free width
                // equally, e.g. with three columns each takes about a third, minus margins.
                width  = 0
                height = GridLayout.LayoutParams.WRAP_CONTENT
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                // These margins are raw pixels, not dp, so the gap varies with screen density.
                setMargins(4, 4, 4, 4)
            }
            item.layoutParams = lp
            grid.addView(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * logoResId is a drawable resource id, passed straight to setImageResource.
     */
    data class InsuranceProvider(val name: String, val logoResId: Int)
}
