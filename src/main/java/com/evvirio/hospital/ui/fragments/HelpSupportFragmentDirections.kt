/*
 * Provides typed navigation actions out of the help screen. A private data class writes its "type"
 * string into a fresh Bundle each time arguments is read, and the companion exposes that action
 * plus a global logout action taken from NavGraphDirections.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections
import com.evvirio.hospital.R

class HelpSupportFragmentDirections private constructor() {
  private data class ActionHelpToDetail(
    public val type: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_help_to_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  public companion object {
    public fun actionHelpToDetail(type: String): NavDirections = ActionHelpToDetail(type)

    public fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
