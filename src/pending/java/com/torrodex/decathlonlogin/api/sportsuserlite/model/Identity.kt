/*
 * Holds a user's identity details, all optional. Gson reads countryCode from the country_code key,
 * and the other keys match the property names.
 */
package com.torrodex.decathlonlogin.api.sportsuserlite.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Identity (
    val birthdate: Date? = null,
    @SerializedName("country_code")  val countryCode: String? = null,
    val firstname: String? = null,
    val gender: Gender? = null,
    val language: String? = null,
    val lastname: String? = null,
    val middlename: String? = null,
) {
    enum class Gender { MALE, FEMALE }
}
