/*
 * Navigation actions from the appointment screen: one action to home, plus the global logout
 * action taken from NavGraphDirections.
 */
package com.evvirio.hospital.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections
import com.evvirio.hospital.R

class AppointmentFragmentDirections private constructor() {
  companion object {
    fun actionAppointmentToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_appointment_to_home)

    fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
