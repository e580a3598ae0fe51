/*
 * Supplies navigation actions from the home screen through companion factory methods. Actions with
 * no arguments use ActionOnlyNavDirections, which holds only an id. The diagnostics and
 * facility-detail actions are private data classes that write their fields into a new Bundle
 * whenever arguments is read.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections
import com.evvirio.hospital.R

class HomeFragmentDirections private constructor() {
  private data class ActionHomeToDiagnostics(
    public val categoryName: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_to_diagnostics

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null categoryName, which is the default, is still written, so the key is present with
        // a null value.
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  private data class ActionHomeToFacilityDetail(
    public val facilityName: String,
    public val facilityId: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_to_facility_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("facilityName", this.facilityName)
        // facilityId falls back to 0 when the caller passes only a name; for example,
        // actionHomeToFacilityDetail("Lab") gives facilityId 0.
        result.putInt("facilityId", this.facilityId)
        return result
      }
  }

  public companion object {
    public fun actionHomeToAppointment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_appointment)

    public fun actionHomeToSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_settings)

    public fun navigationDoctorDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.navigation_doctor_detail)

    public fun actionHomeToFacilityDetail(facilityName: String, facilityId: Int = 0): NavDirections
        = ActionHomeToFacilityDetail(facilityName, facilityId)

    public fun actionHomeToDiagnostics(categoryName: String? = null): NavDirections =
        ActionHomeToDiagnostics(categoryName)

    public fun actionHomeToIvf(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_ivf)

    /**
     * This comes from NavGraphDirections, so the same logout action is also returned by
     * HelpSupportFragmentDirections.
     */
    public fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
