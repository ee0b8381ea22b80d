/*
 * Holds one device's settings both as packed integer bytes and as the decoded fields read from
 * them, using BytesStringUtils to get or replace the bits that a ConfigPayloadIdentifier names.
 * Incoming values arrive through setCommonValue, which routes each identifier to an Integer
 * overload that decodes from a packed byte. Caller edits go through the int and boolean overloads,
 * which check the shared static response map and a maximum from maxModifyValue before rewriting
 * the packed byte. Those edit setters need setHmResponsePayloads to have been given a non-null map
 * first. getHmValues exports the packed bytes, and the Parcelable code copies every instance field
 * in a fixed order.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import android.os.Parcel;
import android.os.Parcelable;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponsePayload;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;
import java.util.Objects;

/**
 * Setting object for the Coach 500
 * Represents all the values required to configure the Coach 500 and the way to set the values
 */
public class ProductSettingsOnCoach500 extends ProductSettings {

    /**
     * Log tag made from the simple class name; the setters append a "#method" suffix to it for
     * their error logs.
     */
    private static final String TAG = ProductSettingsOnCoach500.class.getSimpleName();
    /**
     * Values for the units field. The time-format and speed/pace pairs reuse 0 and 1 with their
     * own meanings, so 24h is 0 and 12h is 1.
     */
    public static final int UNITS_METRIC = 0;
    public static final int UNITS_IMPERIAL = 1 ;
    public static final int UNITS_TIME_FORMAT_12H = 1;
    public static final int UNITS_TIME_FORMAT_24H = 0;
    public static final int UNITS_SPEED = 0 ;
    public static final int UNITS_PACE = 1 ;

    /**
     * Watch-face style indices 0 to 2. Whether a given style is accepted also depends on the
     * maximum that setWatchFaceStyle(int) gets from maxModifyValue.
     */
    public static final int WATCH_FACE_STYLE1 = 0 ;
    public static final int WATCH_FACE_STYLE2 = 1 ;
    public static final int WATCH_FACE_STYLE3 = 2 ;
    /**
     * Date and activity-gauge display flags use 1 to show and 0 to hide, matching the 1 or 0 that
     * the boolean watch-face setters write.
     */
    public static final int WATCH_FACE_NO_DISPLAY_DATE = 0;
    public static final int WATCH_FACE_DISPLAY_DATE = 1;
    public static final int WATCH_FACE_NO_SIPLAY_ACTIVITY_GAUGE = 0;
    public static final int WATCH_FACE_DIPLAY_ACTIVITY_GAUGE = 1;


    /**
     * Pause mode values. Auto is 0 and off is 1, so a zero pause field means auto.
     */
    public static final int PAUSE_CONFIGURATION_AUTO = 0;
    public static final int PAUSE_CONFIGURATION_OFF = 1;

    /**
     * Lap mode values for lapConfiguration; setLapConfiguration stores any int without checking it
     * against these.
     */
    public static final int LAP_MANUAL = 0;
    public static final int LAP_AUTO_TIME = 1;
    public static final int LAP_AUTO_DISTANCE = 2;
    /**
     * Daily heart-rate values have enabled as 0 and disabled as 1, the reverse of the
     * boolean-style flags elsewhere. Temperature format uses 0 for degrees and 1 for Fahrenheit.
     */
    public static final int DAILY_HR_ENABLED = 0 ;
    public static final int DAILY_HR_DISABLED = 1;
    public static final int TEMPERATURE_FORMAT_DEGREES = 0;
    public static final int TEMPERATURE_FORMAT_FAHRENHEIT = 1;

    /**
     * Static, so every instance shares it. It holds the device's response payloads per identifier,
     * and its being non-null is the only test isProductSettingsRetrievedFirst makes. Replacing it
     * through setHmResponsePayloads changes the checks of all instances at once.
     */
    private static HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> hmResponsePayloads;

    /**
     * Language codes are kept as Integer. Codes 0 to 9 run in order, while some languages have two
     * codes (10 and 16, 11 and 17).
     */
    public static final Integer LANGUAGE_FRENCH = 0;
    public static final Integer LANGUAGE_ENGLISH = 1;
    public static final Integer LANGUAGE_SPANISH = 2;
    public static final Integer LANGUAGE_ITALIAN = 3;
    public static final Integer LANGUAGE_GERMAN = 4;
    public static final Integer LANGUAGE_PORTUGESE = 5;
    public static final Integer LANGUAGE_CHINESE = 6;
    public static final Integer LANGUAGE_RUSSIAN = 7;
    public static final Integer LANGUAGE_POLISH = 8;
    public static final Integer LANGUAGE_HUNGARIAN = 9;

    public static final Integer LANGUAGE_DUTCH_16 = 16;
    public static final Integer LANGUAGE_DUTCH_10 = 10;
    public static final Integer LANGUAGE_CHINESE_TRADITIONAL_17 = 17;
    public static final Integer LANGUAGE_CHINESE_TRADITIONAL_11 = 11;
    public static final Integer LANGUAGE_JAPANESE = 12;

    /**
     * This value, 0xFF (255), is reused below as the marker for every disabled activity, so all
     * those constants compare equal to this language code.
     */
    public static final Integer LANGUAGE_NETHERLANDS = 0xFF;

    public static final Integer JOGGING_ACTIVITY_DISABLED = LANGUAGE_NETHERLANDS;
    public static final Integer OTHER_ACTIVITY_DISABLED = LANGUAGE_NETHERLANDS;
    public static final Integer WALKING_ACTIVITY_DISABLED = LANGUAGE_NETHERLANDS;
    public static final Integer SWIMMING_ACTIVITY_DISABLED = LANGUAGE_NETHERLANDS;
    public static final Integer CYCLING_ACTIVITY_DISABLED = LANGUAGE_NETHERLANDS;
    public static final Integer CARDIO_ACTIVITY_DISABLED = LANGUAGE_NETHERLANDS;
    public static final Integer ELLIPTICAL_ACTIVITY_DISABLED = LANGUAGE_NETHERLANDS;
    public static final Integer TREADMILL_ACTIVITY_DISABLED = LANGUAGE_NETHERLANDS;
    public static final Integer WEIGHT_ACTIVITY_DISABLED = LANGUAGE_NETHERLANDS;
    public static final Integer INDOOR_BIKE_ACTIVITY_DISABLED = LANGUAGE_NETHERLANDS;

