/*
 * Holds the single departmentName argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "departmentName". Either source must contain the key, but its
 * value may be null.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DepartmentDoctorFragmentArgs(
  val departmentName: String?,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("departmentName", this.departmentName)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("departmentName", this.departmentName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DepartmentDoctorFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(DepartmentDoctorFragmentArgs::class.java.classLoader)
      val __departmentName : String?
      if (bundle.containsKey("departmentName")) {
        __departmentName = bundle.getString("departmentName")
      } else {
        throw IllegalArgumentException("Required argument \"departmentName\" is missing and does not have an android:defaultValue")
      }
      return DepartmentDoctorFragmentArgs(__departmentName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DepartmentDoctorFragmentArgs {
      val __departmentName : String?
      if (savedStateHandle.contains("departmentName")) {
        // A key that is present but holds null yields a null departmentName here.
        __departmentName = savedStateHandle["departmentName"]
      } else {
        throw IllegalArgumentException("Required argument \"departmentName\" is missing and does not have an android:defaultValue")
      }
      return DepartmentDoctorFragmentArgs(__departmentName)
    }
  }
}
