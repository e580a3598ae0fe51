/*
 * Hosts the app's bottom-navigation shell and shows a no-internet overlay. onCreate builds the
 * view binding, starts watching connectivity, and wires the bottom bar and FAB to the navigation
 * controller found in the NavHostFragment. The overlay is the state shared between paths: the
 * retry button and the network collector both hide it and call the view model's loadAll to reload
 * data. The home tab is routed by hand, while other tabs go through NavigationUI.
 */
package com.evvirio.hospital.ui.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.evvirio.hospital.R
import com.evvirio.hospital.databinding.ActivityMainBinding
import com.evvirio.hospital.utils.NetworkMonitor
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.viewmodel.MainViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    /**
     * Stays null when the NavHostFragment is missing, so every later use goes through a null
     * check.
     */
    private var navController: NavController? = null

    private val viewModel: MainViewModel by viewModels()
    private lateinit var networkMonitor: NetworkMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SessionManager.init(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.setContext(this)
        networkMonitor = NetworkMonitor(this)
        // Must follow the binding assignment, because the collector touches overlay views as soon
        // as the flow emits.
        observeNetwork()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment

        if (navHostFragment != null) {
            navController = navHostFragment.navController
            binding.bottomNavigation.setupWithNavController(navController!!)

            // Replaces the selection listener installed by setupWithNavController, so that home
            // can be special-cased.
            binding.bottomNavigation.setOnItemSelectedListener { item ->
                val navCtrl = navController ?: return@setOnItemSelectedListener false

                if (item.itemId == R.id.navigation_home) {
                    // Return to home and clear everything above it in the graph
                    navCtrl.navigate(
                        R.id.navigation_home,
                        null,
                        navOptions {
                            // Non-inclusive popUpTo on the graph clears every destination above
                            // the graph's root. launchSingleTop then stops a second home from
                            // being stacked on top of an existing one.
                            popUpTo(R.id.nav_graph) { inclusive = false }
                            launchSingleTop = true
                        }
                    )
                    // Returning true marks the home item as selected.
                    true
                } else {
                    NavigationUI.onNavDestinationSelected(item, navCtrl)
                }
            }

            // Tapping the current tab again resets it: home is cleared the same way, and other
            // tabs pop back to their own destination.
            binding.bottomNavigation.setOnItemReselectedListener { item ->
                val navCtrl = navController ?: return@setOnItemReselectedListener

                if (item.itemId == R.id.navigation_home) {
                    navCtrl.navigate(
                        R.id.navigation_home,
                        null,
                        navOptions {
                            popUpTo(R.id.nav_graph) { inclusive = false }
                            launchSingleTop = true
                        }
                    )
                } else {
                    // If that destination is not on the back stack, the pop does nothing.
                    navCtrl.popBackStack(item.itemId, inclusive = false)
                }
            }

        } else {
            Log.e("MainActivity", "NavHostFragment not found!")
        }

        // Login and register screens hide the bottom bar and FAB, and every other destination
        // shows them again.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.navigation_login,
                R.id.navigation_register -> {
                    binding.bottomAppBar.visibility = View.GONE
                    binding.fabAppointment.visibility = View.GONE
                }
                else -> {
                    binding.bottomAppBar.visibility = View.VISIBLE
                    binding.fabAppointment.visibility = View.VISIBLE
                }
            }
        }

        binding.fabAppointment.setOnClickListener {
            navController?.navigate(R.id.navigation_my_appointments)
        }

        // A null tint list shows the menu icons in their own colors.
        binding.bottomNavigation.itemIconTintList = null

        binding.layoutNoInternet.btnRetry.setOnClickListener {
            // While still offline the overlay stays up and nothing reloads.
            if (networkMonitor.isCurrentlyConnected()) {
                binding.layoutNoInternet.noInternetLayout.visibility = View.GONE
                viewModel.loadAll()
            }
        }

        // Kick off all data loading
        viewModel.loadAll()
    }

    private fun observeNetwork() {
        lifecycleScope.launch {
            // Reloads only on an offline-to-online transition, detected by the overlay being
            // visible. For example: offline shows the overlay, then online hides it and calls
            // loadAll once. Another online emission after that finds the overlay gone and does
            // nothing.
            networkMonitor.isOnline.collectLatest { isOnline ->
                if (isOnline) {
                    // came back online — reload data
                    if (binding.layoutNoInternet.noInternetLayout.visibility == View.VISIBLE) {
                        binding.layoutNoInternet.noInternetLayout.visibility = View.GONE
                        viewModel.loadAll()
                    }
                } else {
                    binding.layoutNoInternet.noInternetLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
