package com.torrodex.decathlonconnect.data.network.linkdata

import unnamed.fo7
import unnamed.wz7

data class UserStorageJSON(
		@wz7
		@fo7("id")
		val id: Int,
		@fo7("user")
		val user: String,
		@fo7("value")
		val value: String,
		@fo7("storageKey")
		val storageKey: String
) {

	override fun toString(): String {
		return "UserStorageJSON(id=$id, user=$user, value=$value, storageKey=$storageKey)"
	}

	companion object {
		/** storage key id for CGU acceptance */
		const val CGU_STORAGE_KEY = 8
		/**
		 * Path prefix for storage keys. Appending CGU_STORAGE_KEY gives "/v2/storage_keys/8".
		 */
		const val STORAGE_KEY_PREFIX = "/v2/storage_keys/"
	}
}
