/*
 * Carries one onboarding page's title, drawable resource id and details text, and is Parcelable so
 * it can travel in a fragment's arguments bundle.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Intro

import android.os.Parcel
import android.os.Parcelable

data class ItemInteroModel(
    val title: String,
    val image: Int,
    val discription: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: string, int, string. Changing one
     * order without the other misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(image)
        parcel.writeString(discription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemInteroModel> {
        override fun createFromParcel(parcel: Parcel): ItemInteroModel {
            return ItemInteroModel(parcel)
        }

        override fun newArray(size: Int): Array<ItemInteroModel?> {
            return arrayOfNulls(size)
        }
    }
}
