/*
 * Gives this fragment a navigation action for the global logout route by delegating to
 * NavGraphDirections; the private constructor prevents instances.
 */
package com.evvirio.hospital.ui.fragments

import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections

public class BabyGrowthFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
