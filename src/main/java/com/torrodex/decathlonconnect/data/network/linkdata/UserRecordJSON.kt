/*
 * Gson model of a user record with string fields for user, datatype, activity, sport and type and
 * a Long value; only id carries @Expose.
 */
package com.torrodex.decathlonconnect.data.network.linkdata

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class UserRecordJSON(
		@Expose
		@SerializedName("id")
		val id: Int,
		@SerializedName("user")
		val user: String,
		@SerializedName("datatype")
		val dataType: String,
		@SerializedName("activity")
		val activity: String,
		@SerializedName("sport")
		val sport: String,
		@SerializedName("type")
		val type: String,
		@SerializedName("value")
		val value: Long
)
