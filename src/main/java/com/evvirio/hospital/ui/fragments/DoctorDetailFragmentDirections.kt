/*
 * Lists the navigation actions from the doctor detail screen: one to the appointment screen with
 * no typed arguments, and the graph-wide logout taken from NavGraphDirections.
 */
package com.evvirio.hospital.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections
import com.evvirio.hospital.R

public class DoctorDetailFragmentDirections private constructor() {
  public companion object {
    public fun actionDoctorDetailToAppointment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_doctor_detail_to_appointment)

    public fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
