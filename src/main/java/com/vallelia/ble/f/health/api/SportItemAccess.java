/*
 * Fixes ItemRecordAccess to HealthSportItem rows, with no extra methods.
 */
package com.vallelia.ble.f.health.api;

import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.f.health.api.base.ItemRecordAccess;

public interface SportItemAccess extends ItemRecordAccess<HealthSportItem> {
}
