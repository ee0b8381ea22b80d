/*
 * Carries the identity fields to patch: an optional birthdate, a gender, and the given and family
 * names. It can be serialized through kotlinx.serialization, where the Date needs a contextual
 * serializer, and through an Android Parcel, which Creator reads back in the order the fields were
 * written.
 */
package com.torrodex.component.data.member.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IdentityPatchModel(

    @Contextual
    val birthdate: Date? = null,

    val gender: Identity.Gender = Identity.Gender.UNSPECIFIED,

    @SerialName("given_name")
    val firstname: String,

    @SerialName("family_name")
    val lastname: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(birthdate)
        // Gender is written as its enum constant name so that Creator can restore it with valueOf;
        // a name with no matching constant would throw there.
        out.writeString(gender.name)
        out.writeString(firstname)
        out.writeString(lastname)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityPatchModel> = Creator()
    }

    class Creator : Parcelable.Creator<IdentityPatchModel> {
        override fun createFromParcel(parcel: Parcel): IdentityPatchModel {
            return IdentityPatchModel(
                parcel.readSerializable() as Date?,
                Identity.Gender.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!
                )
        }

        override fun newArray(size: Int): Array<IdentityPatchModel?> {
            return arrayOfNulls(size)
        }
    }

}
