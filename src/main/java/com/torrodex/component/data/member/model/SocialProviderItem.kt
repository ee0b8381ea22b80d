/*
 * Describes a social provider entry, mapping snake_case JSON keys such as "uuid_key" and
 * "provider_id" onto properties, and flattens it into an Android Parcel as four strings.
 * writeToParcel and createFromParcel rely only on position: uuid, country, providerId, then
 * providerName.
 */
package com.torrodex.component.data.member.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialProviderItem(
    @SerialName("uuid_key")
    val uuid: String = "",
    val country: String = "",
    @SerialName("provider_id")
    val providerId: String = "",
    @SerialName("provider_name")
    val providerName: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialProviderItem?> =
            object : Parcelable.Creator<SocialProviderItem?> {
                // Although the return type is nullable, this method returns a new instance on each
                // call. readString()!! throws if a slot holds a null string.
                override fun createFromParcel(source: Parcel): SocialProviderItem? {
                    return SocialProviderItem(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SocialProviderItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(country)
        out.writeString(providerId)
        out.writeString(providerName)
    }
}
