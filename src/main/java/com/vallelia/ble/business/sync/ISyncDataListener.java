/*
 * Receives the health records read during a synchronisation. Every method has an empty default
 * body, so a listener overrides only the record kinds it cares about, and the others are silently
 * dropped. The methods come in two shapes. Record kinds with item tables pass a parent record, its
 * list of item rows and an isLast flag. The V3 and single-table kinds pass one record.
 */
package com.vallelia.ble.business.sync;

import java.util.List;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;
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

/**
 * Health data read from the watch during a synchronisation, one record kind per method.
 */
public interface ISyncDataListener {
    /**
     * Activity records arrive alone, with no item list.
     */
    default void onGetActivityData(HealthActivity data) {
    }

    /**
     * Blood pressure pairs the parent record with its item rows, matching the HealthBloodPressed
     * and HealthBloodPressedItem tables.
     */
    default void onGetBloodPressureData(HealthBloodPressed data, List<HealthBloodPressedItem> items, boolean isLast) {
    }

    default void onGetGpsData(HealthGps data, List<HealthGpsItem> items, boolean isLast) {
    }

    /**
     * V3 kinds pass one object, with no separate item list or isLast flag.
     */
    default void onGetHealthActivityV3Data(HealthActivityV3 data) {
    }

    default void onGetHealthBloodPressure(HealthBloodPressureV3 data) {
    }

    /**
     * Body power, noise, respiratory rate, swimming and temperature each arrive as one record.
     */
    default void onGetHealthBodyPower(HealthBodyPower data) {
    }

    default void onGetHealthGpsV3Data(HealthGpsV3 data) {
    }

    /**
     * Second-level heart rate has no item list but still carries isLast.
     */
    default void onGetHealthHeartRateSecondData(HealthHeartRateSecond data, boolean isLast) {
    }

    default void onGetHealthNoiseData(HealthNoise data) {
    }

    default void onGetHealthPressureData(HealthPressure data, List<HealthPressureItem> items, boolean isLast) {
    }

    default void onGetHealthRespiratoryRate(HealthRespiratoryRate data) {
    }

    default void onGetHealthSleepV3Data(HealthSleepV3 data) {
    }

    default void onGetHealthSpO2Data(HealthSpO2 data, List<HealthSpO2Item> items, boolean isLast) {
    }

    default void onGetHealthSportV3Data(HealthSportV3 data) {
    }

    default void onGetHealthSwimmingData(HealthSwimming data) {
    }

    default void onGetHealthTemperature(HealthTemperature data) {
    }

    /**
     * Heart rate follows the parent, items, isLast shape, as do pressure, SpO2, sport and GPS.
     */
    default void onGetHeartRateData(HealthHeartRate data, List<HealthHeartRateItem> items, boolean isLast) {
    }

    /**
     * Sleep is the one parent-with-items callback without an isLast flag.
     */
    default void onGetSleepData(HealthSleep data, List<HealthSleepItem> items) {
    }

    default void onGetSportData(HealthSport data, List<HealthSportItem> items, boolean isLast) {
    }
}
