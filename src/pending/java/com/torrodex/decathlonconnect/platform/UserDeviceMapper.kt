package com.torrodex.decathlonconnect.platform

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk

import unnamed.UserDeviceEntity
import unnamed.UserDeviceSdkConverter
import unnamed.fv6

/**
 * Maps a stored user device to its SDK form so the service can connect to it by identifier.
 */
object UserDeviceMapper : fv6<UserDeviceEntity, UserDeviceSdk> {
	override fun apply(rUserDevice: UserDeviceEntity): UserDeviceSdk {
		return UserDeviceSdkConverter.convert(rUserDevice)
	}
}
