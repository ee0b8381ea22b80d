/*
 * Lists the identifiers that config JSON uses to name payload fields, so that Gson can turn each
 * string into a constant and back. Every @SerializedName string below is the constant's own name,
 * so the annotations pin the JSON spelling. Renaming a constant leaves the JSON unchanged unless
 * its annotation changes too, while editing an annotation stops existing JSON from matching. Gson
 * matches the whole string exactly, including case, and reads a string that matches no constant as
 * null instead of failing. ConfigRequestPayload holds one of these as its request identifier.
 */
package dec.geo.sdk.businesslayer.config.data;

import com.google.gson.annotations.SerializedName;

/**
 * Class containing various payloads identifiers.
 */
public enum ConfigPayloadIdentifier {

    /**
     * Declaration order sets ordinal(), values() and compareTo(), but Gson does not match by
     * order. Here STEPS_2 is declared before STEPS_1, so ordinal order does not follow the numeric
     * suffixes, and inserting a constant anywhere shifts the ordinal of every later one.
     */
    @SerializedName("STEPS") STEPS,
    @SerializedName("STEPS_2") STEPS_2,
    @SerializedName ("STEPS_1") STEPS_1,
    /**
     * Suffixed names such as DISTANCE_1, SPEED_1 and TYPE_1 are separate constants with separate
     * strings. Nothing in the enum links a suffixed name to its plain form, so JSON must use the
     * exact variant it means.
     */
    @SerializedName ("DISTANCE_1") DISTANCE_1,
    @SerializedName ("SPEED_1") SPEED_1,
    @SerializedName ("TYPE") TYPE,
    @SerializedName ("TOTAL_DURATION_1") TOTAL_DURATION_1,
    @SerializedName ("TYPE_1") TYPE_1,
    @SerializedName ("CALORIES") CALORIES,
    @SerializedName ("CALORIES_1") CALORIES_1,
    @SerializedName ("LAP") LAP,
    @SerializedName ("LAP_1") LAP_1,
    @SerializedName ("CAD") CAD,
    @SerializedName ("CAD_1") CAD_1,
    @SerializedName("MODEL_ID") MODEL_ID,
    /**
     * MODEL_ID_OM900 is a different string from MODEL_ID, so a JSON value of MODEL_ID never
     * resolves to this constant. The same holds for CRC_OM900 against CRC, and CHUNK_OC100 against
     * CHUNK, further down.
     */
    @SerializedName("MODEL_ID_OM900") MODEL_ID_OM900,
    @SerializedName("FIRMWARE_VERSION") FIRMWARE_VERSION,
    @SerializedName("HARDWARE_REVISION") HARDWARE_REVISION,
    @SerializedName("SOFTWARE_REVISION") SOFTWARE_REVISION,
    @SerializedName("MANUFACTURER_NAME") MANUFACTURER_NAME,

    /**
     * Only the key name is held here; the enum itself stores no value for this or any other
     * identifier.
     */
    @SerializedName("PASSWORD") PASSWORD,

    @SerializedName("UNITS") UNITS,
    @SerializedName("DISPLAY") DISPLAY,
    @SerializedName("LANGUAGE") LANGUAGE,
    @SerializedName("TIME_FORMAT") TIME_FORMAT,
    @SerializedName("TEMPERATURE_FORMAT") TEMPERATURE_FORMAT,
    @SerializedName("PAUSE_CONFIGURATION") PAUSE_CONFIGURATION,
    @SerializedName("LAP_CONFIGURATION") LAP_CONFIGURATION,
    @SerializedName("LAP_DATA") LAP_DATA,

