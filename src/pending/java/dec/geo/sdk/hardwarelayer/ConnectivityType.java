package dec.geo.sdk.hardwarelayer;

import unnamed.ConnectivityLabel;

/**
 * Each constant's name, label and connectivityName are the same string.
 */
public enum ConnectivityType {
    @ConnectivityLabel("BLE")
    BLE ("BLE"),

    @ConnectivityLabel("BLUETOOTH")
    BLUETOOTH ("BLUETOOTH"),

    @ConnectivityLabel("WIFI")
    WIFI ("WIFI");

    private String connectivityName;

    ConnectivityType(String name){
        this.connectivityName=name;
    }

    /**
     * Used in exception messages such as the missing-connector error.
     */
    public String getConnectivityName(){
        return this.connectivityName;
    }

}
