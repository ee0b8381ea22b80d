/*
 * Fixes DailyRecordAccess to HealthHeartRate rows without adding any methods.
 */
package com.vallelia.ble.f.health.api;

import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.f.health.api.base.DailyRecordAccess;

public interface HeartRateAccess extends DailyRecordAccess<HealthHeartRate> {
}
