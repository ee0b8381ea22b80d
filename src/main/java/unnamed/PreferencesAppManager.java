package unnamed;

import io.reactivex.Completable;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.settings.LocationType;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZoneField;
import com.torrodex.decathlonconnect.utils.power.PowerZoneField;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOMenuItem;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This layer is use to manage preferences to de global application. For example, the preference software version.
 */
public class PreferencesAppManager implements SportChoiceSource {

    private static final String PREFERENCES_APP = "PREFERENCES_APP";
    private static final String PREF_SYNC_SUCCESS_NUMBER = "pref_sync_success_number";
    private static final String PREF_DATE_FORMAT = "pref_date_format";
    private static final String PREF_TIME_12_24 = "pref_time_12_24";
    private static final String PREF_DISTANCE_RAN = "pref_distance_ran";
    private static final String PREF_STEPS_NUMBER = "pref_steps_number";
    private static final String PREF_UNIT_SYSTEM = "PREF_APP_UNIT_SYSTEM";
    private static final String PREF_APP_DEVICE_SETTINGS = "PREF_APP_DEVICE_SETTINGS";
    private static final String PREF_HAS_RATED_APP = "pref_has_rated_app";
    private static final String PREF_HEARTRATE_ZONE_PREFIC = "pref_heartrate_";
    private static final String PREF_INTENSITY_ZONE_PREFIC = "pref_intensity_";
    private static final String PREF_CUSTOM_STRIDE_LENGTH_ENABLED = "pref_custom_stride_length_enabled";
    private static final String PREF_DISPLAY_NOTIF_IN_TOAST = "pref_display_notif_in_toast";
    private static final String PREF_SUCCESS_WEIGHTING = "pref_success_weighting";
    private static final String PREF_CURRENT_VERSION_CODE = "pref_current_version_code";
    private static final String PREF_RATING_DISMISSAL_DATE = "pref_rating_dismissal_date";
    private static final String PREF_OC100_LAST_CHECK = "pref_oc100_last_check";
    private static final String PREF_ONBOARDING_FINISHED = "pref_onboarding_finished";
    private static final String KEY_MUSIC_SWITCH = "PREF_MUSIC_SWITCH_ENABLED";
    private static final String KEY_POWER_ZONE_PREFIX = "pref_power_intensity_";
    private static final String KEY_POWER_VALUE_ZONE_PREFIX = "pref_power_value_";
    private static final String KEY_LAST_KNOWN_SPORT_CHOICE = "PREF_LAST_SPORT_CHOICE_KNOWN_ACTIVITY";
    private static final String KEY_LAST_UNKNOWN_SPORT_CHOICE = "PREF_LAST_SPORT_CHOICE_UNKNOWN_ACTIVITY";
    private static final String KEY_FILTER_SPORT_IDS = "PREF_FILTER_SPORT_IDS";
    private static final String KEY_PREF_SORTED_MENU_ITEMS = "PREF_SORTED_MENU_ITEMS";
    private static final String PREF_NAVIGATION_TUTORIAL_DISPLAYED = "pref_navigation_tutorial_displayed";
    private static final String PREF_MANUAL_WEIGHING_ENABLED = "PREF_MANUAL_WEIGHING_ENABLED";
    private static final String PREF_PRODUCT_WITHDRAWAL_NOTICE = "PREF_PRODUCT_WITHDRAWAL_NOTICE";
    private static final String PREF_TMP_WEATHER_FORECAST_SETTINGS = "PREF_TMP_WEATHER_FORECAST_SETTINGS";

    public final Application application;

    public DatabaseUserManager userSettings;
    public AccountProvider deviceSession;

    /**
     * The constructor
     *
     * @param application The application
     */
    public PreferencesAppManager(Application application, DatabaseUserManager userSettings,
                                 AccountProvider deviceSession) {
        this.application = application;
        this.userSettings = userSettings;
        this.deviceSession = deviceSession;
    }

    /**
     * Increment the sync success number.
     */
    public void incrementSyncSuccessNumber() {
        // Every accessor opens the same private file, so keys here share one namespace with
        // setBooleanPreference and with the registered listeners.
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        int currentSyncSuccessNumber = prefs.getInt(PREF_SYNC_SUCCESS_NUMBER, 0);
        SharedPreferences.Editor editor = prefs.edit();
        // Read and write are separate steps, so two calls at the same moment can both read N and
        // both store N + 1.
        editor.putInt(PREF_SYNC_SUCCESS_NUMBER, ++currentSyncSuccessNumber);
        editor.apply();
    }

