/*
 * Exposes the app-wide logout action from this fragment by delegating to NavGraphDirections.
 */
package com.evvirio.hospital.ui.fragments

import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections

class InsuranceFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
