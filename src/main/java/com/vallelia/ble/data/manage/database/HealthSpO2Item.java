package com.vallelia.ble.data.manage.database;

/**
 * One blood oxygen measure.
 */
public class HealthSpO2Item {
    private long dId;

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }
}
