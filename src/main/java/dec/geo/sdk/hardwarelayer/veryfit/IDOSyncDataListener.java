/*
 * Supplies empty implementations of ISyncDataListener's data callbacks, one per record type synced
 * from the device. Older record forms arrive with item lists, while V3 forms arrive as a single
 * object. A subclass overrides only the records it stores, and every other sync callback does
 * nothing and keeps no state. As an abstract class it cannot be created directly, and a concrete
 * subclass must implement any interface method not given a body here.
 */
package dec.geo.sdk.hardwarelayer.veryfit;

import com.vallelia.ble.business.sync.ISyncDataListener;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthBloodPressureV3;
import com.vallelia.ble.data.manage.database.HealthBodyPower;
import com.vallelia.ble.data.manage.database.HealthGpsV3;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthNoise;
import com.vallelia.ble.data.manage.database.HealthPressure;
import com.vallelia.ble.data.manage.database.HealthPressureItem;
import com.vallelia.ble.data.manage.database.HealthRespiratoryRate;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSpO2;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.data.manage.database.HealthTemperature;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;

import java.util.List;

public abstract class IDOSyncDataListener implements ISyncDataListener {

    @Override
    public void onGetActivityData(HealthActivity healthActivity) {
    }

    /**
     * List-based callbacks pass a header record together with its item list; the default discards
     * both, along with the trailing flag.
     */
    @Override
    public void onGetBloodPressureData(HealthBloodPressed healthBloodPressed, List<HealthBloodPressedItem> list, boolean b) {
    }

    @Override
    public void onGetGpsData(HealthGps healthGps, List<HealthGpsItem> list, boolean b) {
    }

    @Override
    public void onGetHealthActivityV3Data(HealthActivityV3 healthActivityV3) {
    }

    @Override
    public void onGetHealthBloodPressure(HealthBloodPressureV3 healthBloodPressureV3) {
    }

    @Override
    public void onGetHealthBodyPower(HealthBodyPower healthBodyPower) {
    }

    @Override
    public void onGetHealthGpsV3Data(HealthGpsV3 healthGpsV3) {
    }

    @Override
    public void onGetHealthHeartRateSecondData(HealthHeartRateSecond healthHeartRateSecond, boolean b) {
    }

    @Override
    public void onGetHealthNoiseData(HealthNoise healthNoise) {
    }

    @Override
    public void onGetHealthPressureData(HealthPressure healthPressure, List<HealthPressureItem> list, boolean b) {
    }

    @Override
    public void onGetHealthRespiratoryRate(HealthRespiratoryRate healthRespiratoryRate) {
    }

    /**
     * V3 records arrive as one object with no separate item list, so an override reads everything
     * from that single argument.
     */
    @Override
    public void onGetHealthSleepV3Data(HealthSleepV3 healthSleepV3) {
    }

    @Override
    public void onGetHealthSpO2Data(HealthSpO2 healthSpO2, List<HealthSpO2Item> list, boolean b) {
    }

    @Override
    public void onGetHealthSportV3Data(HealthSportV3 healthSportV3) {
    }

    @Override
    public void onGetHealthSwimmingData(HealthSwimming healthSwimming) {
    }

    @Override
    public void onGetHealthTemperature(HealthTemperature healthTemperature) {
    }

    @Override
    public void onGetHeartRateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> list, boolean b) {
    }

    /**
     * Sleep is the only list-based callback here without a trailing boolean, so an override must
     * match this shorter signature.
     */
    @Override
    public void onGetSleepData(HealthSleep healthSleep, List<HealthSleepItem> list) {
    }

    /**
     * Overriding this leaves onGetHealthSportV3Data empty, so both must be overridden to receive
     * sport records in either form.
     */
    @Override
    public void onGetSportData(HealthSport healthSport, List<HealthSportItem> list, boolean b) {
    }
}
