/*
 * Supplies this screen's navigation directions: an argumentless action to the doctor detail
 * destination, and the global logout action taken from NavGraphDirections.
 */
package com.evvirio.hospital.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections
import com.evvirio.hospital.R

public class DepartmentDoctorFragmentDirections private constructor() {
  public companion object {
    public fun actionDeptDoctorToDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dept_doctor_to_detail)

    public fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