    @SerializedName("SCREEN_NUMBER") SCREEN_NUMBER,
    @SerializedName("SPORT_MODE") SPORT_MODE,
    /**
     * The SCREEN_n_m constants cover three n values with two m values each. Another combination
     * needs its own constant and string, since nothing builds these names from numbers.
     */
    @SerializedName("SCREEN_1_1") SCREEN_1_1,
    @SerializedName("SCREEN_1_2") SCREEN_1_2,
    @SerializedName("SCREEN_2_1") SCREEN_2_1,
    @SerializedName("SCREEN_2_2") SCREEN_2_2,
    @SerializedName("SCREEN_3_1") SCREEN_3_1,
    @SerializedName("SCREEN_3_2") SCREEN_3_2,
    @SerializedName("TARGET_SCREEN") TARGET_SCREEN,
    @SerializedName("AUTO_SILENT_MODE") AUTO_SILENT_MODE,
    @SerializedName("SPORT_NO_NOTIFICATIONS") SPORT_NO_NOTIFICATIONS,
    @SerializedName("JOGGING_GOAL_ACTIVATION") JOGGING_GOAL_ACTIVATION,
    @SerializedName("AGENDA_NOTIFICATION_ACTIVATION") AGENDA_NOTIFICATION_ACTIVATION,
    @SerializedName("NEWS_NOTIFICATION_ACTIVATION") NEWS_NOTIFICATION_ACTIVATION,
    @SerializedName("SOCIAL_NOTIFICATION_ACTIVATION") SOCIAL_NOTIFICATION_ACTIVATION,
    @SerializedName("CALL_NOTIFICATION_ACTIVATION") CALL_NOTIFICATION_ACTIVATION,
    @SerializedName("ALARM_ACTIVATION") ALARM_ACTIVATION,

    @SerializedName("WATCH_FACE_STYLE") WATCH_FACE_STYLE,
    @SerializedName("WATCH_FACE_DATE") WATCH_FACE_DATE,
    @SerializedName("WATCH_FACE_ACTIVITY_GAUGE") WATCH_FACE_ACTIVITY_GAUGE,

    @SerializedName("INDOOR_BIKE_ACTIVITY") INDOOR_BIKE_ACTIVITY,
    @SerializedName("WEIGHT_ACTIVITY") WEIGHT_ACTIVITY,
    @SerializedName("TREADMILL_ACTIVITY") TREADMILL_ACTIVITY,
    @SerializedName("ELLIPTICAL_ACTIVITY") ELLIPTICAL_ACTIVITY,
    @SerializedName("CARDIO_TRAINING_ACTIVITY") CARDIO_TRAINING_ACTIVITY,
    @SerializedName("CYCLING_ACTIVITY") CYCLING_ACTIVITY,
    @SerializedName("SWIMMING_ACTIVITY") SWIMMING_ACTIVITY,
    @SerializedName("WALKING_ACTIVITY") WALKING_ACTIVITY,
    @SerializedName("OTHER_ACTIVITY") OTHER_ACTIVITY,
    @SerializedName("JOGGING_ACTIVITY") JOGGING_ACTIVITY,

    @SerializedName("FITNESS_GOAL_INDICATOR") FITNESS_GOAL_INDICATOR,
    @SerializedName("FITNESS_GOAL_VALUE") FITNESS_GOAL_VALUE,

    /**
     * The *_BYTE constants are strings of their own, distinct from UNITS and PAUSE_CONFIGURATION
     * above, and the enum gives no link between a key and its _BYTE form.
     */
    @SerializedName("UNITS_BYTE") UNITS_BYTE,
    @SerializedName("CONFIGURATION_BYTE") CONFIGURATION_BYTE,
    @SerializedName("WATCH_FACE_BYTE") WATCH_FACE_BYTE,
    @SerializedName("PAUSE_CONFIGURATION_BYTE") PAUSE_CONFIGURATION_BYTE,

    @SerializedName("DAILY_HR") DAILY_HR,

    // sport ones

