/*
 * Lists the zone kinds HR and FTP, each carrying a fixed integer code, 0 and 1 in declaration
 * order, held in a private field.
 */
package com.torrodex.decathlonconnect.screens.settings.zones;

public enum ZonesType {
    HR(0),
    FTP(1);

    public static final ZonesType.ZonesTypeCompanion Companion = new ZonesType.ZonesTypeCompanion();

    private final int type;
    private ZonesType(int type) {
        this.type = type;
    }

    public static final class ZonesTypeCompanion {
        public ZonesTypeCompanion() {
        }

    }
}
