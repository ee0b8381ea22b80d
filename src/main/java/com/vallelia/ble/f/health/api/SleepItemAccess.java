/*
 * Fixes ItemRecordAccess to HealthSleepItem rows, with no extra methods.
 */
package com.vallelia.ble.f.health.api;

import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.f.health.api.base.ItemRecordAccess;

public interface SleepItemAccess extends ItemRecordAccess<HealthSleepItem> {
}
