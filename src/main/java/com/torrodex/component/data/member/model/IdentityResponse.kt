/*
 * Models an identity payload decoded with kotlinx.serialization, where the JSON keys "claims" and
 * "additional_information" map onto identity and additionalInformation, and lets the same object
 * pass through an Android Parcel. writeToParcel and CREATOR.createFromParcel share a fixed
 * positional layout: sub, the nested Identity's own fields, three lists each written as a count
 * and then its items, and location last. A change on either side must be mirrored on the other in
 * the same order.
 */
package com.torrodex.component.data.member.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IdentityResponse(
    val sub: String = "",
    @SerialName("claims")
    val identity: Identity,
    val roles: List<IdValueModel> = emptyList(),
    val identifiers: List<IdValueModel> = emptyList(),
    @SerialName("additional_information")
    val additionalInformation: List<IdValueModel> = emptyList(),
    val location: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityResponse> =
            object : Parcelable.Creator<IdentityResponse> {
                override fun createFromParcel(source: Parcel): IdentityResponse {
                    // Arguments are read in the exact order writeToParcel wrote them.
                    // readString()!! throws if a null string was stored, which writeToParcel does
                    // not produce because sub and location are non-null.
                    return IdentityResponse(
                        source.readString()!!,
                        Identity.CREATOR.createFromParcel(source),
                        ArrayList<IdValueModel>().apply {
                            // The range end is read once, before any item, so a stored count of 2
                            // reads the next two IdValueModel entries, and a count of 0 gives an
                            // empty list.
                            for (i in 0 until source.readInt()) {
                                add(IdValueModel.CREATOR.createFromParcel(source))
                            }
                        },
                        ArrayList<IdValueModel>().apply {
                            for (i in 0 until source.readInt()) {
                                add(IdValueModel.CREATOR.createFromParcel(source))
                            }
                        },
                        ArrayList<IdValueModel>().apply {
                            for (i in 0 until source.readInt()) {
                                add(IdValueModel.CREATOR.createFromParcel(source))
                            }
                        },
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<IdentityResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sub)
        identity.writeToParcel(out, flags)
        out.writeInt(roles.size)
        roles.map { it.writeToParcel(out, flags) }
        out.writeInt(identifiers.size)
        identifiers.map { it.writeToParcel(out, flags) }
        out.writeInt(additionalInformation.size)
        additionalInformation.map { it.writeToParcel(out, flags) }
        out.writeString(location)
    }
}
