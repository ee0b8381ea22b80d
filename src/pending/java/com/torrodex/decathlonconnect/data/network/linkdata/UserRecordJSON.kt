package com.torrodex.decathlonconnect.data.network.linkdata

import unnamed.fo7
import unnamed.wz7

/**
 * Field values bind to the JSON keys named in the annotations. value is numeric here, unlike the
 * string value in UserStorageJSON.
 */
data class UserRecordJSON(
		@wz7
		@fo7("id")
		val id: Int,
		@fo7("user")
		val user: String,
		@fo7("datatype")
		val dataType: String,
		@fo7("activity")
		val activity: String,
		@fo7("sport")
		val sport: String,
		@fo7("type")
		val type: String,
		@fo7("value")
		val value: Long
)
