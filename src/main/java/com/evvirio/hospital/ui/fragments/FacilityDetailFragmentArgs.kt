/*
 * Holds the navigation arguments for the facility detail screen: a required facilityName and a
 * facilityId that defaults to 0. An instance converts itself to a Bundle or a SavedStateHandle
 * under the same two keys, and the companion functions rebuild it from either one. The key strings
 * must therefore match across all four functions. Each rebuild rejects a missing or null name with
 * IllegalArgumentException.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FacilityDetailFragmentArgs(
  public val facilityName: String,
  public val facilityId: Int = 0,
) : NavArgs {
  /**
   * Always writes both keys, so fromBundle never falls back to the default id for a bundle built
   * here.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("facilityName", this.facilityName)
    result.putInt("facilityId", this.facilityId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("facilityName", this.facilityName)
    result.set("facilityId", this.facilityId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FacilityDetailFragmentArgs {
      bundle.setClassLoader(FacilityDetailFragmentArgs::class.java.classLoader)
      val __facilityName : String?
      if (bundle.containsKey("facilityName")) {
        __facilityName = bundle.getString("facilityName")
        if (__facilityName == null) {
          throw IllegalArgumentException("Argument \"facilityName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facilityName\" is missing and does not have an android:defaultValue")
      }
      val __facilityId : Int
      // An absent id becomes 0, the same default as the constructor.
      if (bundle.containsKey("facilityId")) {
        __facilityId = bundle.getInt("facilityId")
      } else {
        __facilityId = 0
      }
      return FacilityDetailFragmentArgs(__facilityName, __facilityId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FacilityDetailFragmentArgs {
      val __facilityName : String?
      if (savedStateHandle.contains("facilityName")) {
        // SavedStateHandle values are untyped, so the null check is what enforces the non-null
        // name.
        __facilityName = savedStateHandle["facilityName"]
        if (__facilityName == null) {
          throw IllegalArgumentException("Argument \"facilityName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facilityName\" is missing and does not have an android:defaultValue")
      }
      val __facilityId : Int?
      if (savedStateHandle.contains("facilityId")) {
        // Unlike the Bundle path, where getInt cannot yield null, a stored null id throws here
        // instead of turning into 0.
        __facilityId = savedStateHandle["facilityId"]
        if (__facilityId == null) {
          throw IllegalArgumentException("Argument \"facilityId\" of type integer does not support null values")
        }
      } else {
        __facilityId = 0
      }
      return FacilityDetailFragmentArgs(__facilityName, __facilityId)
    }
  }
}
