/*
 * Holds a global logout navigation action with no arguments; the class itself cannot be
 * instantiated.
 */
package com.evvirio.hospital

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {
    companion object {

        fun actionGlobalLogout(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_logout)
    }
}
