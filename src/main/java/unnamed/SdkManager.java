/*
 * Every device call after connect takes the SdkGenericDevice that connect emitted, and each answer
 * comes back as an RxJava type. A Single carries one value, a Completable a command, and an
 * Observable a stream.
 */
package unnamed;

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

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * What the app asks of a connected device through the device SDK (DeviceSdkManagerImpl).
 */
public interface SdkManager {

    /**
     * Resolves the stored user device to a connected SDK device, the handle all other methods
     * need.
     */
    Single<SdkGenericDevice> connect(UserDeviceSdk userDevice);

    Single<UserSettings> getUserSettings(SdkGenericDevice genericDevice);

    /**
     * Emits activities one by one rather than as a list, with a separate listener for progress
     * callbacks.
     */
    Observable<SdkActivity> getAllActivities(SdkGenericDevice genericDevice, Date date, ActivityFactory.OnProgressListener progressListener);

    Single<String> getSerialNumber(SdkGenericDevice genericDevice);

    Completable setWatchFace(SdkGenericDevice genericDevice, String watchfaceName);

    Single<Integer> getModelNumber(SdkGenericDevice genericDevice);

    Completable sendDateTime(SdkGenericDevice genericDevice, long time);

    Single<String> getFirmwareVersion(SdkGenericDevice genericDevice);

    /**
     * The type argument selects which kind of product settings the write applies to.
     */
    Completable setProductSettings(SdkGenericDevice genDevice, ProductSettings productSettings, BuisinessDevice.ProductSettingsType type);

    /**
     * Optional lets the device answer with no value, which is distinct from false; getAlarms uses
     * the same wrapping.
     */
    Single<Optional<Boolean>> isWeatherEnabled(SdkGenericDevice genericDevice);

    Single<Boolean> isInOTAMode(SdkGenericDevice genericDevice);

    Single<ProductSettings> getProductSettings(SdkGenericDevice genericDevice);

    Single<String> getCurrentWatchFaceName(SdkGenericDevice genericDevice);

    Single<Optional<List<WatchAlarm>>> getAlarms(SdkGenericDevice genericDevice);

    Completable deleteWatchFace(SdkGenericDevice genericDevice, String watchfaceName);

    Completable setAlarms(SdkGenericDevice genericDevice, List<? extends WatchAlarm> alarms);

    Completable deleteAllActivities(SdkGenericDevice genericDevice);

    /**
     * Returns an Observable of integers rather than a Completable, so callers can receive values
     * before completion; uploadWatchFace does the same.
     */
    Observable<Integer> uploadWallpaper(SdkGenericDevice genDevice, File pictureFile);

    Completable setWeatherEnabled(SdkGenericDevice genericDevice, boolean enabled);

    Observable<Integer> uploadWatchFace(SdkGenericDevice genericDevice, File watchfaceFile);

    Completable sendWeatherInfo(SdkGenericDevice genericDevice, SdkWeather sdkWeather);

    Single<IDOWatchFaceInfo> getAllWatchFace(SdkGenericDevice genericDevice);

    /**
     * Pairs with getUserSettings, as setProductSettings pairs with getProductSettings.
     */
    Completable setUserSettings(SdkGenericDevice genericDevice, UserSettings userSettings);

    Completable sendLocation(SdkGenericDevice genericDevice, Location location, long timestamp);

    Single<Integer> getBatteryLevel(SdkGenericDevice genericDevice);
}
