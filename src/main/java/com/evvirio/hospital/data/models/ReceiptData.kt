/*
 * Holds the details of a paid appointment's receipt and converts them to and from an Android
 * Parcel so they can be passed between components. writeToParcel writes all sixteen properties as
 * strings in declaration order, and the Parcel constructor reads them back in that same order, so
 * the two lists must always change together.
 */
package com.evvirio.hospital.data.models

import android.os.Parcel
import android.os.Parcelable

data class ReceiptData(
    val appointmentId: String,
    val patientName: String,
    val relativeName: String? = null,
    val patientAge: String? = null,
    val mobileNumber: String,
    val email: String,
    val doctorName: String,
    val department: String,
    val appointmentDate: String,
    val appointmentTime: String,
    val consultationType: String,
    val amountPaid: String,
    val paymentMethod: String,
    val transactionId: String,
    val paymentDate: String,
    val receiptUrl: String? = null
) : Parcelable {
    /**
     * Required fields are read with !!, so a null in any of those slots throws
     * NullPointerException; only relativeName, patientAge and receiptUrl may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appointmentId)
        parcel.writeString(patientName)
        // Parcel.writeString accepts null, so optional fields need no presence flag.
        parcel.writeString(relativeName)
        parcel.writeString(patientAge)
        parcel.writeString(mobileNumber)
        parcel.writeString(email)
        parcel.writeString(doctorName)
        parcel.writeString(department)
        parcel.writeString(appointmentDate)
        parcel.writeString(appointmentTime)
        parcel.writeString(consultationType)
        parcel.writeString(amountPaid)
        parcel.writeString(paymentMethod)
        parcel.writeString(transactionId)
        parcel.writeString(paymentDate)
        parcel.writeString(receiptUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds a Parcelable's reader through its static CREATOR field, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<ReceiptData> {
        override fun createFromParcel(parcel: Parcel): ReceiptData {
            return ReceiptData(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<ReceiptData?> {
            return arrayOfNulls(size)
        }
    }
}