    /**
     * The four fitness-goal kinds alias the first four language codes: 0 steps, 1 distance, 2
     * active time and 3 calories. A fitnessGoalIndicator of 2 therefore means active time when
     * these constants are used.
     */
    public static final Integer FITNNESS_GOAL_IN_STEPS = LANGUAGE_FRENCH;
    public static final Integer FITNNESS_GOAL_IN_DISTANCE = LANGUAGE_ENGLISH;
    public static final Integer FITNNESS_GOAL_IN_ACTIVE_TIME = LANGUAGE_SPANISH;
    public static final Integer FITNNESS_GOAL_IN_CALORIES = LANGUAGE_ITALIAN;

    /**
     * Decoded fields start null and stay null until a decoding setter or a setCommonValue call
     * fills them. Getters can return null, and equals compares these fields with Objects.equals.
     */
    private Integer units = null;
    private Integer timeFormat = null;
    private Integer language = null;
    private Integer speedOrPace = null;
    private Integer watchFaceStyle = null;
    private Integer watchFaceDate = null;
    private Integer watchFaceActivityGauge = null;
    /**
     * Flags decoded from configurationByte; each is false until it is decoded or set.
     */
    private boolean alarmActivated = false;
    private boolean callNotificationActivated = false;
    private boolean socialNotificationActivated = false;
    private boolean newsNotificationActivated = false;
    private boolean agendaNotificationActivated = false;
    private boolean joggingGoalActivated = false;
    private boolean sportNoNotification = false;
    private boolean autoSilentMode = false;
    /**
     * Primitive settings default to 0. lapData is kept as a long, but getLapData narrows it to
     * int.
     */
    private int lapConfiguration;
    private long lapData;
    private int pauseConfiguration;
    // Fahrenheit : 1, Degree : 0
    private int temperatureFormat;
    /**
     * Stored as given by setDailyHR and exported unpacked under DAILY_HR in getHmValues.
     */
    private int dailyHR;

    /**
     * Cleared by resetDuplicateCheck. It takes part in equals, hashCode, toString and the parcel.
     */
    private boolean hasDuplicateValues = false;

    /**
     * The fitness goal fields start at 0 rather than null and are exported as they are in
     * getHmValues.
     */
    protected Integer fitnessGoalIndicator = 0;

    protected Integer fitnessGoalValue = 0;

    /**
     * Packed byte carrying the eight notification and mode flags. The boolean setters rewrite
     * single bits in it, and setConfigurationByte decodes all of them.
     */
    protected Integer configurationByte = 0;

    /**
     * Packed byte shared by units, time format, speed or pace and temperature format; the int and
     * boolean setters for those four write into it.
     */
    protected Integer unitsByte = 0;

    /**
     * Packed byte for watch-face style, date and activity gauge.
     */
    protected Integer watchFaceByte = 0;

    /**
     * Holds the pause setting. setPauseConfiguration(int) replaces its bits, while the Integer
     * overload stores the decoded value here.
     */
    protected Integer pauseConfigurationByte = 0;

    /**
     * Empty constructor: every field keeps its default and the shared response map is left as it
     * is.
     */
    public ProductSettingsOnCoach500() {
    }

