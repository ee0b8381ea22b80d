/*
 * Fixes ItemRecordAccess to HealthBloodPressedItem rows, so many entries per day share one
 * contract.
 */
package com.vallelia.ble.f.health.api;

import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.f.health.api.base.ItemRecordAccess;

public interface BloodPressedItemAccess extends ItemRecordAccess<HealthBloodPressedItem> {

}
