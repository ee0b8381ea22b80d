/*
 * Adapts the CW900 watch to the SDK's device interface by forwarding most calls to the inherited
 * commandManager and returning RxJava Single, Completable or Observable results. Where an error is
 * a CustomException, doOnError stamps this device's type on it before it reaches subscribers.
 * Because getDeviceType is looked up dynamically, subclasses stamp their own type instead. Sport
 * ordering is trimmed to a per-device maximum before it is sent. Firmware updates are routed by an
 * integer update type, either to a firmware upgrade with retries or to a timed AGPS update.
 */
package dec.geo.sdk.businesslayer.device.impl.veryfit;

import android.os.Bundle;

import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.SportModeSort;

import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.data.SdkWeather;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSportsFactory;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityCW700;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityCW900;
import dec.geo.sdk.businesslayer.data.verifit.IDOWatchFaceInfo;
import dec.geo.sdk.businesslayer.data.verifit.IDOWeather;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.UpgradeType;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

public class CW900 extends ID205L {

    public CW900(SdkDeviceType deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    public Single<ActivitySwitch> getActivitySwitch() {
        return commandManager.getActivitySwitch();
    }

    @Override
    public Single<String> getCurrentWatchFaceName() {
        return commandManager.getCurrentWatchFaceName();
    }

    @Override
    public Single<IDOWatchFaceInfo> getAllWatchFace() {
        return commandManager.getAllWatchFace();
    }

    @Override
    public Single<DeviceState> getDeviceState(SdkGenericDevice sdkGenericDevice) throws NoSuchMethodForThisDeviceException {
        // The state is read from the GPS status; doOnError only tags a CustomException with this
        // device's type and lets the same error continue downstream, so callers still see the
        // failure.
        return commandManager.getGpsStatus().doOnError((e) -> {
            if (e instanceof CustomException) {
                ((CustomException) e).setDeviceType(getDeviceType());
            }
        });
    }

    public DeviceType getDeviceType() {
        return DeviceType.CW900;
    }

    @Override
    public Single<String> getModelNumber(SdkGenericDevice sdkGenericDevice) {
        // The model number is a fixed string returned without querying the watch.
        return Single.just("165");
    }

    @Override
    public Single<List<IDOSport>> getSportsMode() {
        // Reads the sport order from the device, then hands the result to getDefaultSportsIfEmpty,
        // whose Single becomes the returned value.
        return commandManager.getSportModeSort().flatMap(this::getDefaultSportsIfEmpty);
    }

    @Override
    public Single<Boolean> isWeatherEnabled() {
        return commandManager.isWeatherEnabled();
    }

    @Override
    public Completable setActivitySwitch(ActivitySwitch activitySwitch) {
        return commandManager.setActivitySwitch(activitySwitch);
    }

    @Override
    public Completable setSportModeSort(List<IDOSport> hashMap) {
        int maxAllowedSportModes = IDOSportsFactory.getMaxNumberOfSports(getDeviceIdentifier());
        SportModeSort sportModeSort = new SportModeSort();
        // The array always has maxAllowedSportModes slots; with a limit of 4 and two sports given,
        // items[2] and items[3] stay null.
        sportModeSort.items = new SportModeSort.SportModeSortItem[maxAllowedSportModes];
        int i = 0;
        for (IDOSport sportMode : hashMap) {
            // Sports past the limit are dropped: with a limit of 4 and six sports, only the first
            // four are sent.
            if (i >= maxAllowedSportModes) break;
            SportModeSort.SportModeSortItem sortItem = new SportModeSort.SportModeSortItem();
            // Positions on the device are 1-based, so the sport stored in items[0] gets index 1.
            sortItem.index = (i + 1);
            sortItem.type = sportMode.getId();
            sportModeSort.items[i] = sortItem;
            i++;
        }
        return commandManager.setSportModeSort(sportModeSort);
    }

    @Override
    public Completable setSportShortcuts(QuickSportMode quickSportMode) {
        // Completes at once without sending anything to the watch.
        return Completable.complete();
    }

    @Override
    public Completable setWatchFace(String s) {
        return commandManager.setWatchFace(s).doOnError((throwable -> {
            if (throwable instanceof CustomException) {
                ((CustomException) throwable).setDeviceType(getDeviceType());
            }
        }));
    }

    @Override
    public Completable setWeatherEnabled(boolean b) {
        return commandManager.setWeatherEnabled(b);
    }

    @Override
    public Completable setWeatherInfo(SdkWeather sdkWeather) {
        // The try/catch turns a failure while converting or sending the weather into an error
        // Completable tagged SET_IDO_WEATHER_INFO, rather than an exception thrown to the caller.
        try {
            return commandManager.setWeatherInfo(IDOWeather.sdkWeatherToWeatherInfo(sdkWeather));
        } catch (Exception e) {
            return Completable.error(new CustomException(SdkError.SET_IDO_WEATHER_INFO, getDeviceType(), e.getMessage(), e.getStackTrace()));
        }
    }

    @Override
    public Observable<Integer> updateFirmware(SdkGenericDevice sdkGenericDevice, File file, int updateType, Bundle data) {
        UpgradeType currentType = UpgradeType.getUpgradeTypeByID(updateType);
        // IDs that match no UpgradeType fall back to UNKNOWN, which lands in the default branch
        // and emits an error.
        if (currentType == null) currentType = UpgradeType.UNKNOWN;
        //managing by updateType!!
        switch (currentType) {
            case FIRMWARE:
                // retry(3) resubscribes up to three more times after an error, so one upgrade may
                // be attempted four times in all.
                return commandManager.upgradeFirmware(sdkGenericDevice, file).retry(3);
            case EPO:
                // EPO and AGPS_ONLINE both call updateAGPS with the raw updateType; they differ
                // only in how long the stream may go without emitting before timeout errors it, 30
                // seconds here versus 15.
                return commandManager.updateAGPS(file, updateType).timeout(30000, TimeUnit.MILLISECONDS);
            case AGPS_ONLINE:
                return commandManager.updateAGPS(file, updateType).timeout(15000, TimeUnit.MILLISECONDS);
            default:
                return Observable.error(new CustomException(SdkError.FW_UPDATE_FAILED, getDeviceType(), "Update type: " + currentType.name() + " is unknown and not managed", null));
        }
    }

    @Override
    public Observable<Integer> uploadWallpaper(File file) {
        return commandManager.uploadWallPaper(file).doOnError(e -> {
            if (e instanceof CustomException) {
                ((CustomException) e).setDeviceType(getDeviceType());
            }
        });
    }

    @Override
    public Observable<Integer> uploadWatchFace(File file) {
        return commandManager.uploadWatchFace(file).doOnError(e -> {
            if (e instanceof CustomException) {
                ((CustomException) e).setDeviceType(getDeviceType());
            }
        });
    }

    @Override
    public SdkActivityCW700 buildSdkActivity(int activityId) {
        // The returned object is a CW900 activity, handed out through the CW700 activity return
        // type.
        return new SdkActivityCW900(activityId);
    }


}
