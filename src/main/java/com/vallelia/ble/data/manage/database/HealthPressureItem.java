package com.vallelia.ble.data.manage.database;

/**
 * One stress measure.
 */
public class HealthPressureItem {
    private long dId;

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }
}
