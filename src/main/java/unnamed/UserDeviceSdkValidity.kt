@file:JvmName("UserDeviceSdkValidity")

package unnamed

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk

/**
 * A device record is usable once it names its app model and its SDK device type, which the
 * screens read back as enums.
 */
fun UserDeviceSdk.isValid(): Boolean = appModelEnumAsString != null && sdkCategoryEnumAsString != null
