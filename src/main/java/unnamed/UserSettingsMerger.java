/*
 * Reads the current account's measures with a blocking call and copies each measure that passes
 * its check onto the given settings object. The object is changed in place and also returned. When
 * no measures are found, the settings come back untouched.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;

/**
 * Merges the user's locally stored measures into the user settings read from (or about to be sent
 * to) a device: stored height, weight, heart rates and stride length replace the device's values;
 * values not stored locally keep what the device holds.
 */
public class UserSettingsMerger {

    private static final String TAG = "UserSettingsMerger";

    public static UserSettings merge(UserSettings userSettings, UserDeviceSdk userDevice, DatabaseUserManager databaseUserManager, AccountProvider accountProvider) {
        // blockingGet holds the calling thread until the database query finishes, so merge returns
        // only after the read is done.
        UserMeasures measures = databaseUserManager.getUserMeasures(accountProvider.getAccountId()).blockingGet();
        if (measures == null) {
            Logger.warning(TAG, "merge() : No user measures found for " + userDevice);
            // The caller gets back the same object it passed in, with none of its fields changed,
            // and the device keeps all its own values.
            return userSettings;
        }
        if (measures.getHeight() > 0) {
            userSettings.setHeight(measures.getHeight());
        }
        // The stored weight is in grams; the device takes kilograms.
        if (measures.getWeight() > 0) {
            userSettings.setWeight(measures.getWeight() / 1000);
        }
        // Heart rates below 20 count as unset, as when pairing.
        if (measures.readHrMax() >= 20) {
            userSettings.setHeartRateMax(measures.readHrMax());
        }
        if (measures.readHrRest() >= 20) {
            userSettings.setHeartRateRest(measures.readHrRest());
        }
        if (measures.readStrideLength() > 0) {
            userSettings.setStepLength(measures.readStrideLength());
        }
        Logger.debug(TAG, "After: userSettings=" + userSettings);
        return userSettings;
    }
}
