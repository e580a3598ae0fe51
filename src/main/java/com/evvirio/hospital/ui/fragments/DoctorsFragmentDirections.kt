/*
 * Companion factory functions return argument-free NavDirections for the doctors-to-appointment
 * and doctors-to-detail actions and forward the global logout to NavGraphDirections. The private
 * constructor prevents instances.
 */
package com.evvirio.hospital.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections
import com.evvirio.hospital.R

class DoctorsFragmentDirections private constructor() {
  companion object {
    fun actionDoctorsToAppointment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_doctors_to_appointment)

    fun actionDoctorsToDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_doctors_to_detail)

    fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
