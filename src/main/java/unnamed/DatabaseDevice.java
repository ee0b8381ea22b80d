/*
 * Realm object with no primary key, so every copy written becomes its own row;
 * DatabaseHeaderInterface links it through setDevice and getDevice. Every field is a plain String
 * that stays null until set.
 */
package unnamed;

import io.realm.RealmObject;

/**
 * The device an imported activity was recorded with: its model, serial number and firmware id.
 */
public class DatabaseDevice extends RealmObject {

    public String model;
    public String sn;
    public String firmwareId;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFirmwareId() {
        return firmwareId;
    }

    public void setFirmwareId(String firmwareId) {
        this.firmwareId = firmwareId;
    }
}
