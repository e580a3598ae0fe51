/*
 * Wraps the IVF screen's navigation action ids as NavDirections; the private constructor leaves
 * only the companion factories.
 */
package com.evvirio.hospital.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evvirio.hospital.NavGraphDirections
import com.evvirio.hospital.R

public class IVFFragmentDirections private constructor() {
  public companion object {
    public fun actionIvfToBabyGrowth(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ivf_to_baby_growth)

    public fun actionIvfToDueDate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ivf_to_due_date)

    /**
     * Delegates to the graph-level directions instead of building its own ActionOnlyNavDirections.
     */
    public fun actionGlobalLogout(): NavDirections = NavGraphDirections.actionGlobalLogout()
  }
}
