package com.vallelia.ble.data.manage.database;

/**
 * One blood pressure measure.
 */
public class HealthBloodPressedItem {
    private Long bloodPressedItemId;
    private long dId;

    public Long getBloodPressedItemId() {
        return bloodPressedItemId;
    }

    public void setBloodPressedItemId(Long bloodPressedItemId) {
        this.bloodPressedItemId = bloodPressedItemId;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }
}
