/*
 * Fixes DailyRecordAccess to HealthSleep rows without adding any methods.
 */
package com.vallelia.ble.f.health.api;

import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.f.health.api.base.DailyRecordAccess;

public interface SleepAccess extends DailyRecordAccess<HealthSleep> {
}
