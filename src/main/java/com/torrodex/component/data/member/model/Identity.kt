/*
 * Identity holds a member's profile, read from JSON through kotlinx.serialization with several
 * properties mapped to snake_case keys, and passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the seventeen fields in exactly the same
 * order and types, so adding or moving a field means changing both.
 */
package com.torrodex.component.data.member.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object that lacks a key still decodes, giving an empty
 * string, false or UNSPECIFIED.
 */
@Serializable
data class Identity(
    val name: String = "",
    val nickname: String = "",
    val birthdate: String = "",
    @SerialName("given_name")
    val firstname: String = "",
    val gender: Gender = Gender.UNSPECIFIED,
    @SerialName("locale")
    val language: String = "",
    @SerialName("family_name")
    val lastname: String = "",
    @SerialName("middle_name")
    val middleName: String = "",
    val email: String = "",
    @SerialName("phone_number")
    val phoneNumber: String = "",
    @SerialName("phone_verified")
    val phoneVerified: Boolean = false,
    val picture: String = "",
    val profile: String = "",
    @SerialName("email_verified")
    val emailVerified: Boolean = false,
    @SerialName("zone_info")
    val zoneInfo: String = "",
    @SerialName("website_key")
    val website: String = "",
    @SerialName("preferred_username_key")
    val preferredUsername: String = "",

    ) : Parcelable {

    /**
     * Returning 0 marks the parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(nickname)
        out.writeString(birthdate)
        out.writeString(firstname)
        // Gender travels as its constant name and is rebuilt with Gender.valueOf, which throws if
        // the name matches no constant.
        out.writeString(gender.name)
        out.writeString(language)
        out.writeString(lastname)
        out.writeString(middleName)
        out.writeString(email)
        out.writeString(phoneNumber)
        // Each flag is written as 1 for true and 0 for false, and read back as true for any
        // nonzero int.
        out.writeInt(if (phoneVerified) 1 else 0)
        out.writeString(picture)
        out.writeString(profile)
        out.writeInt(if (emailVerified) 1 else 0)
        out.writeString(zoneInfo)
        out.writeString(website)
        out.writeString(preferredUsername)
    }

    /**
     * With no SerialName on the constants, JSON must carry the exact constant name, such as
     * "FEMALE".
     */
    enum class Gender {
        /**
         * Male gender
         */
        MALE,

        /**
         * Female gender
         */
        FEMALE,

        NOT_KNOWN,

        NOT_APPLICABLE,

        /**
         * (Default) Unspecified gender
         */
        UNSPECIFIED
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Identity> = Creator()
    }

    class Creator : Parcelable.Creator<Identity> {
        override fun createFromParcel(parcel: Parcel): Identity {
            // Each readString result is asserted non-null, which holds because writeToParcel only
            // writes non-null properties.
            return Identity(
                name = parcel.readString()!!,
                nickname = parcel.readString()!!,
                birthdate = parcel.readString()!!,
                firstname = parcel.readString()!!,
                gender = Gender.valueOf(parcel.readString()!!),
                language = parcel.readString()!!,
                lastname = parcel.readString()!!,
                middleName = parcel.readString()!!,
                email = parcel.readString()!!,
                phoneNumber = parcel.readString()!!,
                phoneVerified = parcel.readInt() != 0,
                picture = parcel.readString()!!,
                profile = parcel.readString()!!,
                emailVerified = parcel.readInt() != 0,
                zoneInfo = parcel.readString()!!,
                website = parcel.readString()!!,
                preferredUsername = parcel.readString()!!,
            )
        }

        /**
         * The array starts filled with nulls, one slot per requested element.
         */
        override fun newArray(size: Int): Array<Identity?> {
            return arrayOfNulls(size)
        }
    }
}
