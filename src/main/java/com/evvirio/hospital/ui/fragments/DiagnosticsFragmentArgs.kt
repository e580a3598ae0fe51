/*
 * Carries one optional categoryName argument for the diagnostics screen and converts it to and
 * from a Bundle or a SavedStateHandle, both under the same "categoryName" key. Each reader falls
 * back to null when the key is absent, so a missing argument and an explicit null give equal
 * objects.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DiagnosticsFragmentArgs(
  public val categoryName: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("categoryName", this.categoryName)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("categoryName", this.categoryName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DiagnosticsFragmentArgs {
      // Sets the bundle's class loader to this class's own before any value is read from it.
      bundle.setClassLoader(DiagnosticsFragmentArgs::class.java.classLoader)
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
      } else {
        __categoryName = null
      }
      return DiagnosticsFragmentArgs(__categoryName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DiagnosticsFragmentArgs {
      val __categoryName : String?
      if (savedStateHandle.contains("categoryName")) {
        __categoryName = savedStateHandle["categoryName"]
      } else {
        __categoryName = null
      }
      return DiagnosticsFragmentArgs(__categoryName)
    }
  }
}
