/*
 * Holds a user's list of devices, plus one favorite device and one firmware-update device, with
 * Gson annotations mapping each field to a JSON key. Both constructors start with an empty list,
 * so the list is only null if it is set to null later. Lookups by model go through
 * findDeviceByModel, which scans that list.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.util.ArrayList;
import java.util.List;

public class UserDeviceFactory {


    @SerializedName("favoriteDevice")
    @Expose
    private UserDeviceSdk favoriteDevice;

    /**
     * Unlike the other keys, this JSON key starts with a capital letter, so the JSON must spell it
     * exactly "FwUpdateDevice".
     */
    @SerializedName("FwUpdateDevice")
    @Expose
    private UserDeviceSdk fwUpdateDevice;

    @SerializedName("userDevices")
    @Expose
    private List<UserDeviceSdk> userDevices;

    @SerializedName("userLdid")
    @Expose
    private String ldid;

    public UserDeviceSdk getFavoriteDevice() {
        return favoriteDevice;
    }

    public UserDeviceSdk getFwUpdateDevice() {
        return fwUpdateDevice;
    }


    /**
     * Returns the first device whose app model is the same object as the given model (compared
     * with ==, not equals), or null when the list is null, empty or has no match.
     */
    public UserDeviceSdk findDeviceByModel(ConfigDeviceModel model) {
        if (userDevices != null && !userDevices.isEmpty()) {
            for (UserDeviceSdk userDeviceSdk : userDevices) {
                if (userDeviceSdk.getAppModel() == model) {
                    return userDeviceSdk;
                }
            }
        }
        return null;

    }

    public List<UserDeviceSdk> getUserDevices() {
        return userDevices;
    }

    public String getUserLdid() {
        return ldid;
    }

    public void setFavoriteDevice(UserDeviceSdk favoriteDevice) {
        this.favoriteDevice = favoriteDevice;
    }

    public void setFwUpdateDevice(UserDeviceSdk fwUpdateDevice) {
        this.fwUpdateDevice = fwUpdateDevice;
    }

    public void setUserDevices(List<UserDeviceSdk> userDevices) {
        this.userDevices = userDevices;
    }

    /**
     * The ldid is set only here; there is no setter, so a factory built with the no-arg
     * constructor keeps a null ldid.
     */
    public UserDeviceFactory(String ldid) {
        this.ldid = ldid;
        this.userDevices = new ArrayList<>();
    }

    public UserDeviceFactory() {
        this.userDevices = new ArrayList<>();
    }
}
