/*
 * Fixes DailyRecordAccess to HealthBloodPressed rows, adding no methods of its own.
 */
package com.vallelia.ble.f.health.api;

import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.f.health.api.base.DailyRecordAccess;

public interface BloodPressedAccess extends DailyRecordAccess<HealthBloodPressed> {
}
