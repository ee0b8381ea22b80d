/*
 * Fixes ItemRecordAccess to HealthHeartRateItem rows, with no extra methods.
 */
package com.vallelia.ble.f.health.api;

import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.f.health.api.base.ItemRecordAccess;

public interface HeartRateItemAccess extends ItemRecordAccess<HealthHeartRateItem> {
}
