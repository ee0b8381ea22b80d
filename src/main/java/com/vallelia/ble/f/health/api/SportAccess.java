/*
 * Fixes DailyRecordAccess to HealthSport rows without adding any methods.
 */
package com.vallelia.ble.f.health.api;

import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.f.health.api.base.DailyRecordAccess;

public interface SportAccess extends DailyRecordAccess<HealthSport> {
}
