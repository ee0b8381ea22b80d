/*
 * Gson model of a user storage entry that pairs a value string with its storage key string, plus
 * constants for the CGU acceptance key id and a storage-key path prefix.
 */
package com.torrodex.decathlonconnect.data.network.linkdata

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class UserStorageJSON(
		@Expose
		@SerializedName("id")
		val id: Int,
		@SerializedName("user")
		val user: String,
		@SerializedName("value")
		val value: String,
		@SerializedName("storageKey")
		val storageKey: String
) {

	override fun toString(): String {
		return "UserStorageJSON(id=$id, user=$user, value=$value, storageKey=$storageKey)"
	}

	companion object {
		/** storage key id for CGU acceptance */
		const val CGU_STORAGE_KEY = 8
		const val STORAGE_KEY_PREFIX = "/v2/storage_keys/"
	}
}
