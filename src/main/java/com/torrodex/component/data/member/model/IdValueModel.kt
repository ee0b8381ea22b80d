/*
 * Holds an id string and a value string that can be serialized with kotlinx.serialization or sent
 * through an Android Parcel, where the nested Creator rebuilds it from a parcel.
 */
package com.torrodex.component.data.member.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class IdValueModel(
    val id: String = "",
    val value: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdValueModel> = Creator()
    }

    class Creator : Parcelable.Creator<IdValueModel> {

        override fun createFromParcel(parcel: Parcel): IdValueModel {
            // Reads id and then value, in the same order writeToParcel writes them; if a string
            // read comes back null, this call fails.
            return IdValueModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IdValueModel?> {
            return arrayOfNulls(size)
        }

    }

}
