/*
 * A diagnostic test that can travel between Android components in a Parcel; isSelected is its only
 * mutable field.
 */
package com.evvirio.hospital.data.models

import android.os.Parcel
import android.os.Parcelable

data class DiagnosticTest(
    val id: String,
    val name: String,
    val price: Int,
    val category: String,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Fields are written in the order createFromParcel reads them, so reordering either side
     * misaligns the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeInt(price)
        writeString(category)
        writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnosticTest> = object : Parcelable.Creator<DiagnosticTest> {
            // Each string read is asserted non-null, so a parcel lacking one throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): DiagnosticTest = DiagnosticTest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<DiagnosticTest?> = arrayOfNulls(size)
        }
    }
}