    @SerializedName("SPEED_LIMIT_LOW") SPEED_LIMIT_LOW,
    /**
     * Limits come as LOW/HIGH pairs of separate constants. The enum holds no values, so it cannot
     * check that a low limit stays under its high one.
     */
    @SerializedName("SPEED_LIMIT_HIGH") SPEED_LIMIT_HIGH,
    @SerializedName("HR_LIMIT_LOW") HR_LIMIT_LOW,
    @SerializedName("HR_LIMIT_HIGH") HR_LIMIT_HIGH,
    @SerializedName("TARGET") TARGET,

    @SerializedName("GENDER") GENDER,
    @SerializedName("AGE") AGE,
    @SerializedName("HEIGHT") HEIGHT,
    @SerializedName("WEIGHT") WEIGHT,
    @SerializedName("HR_REST") HR_REST,
    @SerializedName("HR_MAX") HR_MAX,
    @SerializedName("STEP_LENGTH") STEP_LENGTH,
    @SerializedName("RIGHT_HANDED") RIGHT_HANDED,
    @SerializedName("VMA") VMA,
    @SerializedName("STEP_OBJECTIVE") STEP_OBJECTIVE,

    /**
     * Date and time are split into one key per field: YEAR through SECONDS, with DAY_OF_WEEK and
     * the timezone pair after. The enum itself does not group them.
     */
    @SerializedName("YEAR") YEAR,
    @SerializedName("MONTH") MONTH,
    @SerializedName("DAY") DAY,
    @SerializedName("HOUR") HOUR,

    @SerializedName("MINUTES") MINUTES,
    @SerializedName("SECONDS") SECONDS,
    @SerializedName("DAY_OF_WEEK") DAY_OF_WEEK,
    @SerializedName("FRACTIONS256") FRACTIONS256,
    @SerializedName("ADJUST_REASON") ADJUST_REASON,

    @SerializedName("TIMEZONE_HOUR") TIMEZONE_HOUR,
    @SerializedName("TIMEZONE_MINUTE") TIMEZONE_MINUTE,

    /**
     * Sign keys are separate from the position keys, and position is named three ways:
     * LOCATION_LATITUDE just below, plain LATITUDE further on, and this sign key. Each of these is
     * a distinct constant.
     */
    @SerializedName("LATITUDE_SIGN") LATITUDE_SIGN,
    @SerializedName("LONGITUDE_SIGN") LONGITUDE_SIGN,

    @SerializedName("LOCATION_DATA") LOCATION_DATA,
    @SerializedName("LOCATION_LATITUDE") LOCATION_LATITUDE,
    @SerializedName("LOCATION_LONGITUDE") LOCATION_LONGITUDE,

    /**
     * These name keys only; the enum places no range, such as 0 to 100, on what they carry.
     */
    @SerializedName("MEMORY_PERCENTAGE") MEMORY_PERCENTAGE,
    @SerializedName("BATTERY_PERCENTAGE") BATTERY_PERCENTAGE,

    @SerializedName("DATE") DATE,
    @SerializedName("PROFILE_NUMBER") PROFILE_NUMBER,
    @SerializedName("TOTAL_DISTANCE") TOTAL_DISTANCE,
    @SerializedName("TOTAL_DURATION") TOTAL_DURATION,
    @SerializedName("AVERAGE_SPEED") AVERAGE_SPEED,
    @SerializedName("MAXIMUM_SPEED") MAXIMUM_SPEED,
    @SerializedName("HEADER_TOTAL_STEPS") HEADER_TOTAL_STEPS,
    @SerializedName("SPORT_MODE_DURATION") SPORT_MODE_DURATION,
    @SerializedName("NUMBER_OF_RECORDS") NUMBER_OF_RECORDS,

    @SerializedName("TOTAL_KCAL") TOTAL_KCAL,
    @SerializedName("AVERAGE_HR") AVERAGE_HR,
    @SerializedName("MAXIMUM_HR") MAXIMUM_HR,
    @SerializedName("ACTIVITY_ID") ACTIVITY_ID,
    @SerializedName("INDOOR") INDOOR,
    @SerializedName("HR_SENSOR") HR_SENSOR,
    @SerializedName("CUMUL_PLUS") CUMUL_PLUS,
    @SerializedName("CUMUL_MINUS") CUMUL_MINUS,