    /**
     * Show is the call notify is enabled
     * @param isActivated
     */
    private void setCallNotificationActivated(Integer isActivated) {
        // Decodes one bit from a packed configuration byte. Reached from setCommonValue, it
        // differs from the public boolean overload: it neither checks the response map nor updates
        // configurationByte.
        this.callNotificationActivated = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.CALL_NOTIFICATION_ACTIVATION, isActivated) == 1;
    }

    /**
     * Show is social notification is enabled
     * @param isActivated
     *
     */
    private void setSocialNotificationActivated(Integer isActivated) {
        // Same decoding as the call flag, reading the social-notification bit; the result is true
        // only when that bit equals 1.
        this.socialNotificationActivated = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.SOCIAL_NOTIFICATION_ACTIVATION, isActivated) == 1;
    }

    /**
     * Show is news notification is enabled
     * @param isActivated
     *
     */
    private void setNewsNotificationActivated(Integer isActivated)
    {
        // Reads the news bit from the given packed byte; configurationByte itself is left as it
        // was.
        this.newsNotificationActivated = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.NEWS_NOTIFICATION_ACTIVATION, isActivated) == 1;
    }

    /**
     * Show is agenda is enabled
     * @param isActivated
     *
     */
    private void setAgendaNotificationActivated(Integer isActivated)
    {
        // Reads the agenda bit; the other bits in the argument are ignored.
        this.agendaNotificationActivated = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.AGENDA_NOTIFICATION_ACTIVATION, isActivated) == 1;
    }

    /**
     * Show is Jogging is activated
     * @param isActivated
     *
     */
    private void setJoggingGoalActivated(Integer isActivated)
    {
        // Reads the jogging-goal bit from the packed byte that setCommonValue passes in.
        this.joggingGoalActivated = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.JOGGING_GOAL_ACTIVATION, isActivated) == 1;
    }

    /**
     * Show is Sport notification is activted
     * @param isActivated
     *
     */
    private void setSportNoNotification(Integer isActivated)
    {
        // Reads the sport-no-notification bit: a value of 1 sets the flag and any other value
        // clears it.
        this.sportNoNotification =
                BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.SPORT_NO_NOTIFICATIONS, isActivated) == 1;
    }

    /**
     * Show is Auto silent mode is activated
     * @param isActivated
     *
     */
    private void setAutoSilentMode(Integer isActivated)
    {
        // Reads the auto-silent-mode bit, the last of the eight flags that setConfigurationByte
        // also decodes in one pass.
        this.autoSilentMode = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.AUTO_SILENT_MODE, isActivated) == 1;
    }

    public Integer getFitnessGoalIndicator() {
        return fitnessGoalIndicator;
    }

    /**
     * Stores any Integer, including null, without a range check; getHmValues exports it as given.
     */
    public void setFitnessGoalIndicator(Integer fitnessGoalIndicator) {
        this.fitnessGoalIndicator = fitnessGoalIndicator;
    }

    public Integer getFitnessGoalValue() {
        return fitnessGoalValue;
    }

    public void setFitnessGoalValue(Integer fitnessGoalValue) {
        this.fitnessGoalValue = fitnessGoalValue;
    }

    /**
     * Show is the alarm is enabled
     * @return true to show
     */
    public boolean isAlarmActivated() {
        return alarmActivated;
    }

    /**
     * Integer overload used by setCommonValue for ALARM_ACTIVATION. Unlike the other flag
     * decoders, it also keeps the whole argument as configurationByte, so later boolean setters
     * edit bits of this byte.
     */
    public void setAlarmActivated(Integer configurationByte)
    {
        this.alarmActivated =
                BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.ALARM_ACTIVATION, configurationByte) == 1;
        this.configurationByte = configurationByte;
    }

    /**
     * Show is there is an enable for the call notification
     *
     * @return true to show
     */
    public boolean getCallNotificationActivated() {
        return callNotificationActivated;
    }

    /**
     * Show is there is an enable for the social notification
     *
     * @return true to show
     */
    public boolean isSocialNotificationActivated() {
        return this.socialNotificationActivated;
    }

    /**
     * Show is there is an enable for the news notification
     *
     * @return true to show
     */
    public boolean isNewsNotificationActivated()
    {
        return this.newsNotificationActivated;
    }

    /**
     * Show is there is an enable for the agenda notification
     *
     * @return true to show
     */
    public boolean isAgendaNotificationActivated()
    {
        return this.agendaNotificationActivated;
    }

    /**
     * Show is there is an enable for the jogging
     *
     * @return true to show
     */
    public boolean isJoggingGoalActivated()
    {
        return this.joggingGoalActivated;
    }

    /**
     * Show is there is an enable for the sport notification
     *
     * @return true to show
     */
    public boolean isSportNoNotification()
    {
        return this.sportNoNotification;
    }

    /**
     * Show is there is an enable for automatic silent mode
     *
     * @return true to show
     */
    public boolean isAutoSilentMode()
    {
        return this.autoSilentMode;
    }

    /**
     * Reports the duplicate marker, which resetDuplicateCheck sets back to false.
     */
    public boolean hasDuplicateValue() {
        return this.hasDuplicateValues;
    }

    /**
     * Checks only that the static map has been set, not that it has any entries. Every validating
     * setter calls this before accepting a value.
     */
    public boolean isProductSettingsRetrievedFirst() {
        return hmResponsePayloads != null;
    }

    public int getLapConfiguration() {
        return lapConfiguration;
    }

    /**
     * Narrows the stored long to int, so values outside the int range wrap: 5000000000 comes back
     * as 705032704.
     */
    public int getLapData() {
        return (int)lapData;
    }

    public int getPauseConfiguration() {
        return pauseConfiguration;
    }

    public int getTemperatureFormat() {
        return temperatureFormat;
    }

    public int getDailyHR() {
        return dailyHR;
    }

    public Integer getConfigurationByte() {
        return configurationByte;
    }

    public Integer getUnitsByte() {
        return unitsByte;
    }

    /**
     * Stores the packed byte and decodes all eight flags from it in one pass, so every boolean
     * getter reflects the same byte. For example, with only the alarm bit set, isAlarmActivated
     * returns true and the other seven getters return false.
     */
    public void setConfigurationByte(Integer configurationByte)
    {
        this.configurationByte = configurationByte;
        this.alarmActivated =
                BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.ALARM_ACTIVATION, configurationByte) == 1;
        this.callNotificationActivated =
                BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.CALL_NOTIFICATION_ACTIVATION, configurationByte) == 1;
        this.socialNotificationActivated =
                BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.SOCIAL_NOTIFICATION_ACTIVATION, configurationByte) == 1;
        this.newsNotificationActivated =
                BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.NEWS_NOTIFICATION_ACTIVATION, configurationByte) == 1;
        this.agendaNotificationActivated =
                BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.AGENDA_NOTIFICATION_ACTIVATION, configurationByte) == 1;
        this.joggingGoalActivated =
                BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.JOGGING_GOAL_ACTIVATION, configurationByte) == 1;
        this.sportNoNotification =
                BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.SPORT_NO_NOTIFICATIONS, configurationByte) == 1;
        this.autoSilentMode =
                BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.AUTO_SILENT_MODE, configurationByte) == 1;

    }

    /**
     * Stores the lap mode as given, with no maximum check and no packed byte to update.
     */
    public void setLapConfiguration(int lapConfiguration) {
        this.lapConfiguration = lapConfiguration;
    }

    /**
     * Kept as a long, though getLapData returns it narrowed to int.
     */
    public void setLapData(long lapData) {
        this.lapData = lapData;
    }

    /**
     * Validating overload for caller edits. It checks the value against the maximum for
     * PAUSE_CONFIGURATION and against the retrieval gate, then writes it into
     * pauseConfigurationByte.
     */
    public void setPauseConfiguration(int pauseConfiguration) throws IllegalArgumentException {
        // Assigned before validation. After an IllegalArgumentException this field therefore holds
        // the rejected value, while pauseConfigurationByte keeps its previous bits.
        this.pauseConfiguration = pauseConfiguration;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.PAUSE_CONFIGURATION;
        // The upper bound comes from the shared response map for this identifier; any value above
        // it is rejected.
        int maxValue = maxModifyValue(getHmResponsePayloads(), idOfSetting);

        // Either condition rejects the call: a value of 3 with a maximum of 2, or any value before
        // setHmResponsePayloads has supplied a map.
        if (pauseConfiguration > maxValue || !isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG + "#setPauseConfiguration", "Either you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first, or your value argument is too high.");
            throw new IllegalArgumentException("pauseConfiguration=" + pauseConfiguration + " maxValue=" + maxValue
                    + " isProductSettingsRetrievedFirst=" + isProductSettingsRetrievedFirst());
        }
        // The result of replacing the PAUSE_CONFIGURATION bits in the current byte becomes the new
        // pauseConfigurationByte.
        pauseConfigurationByte = BytesStringUtils.replaceValueInByte(idOfSetting, pauseConfiguration,
                pauseConfigurationByte);
    }

    /**
     * Decoding overload with no maximum or retrieval check. Java picks it only for an Integer
     * argument; an int literal goes to the validating version.
     */
    public void setPauseConfiguration(Integer pauseConfigurationByte) {
        // Both fields receive the extracted pause configuration value
        this.pauseConfiguration = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.PAUSE_CONFIGURATION, pauseConfigurationByte);
        this.pauseConfigurationByte = this.pauseConfiguration;
    }

    /**
     * Validating edit of the temperature format. On success it rewrites the temperature bits
     * inside unitsByte, the byte that units, time format and speed or pace share.
     */
    public void setTemperatureFormat(int temperatureFormat) throws IllegalArgumentException {
        this.temperatureFormat = temperatureFormat;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.TEMPERATURE_FORMAT;
        int maxValue = maxModifyValue(getHmResponsePayloads(), idOfSetting);

        // Rejects values above the device maximum and any call made before the response map is
        // set; the field was already assigned above.
        if (temperatureFormat > maxValue || !isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG + "#setTemperatureFormat", "Either you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first, or your value argument is too high.");
            throw new IllegalArgumentException("temperatureFormat=" + temperatureFormat + " maxValue=" + maxValue
                    + " isProductSettingsRetrievedFirst=" + isProductSettingsRetrievedFirst());
        }
        unitsByte = BytesStringUtils.replaceValueInByte(idOfSetting, temperatureFormat, unitsByte);
    }

    /**
     * Decoding overload: extracts the temperature bits from a packed byte and leaves unitsByte
     * unchanged, unlike setUnits(Integer).
     */
    public void setTemperatureFormat(Integer temperatureFormat) {
        this.temperatureFormat = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.TEMPERATURE_FORMAT, temperatureFormat);
    }


    /**
     * Stores the value unchecked; DAILY_HR_ENABLED is 0 and DAILY_HR_DISABLED is 1.
     */
    public void setDailyHR(int dailyHR) {
        this.dailyHR=dailyHR;
    }
    public Integer getUnits() {
        return units;
    }


    public Integer getWatchFaceStyle() {
        return watchFaceStyle;
    }

    public Integer getWatchFaceDate() {
        return watchFaceDate;
    }

    public Integer getWatchFaceActivityGauge() {
        return watchFaceActivityGauge;
    }

    /**
     * Decoding overload that setCommonValue chooses for UNITS. The whole argument becomes
     * unitsByte, and the units field gets only the UNITS bits. A packed byte of 3 sets unitsByte
     * to 3 and units to the bits that UNITS selects from it.
     */
    public void setUnits(Integer units) {
        this.unitsByte = units;
        this.units = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.UNITS, units);
    }

    /**
     * Stores the packed byte, then decodes each of the four unit-related fields only if the shared
     * response map contains its identifier. Fields whose identifier is missing keep their previous
     * values. The map must be set before this call, because containsKey is called on it directly.
     */
    public void setUnitsByte(Integer units) {
        this.unitsByte = units;
        if (getHmResponsePayloads().containsKey(ConfigPayloadIdentifier.UNITS)) {
            this.units = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.UNITS, units);
        }
        if (getHmResponsePayloads().containsKey(ConfigPayloadIdentifier.TIME_FORMAT)) {
            this.timeFormat = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.TIME_FORMAT, units);
        }
        if (getHmResponsePayloads().containsKey(ConfigPayloadIdentifier.SPEED_OR_PACE)) {
            this.speedOrPace = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.SPEED_OR_PACE, units);
        }
        if (getHmResponsePayloads().containsKey(ConfigPayloadIdentifier.TEMPERATURE_FORMAT)) {
            this.temperatureFormat = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.TEMPERATURE_FORMAT, units);
        }


    }

    /**
     * Decodes the time-format bits from a packed byte; unitsByte is not changed here.
     */
    public void setTimeFormat(Integer timeFormat) {
        this.timeFormat = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.TIME_FORMAT, timeFormat);
    }

    public Integer getTimeFormat() {
        return timeFormat;
    }

    /**
     * Language is stored unpacked, so any Integer, 0xFF included, is kept as given.
     */
    public void setLanguage(Integer language) {
        this.language = language;
    }

    public Integer getLanguage() {
        return language;
    }

    /**
     * Decoding overload for speed or pace; unitsByte is left untouched.
     */
    public void setSpeedOrPace(Integer speedOrPace) {
        this.speedOrPace = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.SPEED_OR_PACE, speedOrPace);
    }

    /**
     * Stores the packed watch-face byte and decodes style, activity gauge and date from it
     * together, keeping all three fields in step with watchFaceByte.
     */
    public void setWatchFaceByte(Integer watchFaceByte) {
        this.watchFaceByte = watchFaceByte ;
        this.watchFaceStyle = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.WATCH_FACE_STYLE, watchFaceByte);
        this.watchFaceActivityGauge = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.WATCH_FACE_ACTIVITY_GAUGE, watchFaceByte);
        this.watchFaceDate = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.WATCH_FACE_DATE, watchFaceByte);
    }
    /**
     * Decodes the date bit alone. Unlike setWatchFaceStyle(Integer), it does not update
     * watchFaceByte.
     */
    public void setWatchFaceDate(Integer watchFaceDate) {
        this.watchFaceDate = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.WATCH_FACE_DATE, watchFaceDate);
    }

    /**
     * Decoding overload reached from setCommonValue for WATCH_FACE_STYLE. It also stores the whole
     * argument as watchFaceByte, so the boolean date and gauge setters later edit bits of this
     * same byte.
     */
    public void setWatchFaceStyle(Integer watchFaceStyle) {
        this.watchFaceStyle = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.WATCH_FACE_STYLE, watchFaceStyle);
        this.watchFaceByte = watchFaceStyle ;
    }

    /**
     * Decodes the gauge bit only; watchFaceByte keeps its earlier value.
     */
    public void setWatchFaceActivityGauge(Integer watchFaceActivityGauge) {
        this.watchFaceActivityGauge = BytesStringUtils.getBitValueInByte(ConfigPayloadIdentifier.WATCH_FACE_ACTIVITY_GAUGE, watchFaceActivityGauge);
    }

    public Integer getSpeedOrPace() {
        return speedOrPace;
    }

    /**
     * Builds a new map keyed by identifier names, with seven entries: the three packed bytes,
     * language, both fitness-goal fields and daily HR. The decoded fields are not exported
     * separately; their values travel inside the packed bytes.
     */
    public HashMap<String, Object> getHmValues() {

        HashMap<String, Object> hmReturn = new HashMap<>();
        hmReturn.put(ConfigPayloadIdentifier.UNITS_BYTE.name(),unitsByte);
        hmReturn.put(ConfigPayloadIdentifier.LANGUAGE.name(),language);
        hmReturn.put(ConfigPayloadIdentifier.WATCH_FACE_BYTE.name(),watchFaceByte);
        hmReturn.put(ConfigPayloadIdentifier.CONFIGURATION_BYTE.name(),configurationByte);
        hmReturn.put(ConfigPayloadIdentifier.FITNESS_GOAL_INDICATOR.name(), fitnessGoalIndicator);
        hmReturn.put(ConfigPayloadIdentifier.FITNESS_GOAL_VALUE.name(), fitnessGoalValue);
        hmReturn.put(ConfigPayloadIdentifier.DAILY_HR.name(), dailyHR);


        return hmReturn;
    }

    /**
     * Caller edit of the call-notification bit. The field changes at once, but configurationByte
     * changes only when the response map has been set; otherwise the method logs an error and
     * returns false. No maximum check is made here.
     */
    public boolean setCallNotificationActivated(boolean isActivated) {

        this.callNotificationActivated = isActivated;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.CALL_NOTIFICATION_ACTIVATION;

        if (!isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG + "#setCallNotificationActivated", "you tried to set product settings values before " +
                    "retrieving those from the nordvale device first.");
            return false;
        } else {
            // true becomes 1 and false becomes 0 in the CALL_NOTIFICATION_ACTIVATION bits of
            // configurationByte.
            configurationByte = BytesStringUtils.replaceValueInByte(idOfSetting, isActivated ? 1 : 0, configurationByte);
        }
        return true;
    }

    /**
     * Same pattern for the alarm bit: the field is updated even when the method returns false
     * because the response map is missing.
     */
    public boolean setAlarmActivated(boolean isActivated) {

        this.alarmActivated = isActivated;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.ALARM_ACTIVATION;

        if (!isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG, "you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first.");
            return false;
        } else {
            configurationByte = BytesStringUtils.replaceValueInByte(idOfSetting, isActivated ? 1 : 0, configurationByte);
        }
        return true;
    }

    /**
     * Agenda bit edit; it returns true only after configurationByte has been rewritten.
     */
    public boolean setAgendaNotificationActivated(boolean isActivated) {

        this.agendaNotificationActivated = isActivated;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.AGENDA_NOTIFICATION_ACTIVATION;

        if (!isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG, "you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first.");
            return false;
        } else {
            configurationByte = BytesStringUtils.replaceValueInByte(idOfSetting, isActivated ? 1 : 0, configurationByte);
        }
        return true;
    }

    /**
     * Jogging-goal bit edit, with the same retrieval gate and no maximum check.
     */
    public boolean setJoggingGoalActivated(boolean isActivated) {

        this.joggingGoalActivated = isActivated;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.JOGGING_GOAL_ACTIVATION;

        if (!isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG, "you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first.");
            return false;
        } else {
            configurationByte = BytesStringUtils.replaceValueInByte(idOfSetting, isActivated ? 1 : 0, configurationByte);
        }
        return true;
    }

    /**
     * Sport-no-notification edit; the argument is stored in the field before the gate is checked.
     */
    public boolean setSportNoNotification(boolean sportNoNotification) {

        this.sportNoNotification = sportNoNotification;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.SPORT_NO_NOTIFICATIONS;

        if (!isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG, "you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first.");
            return false;
        } else {
            configurationByte = BytesStringUtils.replaceValueInByte(idOfSetting, sportNoNotification ? 1 : 0, configurationByte);
        }
        return true;
    }

    /**
     * Auto-silent-mode edit, following the same gate-then-replace steps.
     */
    public boolean setAutoSilentMode(boolean autoSilentMode) {

        this.autoSilentMode = autoSilentMode;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.AUTO_SILENT_MODE;

        if (!isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG, "you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first.");
            return false;
        } else {
            configurationByte = BytesStringUtils.replaceValueInByte(idOfSetting, autoSilentMode ? 1 : 0, configurationByte);
        }
        return true;
    }

    /**
     * News bit edit; a false return leaves configurationByte as it was.
     */
    public boolean setNewsNotificationActivated(boolean isActivated) {

        this.newsNotificationActivated = isActivated;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.NEWS_NOTIFICATION_ACTIVATION;

        if (!isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG, "you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first.");
            return false;
        } else {
            configurationByte = BytesStringUtils.replaceValueInByte(idOfSetting, isActivated ? 1 : 0, configurationByte);
        }
        return true;
    }

    /**
     * Social bit edit; getHmValues then exports the rewritten configurationByte under
     * CONFIGURATION_BYTE.
     */
    public boolean setSocialNotificationActivated(boolean isActivated) {

        this.socialNotificationActivated = isActivated;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.SOCIAL_NOTIFICATION_ACTIVATION;

        if (!isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG, "you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first.");
            return false;
        } else {
            configurationByte = BytesStringUtils.replaceValueInByte(idOfSetting, isActivated ? 1 : 0, configurationByte);
        }
        return true;
    }
    /**
     * Boolean edit of units: true maps to 1 and false to 0, the same values as UNITS_IMPERIAL and
     * UNITS_METRIC. The value is compared with maxModifyValue for UNITS, so if the device reports
     * a maximum of 0, true is rejected and the method returns false.
     */
    public boolean setUnits(boolean isActivated) {

        this.units = isActivated ? 1 : 0;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.UNITS;

        // The two conditions are joined with OR, so either a value above the maximum or an unset
        // map makes the call return false.
        if ((isActivated?1:0) > maxModifyValue(hmResponsePayloads, idOfSetting) || !
                isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG + "#setUnits", "Either you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first, or your value argument is too high.");
            return false;
        } else {
            // The new bits reach unitsByte only on success; the units field was already set above.
            unitsByte = BytesStringUtils.replaceValueInByte(idOfSetting, isActivated ? 1 : 0, unitsByte);
        }
        return true;
    }

    /**
     * Time-format edit, where 0 is 24h and 1 is 12h. A value above the device maximum returns
     * false and leaves unitsByte unchanged, but timeFormat has already been updated.
     */
    public boolean setTimeFormat(int timeFormatToSet) {

        this.timeFormat = timeFormatToSet;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.TIME_FORMAT;

        if (timeFormatToSet > maxModifyValue(hmResponsePayloads, idOfSetting) ||
                !isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG + "#setTimeFormat", "Either you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first, or your value argument is too high.");
            return false;
        } else {
            unitsByte = BytesStringUtils.replaceValueInByte(idOfSetting, timeFormatToSet, unitsByte);
        }
        return true;
    }

    /**
     * Speed-or-pace edit into unitsByte, where 0 is speed and 1 is pace; values above the maximum
     * are refused.
     */
    public boolean setSpeedOrPace(int speedOrPaceToSet) {

        this.speedOrPace = speedOrPaceToSet;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.SPEED_OR_PACE;

        if (speedOrPaceToSet > maxModifyValue(hmResponsePayloads, idOfSetting) ||
                !isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG + "#setSpeedOrPace", "Either you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first, or your value argument is too high.");
            return false;
        } else {
            unitsByte = BytesStringUtils.replaceValueInByte(idOfSetting, speedOrPaceToSet, unitsByte);
        }
        return true;
    }

    /**
     * Watch-face style edit. For example, style 2 (WATCH_FACE_STYLE3) is refused when
     * maxModifyValue reports 1 for WATCH_FACE_STYLE, and is written into watchFaceByte when it
     * reports 2 or more.
     */
    public boolean setWatchFaceStyle(int watchFaceStyle) {

        this.watchFaceStyle = watchFaceStyle;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.WATCH_FACE_STYLE;

        if (watchFaceStyle > maxModifyValue(hmResponsePayloads, idOfSetting) ||
                !isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG + "#setWatchFaceStyle", "Either you tried to set product settings values before " +
                    "retrieving those from the nordvale device first, or your value argument is too high.");
            return false;
        } else {
            watchFaceByte = BytesStringUtils.replaceValueInByte(idOfSetting, watchFaceStyle, watchFaceByte);
        }
        return true;
    }

    /**
     * Gauge edit: the boolean is turned into 1 or 0 three times, for the field, for the check and
     * for the packed byte.
     */
    public boolean setWatchFaceActivityGauge(boolean watchFaceActivityGauge) {

        this.watchFaceActivityGauge = watchFaceActivityGauge ? 1 : 0;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.WATCH_FACE_ACTIVITY_GAUGE;

        if ((watchFaceActivityGauge?1:0) > maxModifyValue(hmResponsePayloads, idOfSetting) ||
                !isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG + "#setWatchFaceActivityGauge", "Either you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first, or your value argument is too high.");
            return false;
        } else {
            watchFaceByte = BytesStringUtils.replaceValueInByte(idOfSetting, watchFaceActivityGauge ? 1 : 0,
                    watchFaceByte);
        }
        return true;
    }

    /**
     * Date display edit into watchFaceByte; it returns false under the same two conditions as the
     * other watch-face setters.
     */
    public boolean setWatchFaceDate(boolean watchFaceDateToSet) {

        this.watchFaceDate = watchFaceDateToSet ? 1 : 0;
        ConfigPayloadIdentifier idOfSetting = ConfigPayloadIdentifier.WATCH_FACE_DATE;

        if ((watchFaceDateToSet?1:0) > maxModifyValue(hmResponsePayloads, idOfSetting) ||
                !isProductSettingsRetrievedFirst()) {
            SdkLog.e(TAG + "#setWatchFaceDate", "Either you tried to set product settings values before " +
                    "retrieving those fromthe nordvale device first, or your value argument is too high.");
            return false;
        } else {
            watchFaceByte = BytesStringUtils.replaceValueInByte(idOfSetting, watchFaceDateToSet ? 1 : 0,
                    watchFaceByte);
        }
        return true;
    }

    /**
     * This method compare 2 objects State and tells if the two object are same or not
     * @param o : the object to be match with
     * @return true is both objects are same
     */
    @Override
    public boolean equals(Object o) {

        // Fast path for the same instance. An object of a different class, a subclass included, is
        // never equal.
        if (this == o)
        {
            return true;
        } else if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        ProductSettingsOnCoach500 that = (ProductSettingsOnCoach500) o;

        // Compares every instance field of this class, both the decoded values and the packed
        // bytes; the static response map and any state held by ProductSettings are not compared.
        // Nullable Integer fields go through Objects.equals, so two nulls match.
        return isAlarmActivated() == that.isAlarmActivated()
                && getCallNotificationActivated() == that.getCallNotificationActivated()
                && isSocialNotificationActivated() == that.isSocialNotificationActivated()
                && isNewsNotificationActivated() == that.isNewsNotificationActivated()
                && isAgendaNotificationActivated() == that.isAgendaNotificationActivated()
                && isJoggingGoalActivated() == that.isJoggingGoalActivated()
                && isSportNoNotification() == that.isSportNoNotification()
                && isAutoSilentMode() == that.isAutoSilentMode()
                && getLapConfiguration() == that.getLapConfiguration()
                && getLapData() == that.getLapData()
                && getPauseConfiguration() == that.getPauseConfiguration()
                && getTemperatureFormat() == that.getTemperatureFormat()
                && getDailyHR() == that.getDailyHR()
                && hasDuplicateValues == that.hasDuplicateValues
                && Objects.equals(getUnits(), that.getUnits())
                && Objects.equals(getTimeFormat(), that.getTimeFormat())
                && Objects.equals(getLanguage(), that.getLanguage())
                && Objects.equals(getSpeedOrPace(), that.getSpeedOrPace())
                && Objects.equals(getWatchFaceStyle(), that.getWatchFaceStyle())
                && Objects.equals(getWatchFaceDate(), that.getWatchFaceDate())
                && Objects.equals(getWatchFaceActivityGauge(), that.getWatchFaceActivityGauge())
                && Objects.equals(getFitnessGoalIndicator(), that.getFitnessGoalIndicator())
                && Objects.equals(getFitnessGoalValue(), that.getFitnessGoalValue())
                && Objects.equals(getConfigurationByte(), that.getConfigurationByte())
                && Objects.equals(getUnitsByte(), that.getUnitsByte())
                && Objects.equals(watchFaceByte, that.watchFaceByte)
                && Objects.equals(pauseConfigurationByte, that.pauseConfigurationByte);
    }

    /**
     * Hashes the same fields that equals compares, so equal objects get equal hashes; lap data is
     * hashed in its narrowed int form, as equals uses it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getUnits(), getTimeFormat(), getLanguage(), getSpeedOrPace(), getWatchFaceStyle(),
                getWatchFaceDate(), getWatchFaceActivityGauge(), isAlarmActivated(), getCallNotificationActivated(),
                isSocialNotificationActivated(), isNewsNotificationActivated(), isAgendaNotificationActivated(),
                isJoggingGoalActivated(), isSportNoNotification(), isAutoSilentMode(), getLapConfiguration(),
                getLapData(), getPauseConfiguration(), getTemperatureFormat(), getDailyHR(), getFitnessGoalIndicator(),
                getFitnessGoalValue(), getConfigurationByte(), getUnitsByte(), watchFaceByte, pauseConfigurationByte,
                hasDuplicateValues);
    }

    /**
     * Entry point for incoming values. The value is cast to Integer, so any other type raises
     * ClassCastException, and a null value throws in every named case through toString or
     * unboxing. Where an Integer overload and an int or boolean overload both exist, the Integer
     * decoding one is chosen, never the validating one.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadId, Object valeur) {
        Integer intValue = (Integer) valeur;
        switch (payloadId) {
            case UNITS:
                SdkLog.d(TAG, "UNITS : " + intValue.toString());
                // Goes to setUnits(Integer), which also overwrites unitsByte with the whole value.
                this.setUnits(intValue);
                break;
            case TIME_FORMAT:
                SdkLog.d(TAG, "TIME_FORMAT : " + intValue.toString());
                // Decodes only, so for TIME_FORMAT and SPEED_OR_PACE unitsByte keeps its previous
                // value.
                this.setTimeFormat(intValue);
                break;
            case SPEED_OR_PACE:
                SdkLog.d(TAG, "SPEED_OR_PACE : " + intValue.toString());
                this.setSpeedOrPace(intValue);
                break;
            case LANGUAGE:
                SdkLog.d(TAG, "LANGUAGE : " + intValue.toString());
                this.setLanguage(intValue);
                break;
            case WATCH_FACE_STYLE:
                SdkLog.d(TAG, "WATCH_FACE_STYLE : " + intValue.toString());
                // setWatchFaceStyle(Integer) also stores intValue as watchFaceByte.
                this.setWatchFaceStyle(intValue);
                break;
            case WATCH_FACE_DATE:
                SdkLog.d(TAG, "WATCH_FACE_DATE : " + intValue.toString());
                this.setWatchFaceDate(intValue);
                break;
            case WATCH_FACE_ACTIVITY_GAUGE:
                SdkLog.d(TAG, "WATCH_FACE_ACTIVITY_GAUGE : " + intValue.toString());
                this.setWatchFaceActivityGauge(intValue);
                break;
            case ALARM_ACTIVATION:
                SdkLog.d(TAG, "ALARM_ACTIVATION : " + intValue.toString());
                // setAlarmActivated(Integer) also stores intValue as configurationByte, unlike the
                // other seven flag cases.
                this.setAlarmActivated(intValue);
                break;
            case CALL_NOTIFICATION_ACTIVATION:
                SdkLog.d(TAG, "CALL_NOTIFICATION_ACTIVATION : " + intValue.toString());
                this.setCallNotificationActivated(intValue);
                break;
            case SOCIAL_NOTIFICATION_ACTIVATION:
                SdkLog.d(TAG, "SOCIAL_NOTIFICATION_ACTIVATION : " + intValue.toString());
                this.setSocialNotificationActivated(intValue);
                break;
            case NEWS_NOTIFICATION_ACTIVATION:
                SdkLog.d(TAG, "NEWS_NOTIFICATION_ACTIVATION : " + intValue.toString());
                this.setNewsNotificationActivated(intValue);
                break;
            case AGENDA_NOTIFICATION_ACTIVATION:
                SdkLog.d(TAG, "AGENDA_NOTIFICATION_ACTIVATION : " + intValue.toString());
                this.setAgendaNotificationActivated(intValue);
                break;
            case JOGGING_GOAL_ACTIVATION:
                SdkLog.d(TAG, "JOGGING_GOAL_ACTIVATION : " + intValue.toString());
                this.setJoggingGoalActivated(intValue);
                break;
            case SPORT_NO_NOTIFICATIONS:
                SdkLog.d(TAG, "SPORT_NO_NOTIFICATIONS : " + intValue.toString());
                this.setSportNoNotification(intValue);
                break;
            case AUTO_SILENT_MODE:
                SdkLog.d(TAG, "AUTO_SILENT_MODE : " + intValue.toString());
                this.setAutoSilentMode(intValue);
                break;
            case FITNESS_GOAL_INDICATOR:
                SdkLog.d(TAG, "FITNESS_GOAL_INDICATOR : " + intValue.toString());
                this.setFitnessGoalIndicator(intValue);
                break;
            case FITNESS_GOAL_VALUE:
                SdkLog.d(TAG, "FITNESS_GOAL_VALUE : " + intValue.toString());
                this.setFitnessGoalValue(intValue);
                break;
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : " + intValue.toString());
                // setResponseFrameID is not declared in this class, so it comes from
                // ProductSettings; the frame id is not stored in a field here.
                setResponseFrameID(intValue);
                break;
            case DAILY_HR:
                // Logs valeur directly, then unboxes it into setDailyHR(int).
                SdkLog.d(TAG,"DAILY_HR : " + valeur);
                this.setDailyHR(intValue);
                break;
            default:
                // Identifiers without a case, such as PAUSE_CONFIGURATION or TEMPERATURE_FORMAT,
                // are only logged.
                SdkLog.d(TAG, "Unknown payload: payloadID : " + payloadId.name() + " see child class if any.");
        }
    }

    @Override
    public String toString() {
        // Multi-line dump of every instance field, decoded values first and packed bytes last; the
        // static map is left out.
        return "ProductSettingsOnCoach500{" +
                "units=" + units +
                "\ntimeFormat=" + timeFormat +
                "\nlanguage=" + language +
                "\nspeedOrPace=" + speedOrPace +
                "\nwatchFaceStyle=" + watchFaceStyle +
                "\nwatchFaceDate=" + watchFaceDate +
                "\nwatchFaceActivityGauge=" + watchFaceActivityGauge +
                "\nalarmActivated=" + alarmActivated +
                "\ncallNotificationActivated=" + callNotificationActivated +
                "\nsocialNotificationActivated=" + socialNotificationActivated +
                "\nnewsNotificationActivated=" + newsNotificationActivated +
                "\nagendaNotificationActivated=" + agendaNotificationActivated +
                "\njoggingGoalActivated=" + joggingGoalActivated +
                "\nsportNoNotification=" + sportNoNotification +
                "\nautoSilentMode=" + autoSilentMode +
                "\nlapConfiguration=" + lapConfiguration +
                "\nlapData=" + lapData +
                "\npauseConfiguration=" + pauseConfiguration +
                "\ntemperatureFormat=" + temperatureFormat +
                "\ndailyHR=" + dailyHR +
                "\nfitnessGoalIndicator=" + fitnessGoalIndicator +
                "\nfitnessGoalValue=" + fitnessGoalValue +
                "\nconfigurationByte=" + configurationByte +
                "\nunitsByte=" + unitsByte +
                "\nwatchFaceByte=" + watchFaceByte +
                "\npauseConfigurationByte=" + pauseConfigurationByte +
                "\nhasDuplicateValues=" + hasDuplicateValues +
                "\n}";
    }

    ///////////////////////////////////////////////////////////////////////////
    // STATIC METHODS
    ///////////////////////////////////////////////////////////////////////////

    public static HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> getHmResponsePayloads() {
        // Returns the shared static map itself, which is null until setHmResponsePayloads runs.
        return hmResponsePayloads;
    }

    /**
     *
     * @param hmResponse (identifier, configPayload associated
     */
    public static void setHmResponsePayloads(HashMap<ConfigPayloadIdentifier,
            ConfigResponsePayload> hmResponse) {
        // Replaces the map for all instances. Passing null makes every validating setter return
        // false or throw again.
        hmResponsePayloads = hmResponse;
    }

    ///////////////////////////////////////////////////////////////////////////
    // OVERRIDEN METHODS
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its part first, mirroring the super(in) call in the Parcel
        // constructor. Every write below must stay in the same order as the reads there.
        super.writeToParcel(dest, flags);
        // writeValue is used for the Integer fields so that null survives the round trip, while
        // primitives use writeInt or writeLong.
        dest.writeValue(this.units);
        dest.writeValue(this.timeFormat);
        dest.writeValue(this.language);
        dest.writeValue(this.speedOrPace);
        dest.writeValue(this.watchFaceStyle);
        dest.writeValue(this.watchFaceDate);
        dest.writeValue(this.watchFaceActivityGauge);
        // Booleans travel as one byte each, with 1 for true; the reader treats any non-zero byte
        // as true.
        dest.writeByte(this.alarmActivated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.callNotificationActivated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.socialNotificationActivated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.newsNotificationActivated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.agendaNotificationActivated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.joggingGoalActivated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sportNoNotification ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoSilentMode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lapConfiguration);
        dest.writeLong(this.lapData);
        dest.writeInt(this.pauseConfiguration);
        dest.writeInt(this.temperatureFormat);
        dest.writeInt(this.dailyHR);
        dest.writeValue(this.fitnessGoalIndicator);
        dest.writeValue(this.fitnessGoalValue);
        dest.writeValue(this.configurationByte);
        dest.writeValue(this.unitsByte);
        dest.writeValue(this.watchFaceByte);
        dest.writeValue(this.pauseConfigurationByte);
        // Written last and read last; adding a field means appending it at the same position in
        // both methods.
        dest.writeByte(this.hasDuplicateValues ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading in exactly the same
     * order; the static response map is not part of the parcel.
     */
    public ProductSettingsOnCoach500(Parcel in) {
        super(in);
        // readValue with the Integer class loader gives back null wherever null was written.
        this.units = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timeFormat = (Integer) in.readValue(Integer.class.getClassLoader());
        this.language = (Integer) in.readValue(Integer.class.getClassLoader());
        this.speedOrPace = (Integer) in.readValue(Integer.class.getClassLoader());
        this.watchFaceStyle = (Integer) in.readValue(Integer.class.getClassLoader());
        this.watchFaceDate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.watchFaceActivityGauge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.alarmActivated = in.readByte() != 0;
        this.callNotificationActivated = in.readByte() != 0;
        this.socialNotificationActivated = in.readByte() != 0;
        this.newsNotificationActivated = in.readByte() != 0;
        this.agendaNotificationActivated = in.readByte() != 0;
        this.joggingGoalActivated = in.readByte() != 0;
        this.sportNoNotification = in.readByte() != 0;
        this.autoSilentMode = in.readByte() != 0;
        this.lapConfiguration = in.readInt();
        this.lapData = in.readLong();
        this.pauseConfiguration = in.readInt();
        this.temperatureFormat = in.readInt();
        this.dailyHR = in.readInt();
        this.fitnessGoalIndicator = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fitnessGoalValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.configurationByte = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unitsByte = (Integer) in.readValue(Integer.class.getClassLoader());
        this.watchFaceByte = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pauseConfigurationByte = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasDuplicateValues = in.readByte() != 0;
    }

    /**
     * Android looks up this field to build instances from parcels; both methods simply delegate.
     */
    public static final Parcelable.Creator<ProductSettingsOnCoach500> CREATOR = new Parcelable.Creator<ProductSettingsOnCoach500>() {
        @Override
        public ProductSettingsOnCoach500 createFromParcel(Parcel source) {
            return new ProductSettingsOnCoach500(source);
        }

        @Override
        public ProductSettingsOnCoach500[] newArray(int size) {
            return new ProductSettingsOnCoach500[size];
        }
    };

    /**
     * Clears the duplicate marker, which changes the equals and hashCode results for this
     * instance.
     */
    public void resetDuplicateCheck() {
        this.hasDuplicateValues = false;
    }
}
