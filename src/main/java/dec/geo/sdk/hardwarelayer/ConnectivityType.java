/*
 * Enum of the transport types BLE, BLUETOOTH and WIFI. Each constant carries a name equal to its
 * own identifier, and Gson serializes it under that same string.
 */
package dec.geo.sdk.hardwarelayer;

import com.google.gson.annotations.SerializedName;

public enum ConnectivityType {
    @SerializedName("BLE")
    BLE ("BLE"),

    @SerializedName("BLUETOOTH")
    BLUETOOTH ("BLUETOOTH"),

    @SerializedName("WIFI")
    WIFI ("WIFI");

    private String connectivityName;

    ConnectivityType(String name){
        this.connectivityName=name;
    }

    public String getConnectivityName(){
        return this.connectivityName;
    }

}