    @SerializedName("VO2MAX") VO2MAX,
    @SerializedName("CFI") CFI,
    @SerializedName("FITNESS_CLASSIFICATION") FITNESS_CLASSIFICATION,
    @SerializedName("FLAGS") FLAGS,

    /**
     * STOP_WATCH and TOTAL_STEPS recur below with _1 and _2 suffixes, again with _2 declared
     * first. TOTAL_STEPS is also distinct from HEADER_TOTAL_STEPS and STEPS.
     */
    @SerializedName("STOP_WATCH") STOP_WATCH,
    @SerializedName("TOTAL_STEPS") TOTAL_STEPS,

    // ----- BIKE ----------------------------

    @SerializedName ("STOP_WATCH_2") STOP_WATCH_2,
    @SerializedName ("TOTAL_STEPS_2") TOTAL_STEPS_2,
    @SerializedName ("STOP_WATCH_1") STOP_WATCH_1,
    @SerializedName ("TOTAL_STEPS_1") TOTAL_STEPS_1,

    @SerializedName ("FLAGS_2") FLAGS_2,
    @SerializedName ("DATA_ID") DATA_ID,

    @SerializedName ("POWER_1") POWER_1,
    @SerializedName ("POWER_2") POWER_2,
    @SerializedName ("AVERAGE_POWER") AVERAGE_POWER,
    @SerializedName ("AVERAGE_CADENCE") AVERAGE_CADENCE,
    @SerializedName ("CADENCE_1") CADENCE_1,
    @SerializedName ("CADENCE_2") CADENCE_2,

    @SerializedName("SERIAL_NUMBER") SERIAL_NUMBER,

    @SerializedName("OTA") OTA,
    @SerializedName("MEM_TYPE") MEM_TYPE,
    @SerializedName("GPIO_MEM_TYPE") GPIO_MEM_TYPE,
    @SerializedName("BLOCK_SIZE") BLOCK_SIZE,
    @SerializedName("END_SIG") END_SIG,
    @SerializedName("REBOOT_SIG") REBOOT_SIG,
    /**
     * CHUNK, CHUNK_SIZE, CHUNK_INDEX and NB_OF_CHUNKS are four independent keys. The enum enforces
     * no relation between them, such as an index staying below a count.
     */
    @SerializedName("CHUNK") CHUNK,
    @SerializedName("CHUNK_SIZE") CHUNK_SIZE,
    @SerializedName("CHUNK_INDEX") CHUNK_INDEX,
    @SerializedName("NB_OF_CHUNKS") NB_OF_CHUNKS,
    @SerializedName("NB_OF_PACKETS") NB_OF_PACKETS,
    @SerializedName("CRC") CRC,
    @SerializedName("SUBROUTINE") SUBROUTINE,
    @SerializedName("FUC") FUC,

    @SerializedName("SOFTWARE_MODE") SOFTWARE_MODE,

    /**
     * HR_VALUE_2 is declared before HR_VALUE_1 and HR_VALUE; as with the other suffixed sets, this
     * order affects ordinal() only.
     */
    @SerializedName("HR_VALUE_2") HR_VALUE_2,

    @SerializedName("HR_VALUE_1") HR_VALUE_1,

    @SerializedName("HR_VALUE") HR_VALUE,
    @SerializedName("TIME_IN_ZONE_1") TIME_IN_ZONE_1,
    @SerializedName("TIME_IN_ZONE_2") TIME_IN_ZONE_2,
    @SerializedName("TIME_IN_ZONE") TIME_IN_ZONE,

    // ---- ACTIVITY & GSM SERVICE --------------------

