/*
 * Holds one contact entry where only value is required and the other fields default to null.
 */
package com.torrodex.decathlonlogin.api.sportsuserlite.model

data class ContactItem(
    val country: String? = null,
    val value: String,
    val verified: Boolean? = null,
    val verifiedAt: String? = null
)
