/*
 * Declares the operations the app performs on a device through the SDK. All but connectDevice take
 * the SdkGenericDevice handle. Reads return ValueSource, while writes and commands such as reset
 * or enabling return Completable. Calls that yield several items, namely file and firmware uploads
 * and activity fetching, return ItemStream. connectDevice turns a stored UserDeviceSdk into the
 * SdkGenericDevice that the other methods need, so it must succeed before any of them can be
 * called.
 */
package unnamed;

import io.reactivex.Completable;

import android.location.Location;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.businesslayer.data.SdkWeather;
import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactory;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.data.verifit.IDOWatchFaceInfo;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Optional;

public interface Config {

    ValueSource<UserSettings> getUserSettings(SdkGenericDevice sdkGenericDevice);

    ValueSource<String> getDeviceName(SdkGenericDevice sdkGenericDevice);

    Completable setDeviceName(SdkGenericDevice sdkGenericDevice, String name);

    ValueSource<Integer> getBatteryLevel(SdkGenericDevice sdkGenericDevice);

    Completable setTimestamp(SdkGenericDevice sdkGenericDevice, long timestamp);

    ValueSource<String> getSerialNumber(SdkGenericDevice sdkGenericDevice);

    Completable setProductSettings(SdkGenericDevice sdkGenericDevice, ProductSettings productSettings, BuisinessDevice.ProductSettingsType productSettingsType);

    /**
     * The Optional lets a device report no value for this setting, as distinct from true or false.
     */
    ValueSource<Optional<Boolean>> getDoNotDisturb(SdkGenericDevice sdkGenericDevice);

    ValueSource<Boolean> isConnected(SdkGenericDevice sdkGenericDevice);

    ValueSource<ProductSettings> getProductSettings(SdkGenericDevice sdkGenericDevice);

    ValueSource<String> getFirmwareVersion(SdkGenericDevice sdkGenericDevice);

    /**
     * Also wrapped in Optional, so an absent alarm list differs from an empty one.
     */
    ValueSource<Optional<List<WatchAlarm>>> getWatchAlarms(SdkGenericDevice sdkGenericDevice);

    Completable setLabel(SdkGenericDevice sdkGenericDevice, String label);

    Completable setWatchAlarms(SdkGenericDevice sdkGenericDevice, List<? extends WatchAlarm> list);

    Completable resetDevice(SdkGenericDevice sdkGenericDevice);

    /**
     * Emits Integer items during the transfer rather than one result. The interface leaves their
     * meaning to implementations, as it does for uploadFirmware.
     */
    ItemStream<Integer> uploadFile(SdkGenericDevice sdkGenericDevice, File file);

    ValueSource<SdkGenericDevice> connectDevice(UserDeviceSdk userDeviceSdk);

    Completable setEnabled(SdkGenericDevice sdkGenericDevice, boolean enabled);

    ItemStream<Integer> uploadFirmware(SdkGenericDevice sdkGenericDevice, File file);

    /**
     * Takes a Date and a listener besides the device, and streams each SdkActivity as it arrives.
     */
    ItemStream<SdkActivity> getActivities(SdkGenericDevice sdkGenericDevice, Date date, ActivityFactory.OnProgressListener onProgressListener);

    Completable setWeather(SdkGenericDevice sdkGenericDevice, SdkWeather sdkWeather);

    ValueSource<IDOWatchFaceInfo> getWatchFace(SdkGenericDevice sdkGenericDevice);

    ValueSource<Integer> getVersion(SdkGenericDevice sdkGenericDevice);

    Completable setUserSettings(SdkGenericDevice sdkGenericDevice, UserSettings userSettings);

    Completable setLocation(SdkGenericDevice sdkGenericDevice, Location location, long timestamp);
}
