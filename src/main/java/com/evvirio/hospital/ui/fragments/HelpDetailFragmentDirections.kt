/*
 * Gives this screen the graph-wide logout action by delegating to NavGraphDirections; the private
 * constructor leaves only the companion function.
 */
package com.evvirio.hospital.ui.fragments

import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections

class HelpDetailFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