    @SerializedName ("SWIMMING_POOL_LENGTH") SWIMMING_POOL_LENGTH,
    @SerializedName ("NUMBER_OF_LAPS") NUMBER_OF_LAPS,
    /**
     * FLAG, FLAG_1 and FLAG_2 differ from FLAGS and FLAGS_2 above by a single letter. A misspelled
     * key therefore resolves to the other group, or to null if it matches neither.
     */
    @SerializedName ("FLAG_2") FLAG_2,
    @SerializedName ("FLAG") FLAG,
    @SerializedName ("SPEED_2") SPEED_2,
    @SerializedName ("SPEED") SPEED,
    @SerializedName ("DISTANCE") DISTANCE,
    @SerializedName ("SPORT_TYPE") SPORT_TYPE,
    @SerializedName ("FRAME_ID") FRAME_ID,
    @SerializedName ("TOTAL_NUMBER_OF_HEADERS") TOTAL_NUMBER_OF_HEADERS,
    @SerializedName ("TOTAL_NUMBER_OF_POINTS") TOTAL_NUMBER_OF_POINTS,
    @SerializedName ("ENERGY_EXPENDED") ENERGY_EXPENDED,
    @SerializedName ("RR_INTERVAL") RR_INTERVAL,
    @SerializedName ("SPEED_OR_PACE") SPEED_OR_PACE,
    @SerializedName ("HEART_RATE_DISPLAY") HEART_RATE_DISPLAY,
    @SerializedName ("FLAG_1") FLAG_1,
    @SerializedName ("MINIMAL_ALTITUDE") MINIMAL_ALTITUDE,
    @SerializedName ("MAXIMAL_ALTITUDE") MAXIMAL_ALTITUDE,
    @SerializedName ("HEIGHT_GAIN") HEIGHT_GAIN,
    @SerializedName ("HEIGHT_LOSS") HEIGHT_LOSS,
    @SerializedName ("ALTITUDE") ALTITUDE,
    @SerializedName ("ALTITUDE_1") ALTITUDE_1,
    @SerializedName ("ALTITUDE_2") ALTITUDE_2,
    @SerializedName ("LATITUDE") LATITUDE,
    @SerializedName ("LONGITUDE") LONGITUDE,
    @SerializedName ("GPS_STATUS") GPS_STATUS,
    @SerializedName ("TRAINING_ID") TRAINING_ID,

    @SerializedName("STRING_LENGTH") STRING_LENGTH,
    @SerializedName("STRING") STRING,
    @SerializedName("INDEX") INDEX,
    @SerializedName("LOGOTYPE") LOGOTYPE,
    @SerializedName("DURATION") DURATION,
    @SerializedName("ZONE_UNIT") ZONE_UNIT,
    @SerializedName("ZONE_MIN") ZONE_MIN,
    @SerializedName("ZONE_MAX") ZONE_MAX,

    @SerializedName("NOTIF_IDENTIFIER") NOTIF_IDENTIFIER,

    @SerializedName("WEEK_INDEX") WEEK_INDEX,
    @SerializedName("SESSION_INDEX") SESSION_INDEX,
    @SerializedName("STATUS") STATUS,
    @SerializedName("ESTIMATE") ESTIMATE,

    @SerializedName("ATTRIBUTE") ATTRIBUTE,
    @SerializedName("ATTRIBUTE_ID") ATTRIBUTE_ID,
    @SerializedName("ATTRIBUTE_MAX_LENGTH") ATTRIBUTE_MAX_LENGTH,
    @SerializedName("ATTRIBUTE_LENGTH") ATTRIBUTE_LENGTH,

    @SerializedName("APP_NAME") APP_NAME,
    @SerializedName("TITLE") TITLE,
    @SerializedName("SUBTITLE") SUBTITLE,
    @SerializedName("MESSAGE") MESSAGE,

