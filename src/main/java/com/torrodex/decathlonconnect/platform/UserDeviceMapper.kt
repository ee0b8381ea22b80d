/*
 * Map step of the device lookup in AudioManagerService: the stored record is converted into a
 * UserDeviceSdk by DeviceEntityMapper.COMPANION.toSdk.
 */
package com.torrodex.decathlonconnect.platform

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk

import io.reactivex.functions.Function
import unnamed.DeviceEntityMapper
import unnamed.UserDeviceSdk2

object UserDeviceMapper : Function<UserDeviceSdk2, UserDeviceSdk> {
	override fun apply(rUserDevice: UserDeviceSdk2): UserDeviceSdk {
		return DeviceEntityMapper.COMPANION.toSdk(rUserDevice)
	}
}
