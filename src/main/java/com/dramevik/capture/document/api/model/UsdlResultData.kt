/*
 * Carries one result as twelve fields that can cross component or process boundaries either by
 * Java serialization or as an Android Parcelable. writeToParcel and the nested creator walk the
 * fields in the same fixed order, with age as an int and gender as its enum constant name.
 * Changing one order without the other shifts every later field into the wrong property.
 */
package com.dramevik.capture.document.api.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class UsdlResultData(
    val firstName: String,
    val lastName: String,
    val age: Int,
    val address: String,
    val dateOfBirth: String,
    val issueDate: String,
    val expirationDate: String,
    val documentNumber: String,
    val gender: Gender,
    val endorsements: String,
    val restrictions: String,
    val vehicleClass: String
): Serializable, Parcelable {
    internal class UsdlResultCreator : Parcelable.Creator<UsdlResultData?> {
        /**
         * Reads the values back in exactly the write order. The !! calls throw if a string slot
         * holds null, and Gender.valueOf throws IllegalArgumentException if the stored name
         * matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): UsdlResultData? {
            return UsdlResultData(
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                age = parcel.readInt(),
                address = parcel.readString()!!,
                dateOfBirth = parcel.readString()!!,
                issueDate = parcel.readString()!!,
                expirationDate = parcel.readString()!!,
                documentNumber = parcel.readString()!!,
                gender = Gender.valueOf(parcel.readString()!!),
                endorsements = parcel.readString()!!,
                restrictions = parcel.readString()!!,
                vehicleClass = parcel.readString()!!
            )

        }

        override fun newArray(i: Int): Array<UsdlResultData?> {
            return arrayOfNulls(i)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.firstName)
        parcel.writeString(this.lastName)
        parcel.writeInt(this.age)
        parcel.writeString(this.address)
        parcel.writeString(this.dateOfBirth)
        parcel.writeString(this.issueDate)
        parcel.writeString(this.expirationDate)
        parcel.writeString(this.documentNumber)
        parcel.writeString(this.gender.name)
        parcel.writeString(this.endorsements)
        parcel.writeString(this.restrictions)
        parcel.writeString(this.vehicleClass)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsdlResultData?> = UsdlResultCreator()
    }



}