    @SerializedName("EVENT_ID") EVENT_ID,
    @SerializedName("CATEGORY_ID") CATEGORY_ID,
    @SerializedName("CATEGORY_COUNT") CATEGORY_COUNT,
    @SerializedName("NOTIFICATION_UID") NOTIFICATION_UID,

    @SerializedName("FRAME_NUMBER") FRAME_NUMBER,
    @SerializedName("UPGRADE_TYPE") UPGRADE_TYPE,
    @SerializedName("FIRMWARE_REVISION") FIRMWARE_REVISION,

    @SerializedName("PACKET_INDEX") PACKET_INDEX,
    @SerializedName("PACKET_LENGTH") PACKET_LENGTH,
    @SerializedName("PACKET") PACKET,
    @SerializedName("CRC_OM900") CRC_OM900,
    // --- ctw template actual data
    @SerializedName("P1_METRIC") P1_METRIC,
    /**
     * Each of P1 to P5 has four constants: a plain METRIC plus UP, MIDDLE and BOTTOM variants.
     * Adding a sixth needs four new constants with matching strings, since nothing derives them
     * from the index.
     */
    @SerializedName("P1_UP_METRIC") P1_UP_METRIC,
    @SerializedName("P1_MIDDLE_METRIC") P1_MIDDLE_METRIC,
    @SerializedName("P1_BOTTOM_METRIC") P1_BOTTOM_METRIC,

    @SerializedName("P2_METRIC") P2_METRIC,
    @SerializedName("P2_UP_METRIC") P2_UP_METRIC,
    @SerializedName("P2_MIDDLE_METRIC") P2_MIDDLE_METRIC,
    @SerializedName("P2_BOTTOM_METRIC") P2_BOTTOM_METRIC,

    @SerializedName("P3_METRIC") P3_METRIC,
    @SerializedName("P3_UP_METRIC") P3_UP_METRIC,
    @SerializedName("P3_MIDDLE_METRIC") P3_MIDDLE_METRIC,
    @SerializedName("P3_BOTTOM_METRIC") P3_BOTTOM_METRIC,

    @SerializedName("P4_METRIC") P4_METRIC,
    @SerializedName("P4_UP_METRIC") P4_UP_METRIC,
    @SerializedName("P4_MIDDLE_METRIC") P4_MIDDLE_METRIC,
    @SerializedName("P4_BOTTOM_METRIC") P4_BOTTOM_METRIC,

    @SerializedName("P5_METRIC") P5_METRIC,
    @SerializedName("P5_UP_METRIC") P5_UP_METRIC,
    @SerializedName("P5_MIDDLE_METRIC") P5_MIDDLE_METRIC,
    @SerializedName("P5_BOTTOM_METRIC") P5_BOTTOM_METRIC,

    // --- ctw actual csr data
    @SerializedName("SPORT_INDEX") SPORT_INDEX,
    @SerializedName("TOTAL_ACTIVE_TIME") TOTAL_ACTIVE_TIME,

    @SerializedName("SPORT_ID") SPORT_ID,

    @SerializedName("CHUNK_OC100") CHUNK_OC100,


    //swim
    @SerializedName("REST_HR") REST_HR,
    @SerializedName("NUMBER_OF_LENGTH") NUMBER_OF_LENGTH,
    @SerializedName("SWIM_LENGTH") SWIM_LENGTH,
    @SerializedName("TRANSFER_STATUS") TRANSFER_STATUS,
    @SerializedName("FIRMWARE_UPDATE_TRANSFER_STATUS") FIRMWARE_UPDATE_TRANSFER_STATUS,
    @SerializedName("RESERVED") RESERVED,
    @SerializedName("ALL_FF") ALL_FF,
    @SerializedName("BROADCAST_ID") BROADCAST_ID,
    @SerializedName("RANDOM_NUMBER") RANDOM_NUMBER,
    @SerializedName("XORED_NUMBER") XORED_NUMBER,