    /**
     * Get the sync success number.
     *
     * @return number of success sync
     */
    public int getSyncSuccessNumber() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.getInt(PREF_SYNC_SUCCESS_NUMBER, 0);
    }

    /**
     * Reset the sync success number.
     */
    public void resetSyncSuccessNumber() {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_SYNC_SUCCESS_NUMBER, 0);
        editor.apply();
    }

    /**
     * Save the version code of the binary
     */
    public void saveCurrentVersionCode() {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stores a fixed constant rather than reading the package info, so getCurrentVersionCode
        // compares against this literal only.
        editor.putInt(PREF_CURRENT_VERSION_CODE, 1455001);
        editor.apply();
    }

    /**
     * Get the current saved version code.
     *
     * @return current saved version code
     */
    public int getCurrentVersionCode() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // -1 means nothing was ever saved and cannot clash with a real stored code.
        return prefs.getInt(PREF_CURRENT_VERSION_CODE, -1);
    }

    /**
     * Get the date format.
     *
     * @return the date format. Default value is 0.
     */
    public int getDateFormat() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.getInt(PREF_DATE_FORMAT, 0);
    }

    /**
     * Set the date format.
     *
     * @param value the date format
     */
    public void setDateFormat(int value) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_DATE_FORMAT, value);
        editor.apply();
    }

    /**
     * Get the time format.
     *
     * @return True for 24h format or false for 12h format.
     */
    public boolean is24HourFormat() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // Stored as the strings "24" or "12"; any other stored string reads as 12-hour, and a
        // missing key reads as 24-hour.
        return "24".equals(prefs.getString(PREF_TIME_12_24, "24"));
    }

    /**
     * Set the time format.
     *
     * @param value True for 24h format or false for 12h format.
     */
    public void setTimeFormat(boolean value) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_TIME_12_24, value ? "24" : "12");
        editor.apply();
    }

    /**
     * Get the distance ran.
     *
     * @return distance ran. Default value is 0.
     */
    public int getDistanceRan() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.getInt(PREF_DISTANCE_RAN, 0);
    }

    /**
     * Set the distance ran.
     *
     * @param value the distance ran value
     */
    public void setDistanceRan(int value) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_DISTANCE_RAN, value);
        editor.apply();
    }

    /**
     * Set steps number
     *
     * @param stepsNumber number of steps
     */
    public void setStepsNumber(final int stepsNumber) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_STEPS_NUMBER, stepsNumber);
        editor.apply();
    }

    /**
     * Get the steps number.
     *
     * @return step number. Default value is 0.
     */
    public int getStepsNumber() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.getInt(PREF_STEPS_NUMBER, 0);
    }

    /**
     * Get unit system
     *
     * @return Integer value, 0 by default
     */
    public int getUnitSystem() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.getInt(PREF_UNIT_SYSTEM, 0);
    }

    /**
     * Set unit system
     *
     * @param value Integer value of the unit system
     */
    public void setUnitSystem(int value) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_UNIT_SYSTEM, value);
        // Uses commit, which writes synchronously and blocks the caller, unlike the apply calls
        // elsewhere; the result is ignored.
        editor.commit();
    }

    /**
     * Set the success weighting to a user
     *
     * @param successWeighting The success of the weighting
     */
    public void setSuccessWeighting(boolean successWeighting) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_SUCCESS_WEIGHTING, successWeighting);
        editor.apply();
    }

    /**
     * Get the weighting success.
     *
     * @return true if successful weighting
     */
    public boolean isSuccessWeighting() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_SUCCESS_WEIGHTING, false);
    }

    public boolean hasRatedApp() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_HAS_RATED_APP, false);
    }

    /**
     * Set the state of the rate app.
     *
     * @param hasRatedApp true if the product has already been rated
     */
    public void setHasRatedApp(boolean hasRatedApp) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_HAS_RATED_APP, hasRatedApp);
        editor.apply();
    }

    /**
     * Save a boolean value under the given key.
     *
     * @param value the value to save
     * @param key   the preference key
     */
    public void setBooleanPreference(boolean value, String key) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Get a boolean value saved under the given key.
     *
     * @param key the preference key
     * @return the saved value, false by default
     */
    public boolean getBooleanPreference(String key) {
        // A key never written reads as false, so the caller cannot tell "unset" from "false".
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Save zone rate
     *
     * @param intensities has an array of intensity.
     */
    public void setIntensityZones(int[] intensities) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Writes one key per index, such as pref_intensity_0 and pref_intensity_1; a shorter array
        // leaves the higher indexes from an earlier save in place.
        for (int i = 0; i < intensities.length; i++) {
            editor.putInt(PREF_INTENSITY_ZONE_PREFIC + i, intensities[i]);
        }
        editor.apply();
    }

    /**
     * Save heartrate zone
     *
     * @param heartrates has an array of heartrate.
     */
    public void setHeartrateZones(int[] heartrates) {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();

        // Keys are pref_heartrate_0 up to length - 1, all in one editor so apply stores them
        // together.
        for (int i = 0; i < heartrates.length; i++) {
            editor.putInt(PREF_HEARTRATE_ZONE_PREFIC + i, heartrates[i]);
        }

        editor.apply();
    }

    /**
     * Get the saved intensity zones, or the default ones.
     *
     * @return integer: intensities
     */
    public int[] getHeartrateZones() {
        // The zone count comes from the enum, not from what was saved, so extra saved indexes are
        // ignored and missing ones fall back to the enum default.
        final int numberOfZone = HeartrateZoneField.values().length;
        final int[] heartrateZone = new int[numberOfZone];
        final SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);

        for (int i = 0; i < numberOfZone; i++) {
            // Reads the pref_intensity_ keys written by setIntensityZones, not the pref_heartrate_
            // keys written by setHeartrateZones.
            heartrateZone[i] = prefs.getInt(PREF_INTENSITY_ZONE_PREFIC + i, HeartrateZoneField.values()[i].getDefaultValue());
        }

        return heartrateZone;
    }

    /**
     * Get the saved heartrate zones, or zones computed from the user's measures.
     *
     * @return integer
     */
    public int[] getHeartrateZonesOrDefault() {
        final int numberOfZone = HeartrateZoneField.values().length;
        final int[] heartrateZones = new int[numberOfZone];

        final SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // Only index 0 is checked; if it exists, the other indexes are trusted or fall back to the
        // enum defaults one by one.
        if (prefs.contains(PREF_HEARTRATE_ZONE_PREFIC + 0)) {
            for (int i = 0; i < numberOfZone; i++) {
                heartrateZones[i] = prefs.getInt(PREF_HEARTRATE_ZONE_PREFIC + i, HeartrateZoneField.values()[i].getDefaultValue());
            }
        } else {
            // With no saved zones, absolute zones are computed from the current user's max and
            // resting heart rate, because percent mode is off.
            final UserMeasures userMeasures = userSettings.getUserMeasures(this.deviceSession.getUserLdid())
                    .switchIfEmpty(DatabaseUserManager.createEmptyMeasures(this.deviceSession.getUserLdid())).blockingGet();
            final HeartrateZoneSettings heartrateZoneSettings = new HeartrateZoneSettings();
            heartrateZoneSettings.setMaxHeartrate(userMeasures.readHrMax());
            heartrateZoneSettings.setMinHeartrate(userMeasures.readHrRest());
            heartrateZoneSettings.setPercentMode(false);
            return heartrateZoneSettings.getZoneValues();
        }

        return heartrateZones;
    }

    public boolean hasHeartrateZones() {
        final SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // Uses the same index-0 test as getHeartrateZonesOrDefault, so the two agree on whether
        // saved zones exist.
        return prefs.contains(PREF_HEARTRATE_ZONE_PREFIC + 0);
    }

    /**
     * Save last OC100 data notification check
     */
    public void setLastOc100Check(long lastCheckDate) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PREF_OC100_LAST_CHECK, lastCheckDate);
        editor.apply();
    }

    /**
     * Set Boolean value when user enabled custom stride length
     *
     * @param customStrideEnabled has true if user enabled custom stride length.
     */
    public void setCustomStrideLengthEnabled(boolean customStrideEnabled) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_CUSTOM_STRIDE_LENGTH_ENABLED, customStrideEnabled);
        editor.apply();
    }

    /**
     * Get Boolean value when user enabled custom stride length
     *
     * @return true if user enabled custom stride length.
     */
    public boolean isCustomStrideLengthEnabled() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_CUSTOM_STRIDE_LENGTH_ENABLED, false);
    }

    /**
     * Check if Notification Display in TOAST is active.
     *
     * @return true if Notification Display in TOAST is active
     */
    public boolean isDisplayNotifInToast() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_DISPLAY_NOTIF_IN_TOAST, false);
    }

    public void saveRatingDismissalDate() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Local wall-clock time is converted with the offset in effect now, which gives the
        // current epoch seconds, e.g. 12:00 local at +02:00 is stored as 10:00 UTC.
        final LocalDateTime dateTime = LocalDateTime.now();
        final ZoneId zone = ZoneId.systemDefault();
        final ZoneOffset zoneOffset = zone.getRules().getOffset(Instant.now());
        final long epoch = dateTime.toEpochSecond(zoneOffset);

        editor.putLong(PREF_RATING_DISMISSAL_DATE, epoch);
        editor.apply();
    }

    public long getRatingDismissalDate() {
        final SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // -1 marks "never dismissed"; hasRatingDismissalDate relies on this sentinel.
        return prefs.getLong(PREF_RATING_DISMISSAL_DATE, -1);
    }

    public boolean hasRatingDismissalDate() {
        return getRatingDismissalDate() != -1;
    }

    /**
     * Saves that onboarding is finished.
     *
     * @param onboardingFinished True if the user configured his data during onboarding.
     */
    public void setOnboardingFinished(final boolean onboardingFinished) {
        SharedPreferences preference = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        preference.edit().putBoolean(PREF_ONBOARDING_FINISHED, onboardingFinished).apply();
    }

    /**
     * Creates a completable that resets the onboarding.
     */
    public Completable createResetCompletable() {
        // The flag is cleared only when the completable is subscribed, not when it is created.
        return Completable.create(emitter -> {
            setOnboardingFinished(false);
            emitter.onComplete();
        });
    }

    /**
     * Check if the onboarding is finished.
     *
     * @return true if the onboarding is finished.
     */
    public boolean isOnboardingFinished() {
        SharedPreferences preference = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return preference.getBoolean(PREF_ONBOARDING_FINISHED, false);
    }

    /**
     * Save current Music Switch status
     * on the device
     */
    public void setMusicSwitchEnabled(boolean isEnabled) {
        SharedPreferences preference = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(KEY_MUSIC_SWITCH, isEnabled);
        editor.apply();
    }

    /**
     * Get Music Switch configuration on the device
     *
     * @return true if feature is enabled
     */
    public boolean isMusicSwitchEnabled() {
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // With nothing saved, the feature flag default decides the answer.
        return prefs.getBoolean(KEY_MUSIC_SWITCH, WearableFeatureFlags.MUSIC_SWITCH_DEFAULT);
    }

    /**
     * Save current Power zones
     *
     * @param intensities has an array of powers.
     */
    public void setPowerIntensityZones(int[] intensities) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Keys are pref_power_intensity_0 onward; as with heart rate, a shorter array leaves stale
        // higher indexes.
        for (int i = 0; i < intensities.length; i++) {
            editor.putInt(KEY_POWER_ZONE_PREFIX + i, intensities[i]);
        }
        editor.apply();
    }

    /**
     * Save current Power values
     *
     * @param values has an array of power values.
     */
    public void setPowerValueZones(int[] values) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < values.length; i++) {
            editor.putInt(KEY_POWER_VALUE_ZONE_PREFIX + i, values[i]);
        }
        editor.apply();
    }

    /**
     * Get the power zones values.
     *
     * @return An array with the power intensity of each zone.
     */
    public int[] getPowerIntensityZones() {
        final int numberOfZone = PowerZoneField.values().length;
        // The name says heart rate, but this array holds power intensities sized by
        // PowerZoneField.
        final int[] heartrateZone = new int[numberOfZone];
        final SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);

        for (int i = 0; i < numberOfZone; i++) {
            heartrateZone[i] = prefs.getInt(KEY_POWER_ZONE_PREFIX + i, PowerZoneField.values()[i].getDefaultValue());
        }

        return heartrateZone;
    }

    /**
     * Get the power values.
     *
     * @return An array with the power value of each zone.
     */
    public int[] getPowerValueZones() {
        final int numberOfZone = PowerZoneField.values().length;
        final int[] powerZones = new int[numberOfZone];

        final SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // The index-0 key decides between saved values and values derived from the user's FTP.
        if (prefs.contains(KEY_POWER_VALUE_ZONE_PREFIX + 0)) {
            for (int i = 0; i < numberOfZone; i++) {
                powerZones[i] = prefs.getInt(KEY_POWER_VALUE_ZONE_PREFIX + i, PowerZoneField.values()[i].getDefaultValue());
            }
        } else {
            final UserMeasures userMeasures = userSettings.getUserMeasures(this.deviceSession.getUserLdid())
                    .switchIfEmpty(DatabaseUserManager.createEmptyMeasures(this.deviceSession.getUserLdid())).blockingGet();
            final PowerZoneSet powerZoneSettings = new PowerZoneSet();
            // Absolute watt zones are computed from the stored FTP, because percent mode is off.
            powerZoneSettings.setFtp(userMeasures.readFtp());
            powerZoneSettings.setPercentMode(false);
            return powerZoneSettings.getZoneValues();
        }

        return powerZones;
    }

    /**
     * Check if a value exist for the power values.
     *
     * @return True if a saved value exists, false otherwise.
     */
    public boolean hasPowerValueZones() {
        final SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        return prefs.contains(KEY_POWER_VALUE_ZONE_PREFIX + 0);
    }

    /**
     * Register Shared Preference Listener
     *
     * @param listener Listener to register
     */
    public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        final SharedPreferences sharedPreferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Unregister Shared Preference Listener
     *
     * @param listener Listener to unregister
     */
    public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        final SharedPreferences sharedPreferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Get the last known sport activity choice.
     *
     * @return Last choice name, empty if there has no last choice.
     */
    @Override
    public String getLastKnownSportChoice() {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        final String lastKnownSportChoice = preferences.getString(KEY_LAST_KNOWN_SPORT_CHOICE, "");
        return lastKnownSportChoice;
    }

    /**
     * Set the last known choice name
     *
     * @param knownActivityName Name of the acivity to save
     */
    public void setLastKnownSportChoice(final String knownActivityName) {
        final SharedPreferences sharedPreferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY_LAST_KNOWN_SPORT_CHOICE, knownActivityName).apply();
    }

    /**
     * Get the last unknown sport activity choice.
     *
     * @return Last choice name, empty if there has no last choice.
     */
    @Override
    public String getLastUnknownSportChoice() {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        final String lastUnknownSportChoice = preferences.getString(KEY_LAST_UNKNOWN_SPORT_CHOICE, "");
        return lastUnknownSportChoice;
    }

    /**
     * Set the last unknown choice name
     *
     * @param unknownActivityName Unknown activity to save
     */
    public void setLastUnknownSportChoice(final String unknownActivityName) {
        final SharedPreferences sharedPreferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY_LAST_UNKNOWN_SPORT_CHOICE, unknownActivityName).apply();
    }

    /**
     * Get the list of the filter sport Ids.
     */
    public List<Integer> getFilterSportIds() {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // Stored as strings because SharedPreferences only holds string sets; a non-numeric entry
        // throws NumberFormatException.
        final Set<String> idsSet = preferences.getStringSet(KEY_FILTER_SPORT_IDS, new HashSet<>());
        // Set order is not kept, so the returned list order is arbitrary, and duplicates were
        // already merged when the set was saved.
        return idsSet.stream().map(Integer::valueOf).collect(Collectors.toList());
    }

    /**
     * Set the list of the filter sport Ids.
     */
    public void setFilterSportIds(Collection<Integer> filterSportIds) {
        final SharedPreferences sharedPreferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // Duplicate ids collapse in the set; a null element would be stored as the string "null"
        // and fail on reading.
        sharedPreferences.edit().putStringSet(KEY_FILTER_SPORT_IDS, filterSportIds.stream().map(String::valueOf).collect(Collectors.toSet())).apply();
    }

    /**
     * Retrieves the stored menu items and their order or the default one.
     *
     * @return The sorted menu item list or the default one
     */
    public List<IDOMenuItem> getSortedMenuItems() {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // Format is a comma-separated list of item values, e.g. "3,1,5", as written by
        // saveSortedMenuItems.
        final String ids = preferences.getString(KEY_PREF_SORTED_MENU_ITEMS, "");
        List<IDOMenuItem> result = new ArrayList<>();

        if (!ids.isEmpty()) {
            final String[] split = ids.split(",");
            if (split.length > 0) {
                for (String idStr : split) {
                    // A non-numeric entry throws here; the result also depends on what fromValue
                    // returns for an unknown value.
                    result.add(IDOMenuItem.fromValue(Integer.parseInt(idStr)));
                }
            }
        } else {
            // Returns the shared default list itself; it is fixed-size, so callers cannot add or
            // remove items.
            result = defaultMenuItems;
        }

        return result;
    }

    public List<IDOMenuItem> getDefaultMenuItems() {
        return defaultMenuItems;
    }

    public void saveSortedMenuItems(List<IDOMenuItem> sortedItem) {
        final StringBuilder valuesString = new StringBuilder();

        for (IDOMenuItem item : sortedItem) {
            // The comma goes before every item except the first, so there is no trailing
            // separator.
            if (valuesString.length() > 0) valuesString.append(",");
            valuesString.append(item.getItemValue());
        }

        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_PREF_SORTED_MENU_ITEMS, valuesString.toString());
        editor.apply();
    }

    /**
     * Reset the menu items to the default order.
     */
    public void resetSortedMenuItems() {
        // An empty list would save "", which reads back as the defaults anyway.
        saveSortedMenuItems(defaultMenuItems);
    }

    /**
     * Save current deviceSettings
     * on the device
     */
    public void setDeviceSettings(DeviceSettings deviceSettings) {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(deviceSettings);
        editor.putString(PREF_APP_DEVICE_SETTINGS, json);
        editor.apply();
    }

    /**
     * Get the device Settings
     *
     * @return the device settings or a default one
     */
    public DeviceSettings getDeviceSettings() {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        String json = preferences.getString(PREF_APP_DEVICE_SETTINGS, "");
        try {
            // Gson writes "null" for a null DeviceSettings, so that text is treated like an empty
            // value.
            if (json != null && !json.isEmpty() && !json.equals("null")) {
                Gson gson = new Gson();
                return gson.fromJson(json, DeviceSettings.class);
            }
        } catch (JsonSyntaxException e) {
            // nothing to do
        }
        // The default uses manual location with all other fields null.
        return new DeviceSettings(new DeviceSettingsData(LocationType.MANUAL, null, null, null, null));
    }

    /**
     * Get if the navigation tutorial was displayed.
     *
     * @return true if the navigation tutorial was displayed
     */
    @Deprecated
    public boolean isNavigationTutorialDisplayed() {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as already shown.
        return preferences.getBoolean(PREF_NAVIGATION_TUTORIAL_DISPLAYED, true);
    }

    /**
     * Set if the navigation tutorial was displayed.
     *
     * @param displayed true if the navigation tutorial was displayed
     */
    @Deprecated
    public void setNavigationTutorialDisplayed(boolean displayed) {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(PREF_NAVIGATION_TUTORIAL_DISPLAYED, displayed);
        edit.apply();
    }

    /**
     * Check if manual weighing is enabled.
     *
     * @return true if manual weighing is enabled
     */
    public boolean isManualWeighingEnabled() {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        // Defaults to true; removing the key in resetManualWeighing re-enables it.
        return preferences.getBoolean(PREF_MANUAL_WEIGHING_ENABLED, true);
    }

    /**
     * Disable Manual Weighing
     */
    public void disableManualWeighing() {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(PREF_MANUAL_WEIGHING_ENABLED, false);
        edit.apply();
    }

    /**
     * Reset to default value of the manual weighing setting
     */
    public void resetManualWeighing() {
        try {
            final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
            final SharedPreferences.Editor edit = preferences.edit();
            edit.remove(PREF_MANUAL_WEIGHING_ENABLED);
            edit.apply();
        } catch (Exception e) {
            Logger.logError("PreferencesAppManager", "resetManualWeighing()", e);
        }
    }

    /**
     * Remove the saved rating dismissal date.
     */
    public void removeRatingDismissalDate() {
        try {
            final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
            final SharedPreferences.Editor edit = preferences.edit();
            edit.remove(PREF_RATING_DISMISSAL_DATE);
            edit.apply();
        } catch (Exception e) {
            Logger.logError("PreferencesAppManager", "removeRatingDismissalDate()", e);
        }
    }

    /**
     * Remove the temporary weather forecast settings.
     */
    public void removeTmpWeatherForecastSettings() {
        try {
            final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
            final SharedPreferences.Editor edit = preferences.edit();
            edit.remove(PREF_TMP_WEATHER_FORECAST_SETTINGS);
            edit.apply();
        } catch (Exception e) {
            Logger.logError("PreferencesAppManager", "removePrefTmpWeatherForecastSettings()", e);
        }
    }

    /**
     * Default order of the menu items
     */
    public final List<IDOMenuItem> defaultMenuItems = Arrays.asList(
            IDOMenuItem.TODAY_HEALTH_DATA,
            IDOMenuItem.HEART_RATE,
            IDOMenuItem.LAST_ACTIVITY,
            IDOMenuItem.WEATHER,
            IDOMenuItem.MUSIC_CONTROL
    );

    /**
     * Saves that the user was notified of the product withdrawal
     *
     * @param configDeviceModel The targeted product
     */
    public void addProductWithdrawal(ConfigDeviceModel configDeviceModel) {
        final SharedPreferences preference = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preference.edit();

        // The stored set is copied before changing it, because editing the instance returned by
        // getStringSet is not reliably saved.
        Set<String> productWithdrawalNoticeSet = new HashSet<>(preference.getStringSet(PREF_PRODUCT_WITHDRAWAL_NOTICE, new HashSet<>()));
        productWithdrawalNoticeSet.add(configDeviceModel.name());
        editor.putStringSet(PREF_PRODUCT_WITHDRAWAL_NOTICE, productWithdrawalNoticeSet);
        editor.apply();
    }

    /**
     * Check if the user was already notified of the product withdrawal
     *
     * @param configDeviceModel The targeted product
     * @return true if already notified
     */
    public boolean isProductWithdrawn(ConfigDeviceModel configDeviceModel) {
        final SharedPreferences preference = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        Set<String> productWithdrawalNoticeSet = preference.getStringSet(PREF_PRODUCT_WITHDRAWAL_NOTICE, new HashSet<>());
        // Matches by enum constant name, so renaming a constant loses its record.
        return productWithdrawalNoticeSet.contains(configDeviceModel.name());
    }

    /**
     * Set tmp weather forecast settings
     *
     * @param enable whether the setting is enabled
     * @param unit   set the unit of the temperature
     */
    public void setTmpWeatherForecastSettings(final boolean enable, final int unit) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("JSON_KEY_ENABLE", enable);
            jsonObject.put("JSON_KEY_UNIT", unit);

            final SharedPreferences sharedPreferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(PREF_TMP_WEATHER_FORECAST_SETTINGS, jsonObject.toString()).apply();
        } catch (JSONException e) {
            Logger.logError("PreferencesAppManager", "setPrefTmpWeatherForecastSettings()", e);
        }
    }

    /**
     * Get tmp weatherForecastSettings
     * Returns null if nothing is saved or the saved value can't be read
     *
     * @return Pair first -> whether the setting is enabled
     * <p>
     * Pair second -> set the unit of the temperature
     */
    public Pair<Boolean, Integer> getTmpWeatherForecastSettings() {
        final SharedPreferences sharedPreferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        String weatherForecastPref = sharedPreferences.getString(PREF_TMP_WEATHER_FORECAST_SETTINGS, null);
        if (weatherForecastPref != null) {
            try {
                final JSONObject jsonObject = new JSONObject(weatherForecastPref);
                final boolean enable = jsonObject.getBoolean("JSON_KEY_ENABLE");
                final int unit = jsonObject.getInt("JSON_KEY_UNIT");
                return new Pair<>(enable, unit);
            } catch (Exception e) {
                Logger.logError("PreferencesAppManager", "getPrefTmpWeatherForecastSettings()", e);
            }
        }
        return null;
    }

    /**
     * Remembers that the scale tutorial was shown at the end of a scale pairing.
     */
    public void setScaleTutorialShown(boolean shown) {
        final SharedPreferences preferences = application.getSharedPreferences(PREFERENCES_APP, Context.MODE_PRIVATE);
        preferences.edit().putBoolean("PREF_SCALE_TUTORIAL_SHOWN", shown).apply();
    }
}
