package dec.geo.sdk.businesslayer.device.impl.FwUpdate;

/**
 * The ids are the values sent to the device; GENERIC uses 255 and not the next number in the
 * sequence.
 */
public enum UpgradeType {

    UNKNOWN(-1, "unknown type"),
    FIRMWARE(0, "firmware upgrade"),
    FONT(1, "font upgrade"),
    PPG(2, "ppg upgrade"),
    BOOTLOADER(3, "bootloader upgrade"),
    EPO(4, "Ephemerids file"),
    INI(5, ".ini file"),
    TRAINING_PLAN(6, "training plan file"),
    AGPS_ONLINE(7, "ido agps online"),
    GENERIC(255, "generic file");

    private int index;
    private String name;

    UpgradeType(int index, String name) {

        this.index = index;
        this.name = name;
    }

    /**
     * Get upgrade type by id upgrade type.
     *
     * @param id the id
     * @return the upgrade type
     */
    public static UpgradeType getUpgradeTypeByID(int id) {
        for (UpgradeType upgradeType : values()) {
            if (upgradeType.index == id)
                return upgradeType;
        }
        // Returns null, not UNKNOWN, for an id that matches no constant.
        return null;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public int getID() {
        return index;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }
}