    //SCALE
    @SerializedName("SCALE_PROFILE_NUMBER") SCALE_PROFILE_NUMBER,
    @SerializedName("SCALE_PROFILE_NAME") SCALE_PROFILE_NAME,
    @SerializedName("SCALE_HEIGHT") SCALE_HEIGHT,
    @SerializedName("SCALE_TIMESTAMP") SCALE_TIMESTAMP,
    @SerializedName("UTC") UTC,
    @SerializedName("WEIGHT_EXP") WEIGHT_EXP,
    @SerializedName("WEIGHT_DIFF") WEIGHT_DIFF,
    @SerializedName("IMPEDANCE") IMPEDANCE,
    @SerializedName("IMPEDANCE_EXP") IMPEDANCE_EXP,
    @SerializedName("BASAL_METABOLISM") BASAL_METABOLISM,
    @SerializedName("BODY_FAT_RATIO") BODY_FAT_RATIO,
    @SerializedName("BODY_WATER_RATIO") BODY_WATER_RATIO,
    @SerializedName("VISCERAL_FAT_RATIO") VISCERAL_FAT_RATIO,
    @SerializedName("MUSCLE_MASS_RATIO") MUSCLE_MASS_RATIO,
    @SerializedName("BONE_DENSITY") BONE_DENSITY,

    /**
     * NO_PAYLOAD is a real constant, so a JSON value of NO_PAYLOAD yields a non-null identifier.
     * An unknown string or an absent key is left as null by Gson instead, so these two cases
     * compare differently.
     */
    @SerializedName("NO_PAYLOAD") NO_PAYLOAD,


    //COMMANDING
    @SerializedName("COMMAND_ID") COMMAND_ID,
    @SerializedName("COMMAND_CONFIGURATION") COMMAND_CONFIGURATION,
    /**
     * STATUS_CODE and ACTION_CODE are distinct from the earlier STATUS constant; JSON must spell
     * out the full name to reach either.
     */
    @SerializedName("STATUS_CODE") STATUS_CODE,
    @SerializedName("ACTION_CODE") ACTION_CODE,
    @SerializedName("FRAGMENT_NUMBER") FRAGMENT_NUMBER,
    @SerializedName("LAST_FRAGMENT_SIZE") LAST_FRAGMENT_SIZE,
    @SerializedName("FILE_NUMBER") FILE_NUMBER,
    @SerializedName("PAYLOAD_SIZE") PAYLOAD_SIZE,
    @SerializedName("FILE_ID") FILE_ID,
    @SerializedName("RUN_TIME") RUN_TIME,
    @SerializedName("RUN_DIST") RUN_DIST,
    @SerializedName("WORKOUT") WORKOUT,
    @SerializedName("WORKOUT_ID") WORKOUT_ID,
    @SerializedName("FILE_NAME") FILE_NAME,
    @SerializedName("FILE_TYPE") FILE_TYPE,

    //BEACONING
    @SerializedName("IDENTIFIER") IDENTIFIER,
    @SerializedName("MINOR") MINOR,
    @SerializedName("MAJOR") MAJOR,
    @SerializedName("UUID") UUID,

    //ASP
    @SerializedName("SPORTS_STATE") SPORTS_STATE,
    @SerializedName("DAILIES_STATE") DAILIES_STATE,
    @SerializedName("EPO_EXPIRATION") EPO_EXPIRATION,

    //SYNCPROTO_CTWNG
    @SerializedName("AVG_VERTICAL_SPEED") AVG_VERTICAL_SPEED,
    @SerializedName("TOTAL_ASCENT") TOTAL_ASCENT,
    @SerializedName("TOTAL_DESCENT") TOTAL_DESCENT,
    @SerializedName("SWOLF") SWOLF,
    /**
     * The last constant ends without a comma or semicolon. A new constant needs a comma after this
     * one, and adding fields or methods to the enum needs a semicolon after the final constant.
     */
    @SerializedName("SWIMMING_STROKE") SWIMMING_STROKE

}
