/*
 * Exposes the navigation actions from the diagnostics screen: one to the appointment screen that
 * carries no arguments, and the graph-wide logout action taken from NavGraphDirections.
 */
package com.evvirio.hospital.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections
import com.evvirio.hospital.R

public class DiagnosticsFragmentDirections private constructor() {
  public companion object {
    public fun actionDiagnosticsToAppointment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_diagnostics_to_appointment)

    public fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
