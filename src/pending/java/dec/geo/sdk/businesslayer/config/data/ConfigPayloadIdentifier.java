package dec.geo.sdk.businesslayer.config.data;

import unnamed.PayloadKey;

/**
 * Class containing various payloads identifiers.
 */
public enum ConfigPayloadIdentifier {

    @PayloadKey("STEPS") STEPS,
    @PayloadKey("STEPS_2") STEPS_2,
    /**
     * The numbered suffixes are separate keys with no ordering rule here. STEPS_1 is listed after
     * STEPS_2, and numbered keys are looked up by name, not by position, so declaration order
     * carries no meaning.
     */
    @PayloadKey ("STEPS_1") STEPS_1,
    @PayloadKey ("DISTANCE_1") DISTANCE_1,
    @PayloadKey ("SPEED_1") SPEED_1,
    @PayloadKey ("TYPE") TYPE,
    @PayloadKey ("TOTAL_DURATION_1") TOTAL_DURATION_1,
    @PayloadKey ("TYPE_1") TYPE_1,
    @PayloadKey ("CALORIES") CALORIES,
    @PayloadKey ("CALORIES_1") CALORIES_1,
    @PayloadKey ("LAP") LAP,
    @PayloadKey ("LAP_1") LAP_1,
    @PayloadKey ("CAD") CAD,
    @PayloadKey ("CAD_1") CAD_1,
    @PayloadKey("MODEL_ID") MODEL_ID,
    /**
     * A separate key from MODEL_ID. The two are distinct constants and must not be merged even
     * though their names overlap.
     */
    @PayloadKey("MODEL_ID_OM900") MODEL_ID_OM900,
    @PayloadKey("FIRMWARE_VERSION") FIRMWARE_VERSION,
    @PayloadKey("HARDWARE_REVISION") HARDWARE_REVISION,
    @PayloadKey("SOFTWARE_REVISION") SOFTWARE_REVISION,
    @PayloadKey("MANUFACTURER_NAME") MANUFACTURER_NAME,

    /**
     * This key names a password field, so values read under it should be kept out of logs.
     */
    @PayloadKey("PASSWORD") PASSWORD,

    @PayloadKey("UNITS") UNITS,
    @PayloadKey("DISPLAY") DISPLAY,
    @PayloadKey("LANGUAGE") LANGUAGE,
    @PayloadKey("TIME_FORMAT") TIME_FORMAT,
    @PayloadKey("TEMPERATURE_FORMAT") TEMPERATURE_FORMAT,
    @PayloadKey("PAUSE_CONFIGURATION") PAUSE_CONFIGURATION,
    @PayloadKey("LAP_CONFIGURATION") LAP_CONFIGURATION,
    @PayloadKey("LAP_DATA") LAP_DATA,

    @PayloadKey("SCREEN_NUMBER") SCREEN_NUMBER,
    @PayloadKey("SPORT_MODE") SPORT_MODE,
    @PayloadKey("SCREEN_1_1") SCREEN_1_1,
    @PayloadKey("SCREEN_1_2") SCREEN_1_2,
    @PayloadKey("SCREEN_2_1") SCREEN_2_1,
    @PayloadKey("SCREEN_2_2") SCREEN_2_2,
    @PayloadKey("SCREEN_3_1") SCREEN_3_1,
    @PayloadKey("SCREEN_3_2") SCREEN_3_2,
    @PayloadKey("TARGET_SCREEN") TARGET_SCREEN,
    @PayloadKey("AUTO_SILENT_MODE") AUTO_SILENT_MODE,
    @PayloadKey("SPORT_NO_NOTIFICATIONS") SPORT_NO_NOTIFICATIONS,
    @PayloadKey("JOGGING_GOAL_ACTIVATION") JOGGING_GOAL_ACTIVATION,
    @PayloadKey("AGENDA_NOTIFICATION_ACTIVATION") AGENDA_NOTIFICATION_ACTIVATION,
    @PayloadKey("NEWS_NOTIFICATION_ACTIVATION") NEWS_NOTIFICATION_ACTIVATION,
    @PayloadKey("SOCIAL_NOTIFICATION_ACTIVATION") SOCIAL_NOTIFICATION_ACTIVATION,
    @PayloadKey("CALL_NOTIFICATION_ACTIVATION") CALL_NOTIFICATION_ACTIVATION,
    @PayloadKey("ALARM_ACTIVATION") ALARM_ACTIVATION,

    @PayloadKey("WATCH_FACE_STYLE") WATCH_FACE_STYLE,
    @PayloadKey("WATCH_FACE_DATE") WATCH_FACE_DATE,
    @PayloadKey("WATCH_FACE_ACTIVITY_GAUGE") WATCH_FACE_ACTIVITY_GAUGE,

    @PayloadKey("INDOOR_BIKE_ACTIVITY") INDOOR_BIKE_ACTIVITY,
    @PayloadKey("WEIGHT_ACTIVITY") WEIGHT_ACTIVITY,
    @PayloadKey("TREADMILL_ACTIVITY") TREADMILL_ACTIVITY,
    @PayloadKey("ELLIPTICAL_ACTIVITY") ELLIPTICAL_ACTIVITY,
    @PayloadKey("CARDIO_TRAINING_ACTIVITY") CARDIO_TRAINING_ACTIVITY,
    @PayloadKey("CYCLING_ACTIVITY") CYCLING_ACTIVITY,
    @PayloadKey("SWIMMING_ACTIVITY") SWIMMING_ACTIVITY,
    @PayloadKey("WALKING_ACTIVITY") WALKING_ACTIVITY,
    @PayloadKey("OTHER_ACTIVITY") OTHER_ACTIVITY,
    @PayloadKey("JOGGING_ACTIVITY") JOGGING_ACTIVITY,

    @PayloadKey("FITNESS_GOAL_INDICATOR") FITNESS_GOAL_INDICATOR,
    @PayloadKey("FITNESS_GOAL_VALUE") FITNESS_GOAL_VALUE,

    /**
     * The _BYTE keys are separate constants from UNITS, PAUSE_CONFIGURATION and the WATCH_FACE
     * ones above. They do not alias them, so each must be spelled out on its own where it is used.
     */
    @PayloadKey("UNITS_BYTE") UNITS_BYTE,
    @PayloadKey("CONFIGURATION_BYTE") CONFIGURATION_BYTE,
    @PayloadKey("WATCH_FACE_BYTE") WATCH_FACE_BYTE,
    @PayloadKey("PAUSE_CONFIGURATION_BYTE") PAUSE_CONFIGURATION_BYTE,

    @PayloadKey("DAILY_HR") DAILY_HR,

    // sport ones

    @PayloadKey("SPEED_LIMIT_LOW") SPEED_LIMIT_LOW,
    @PayloadKey("SPEED_LIMIT_HIGH") SPEED_LIMIT_HIGH,
    @PayloadKey("HR_LIMIT_LOW") HR_LIMIT_LOW,
    @PayloadKey("HR_LIMIT_HIGH") HR_LIMIT_HIGH,
    @PayloadKey("TARGET") TARGET,

    @PayloadKey("GENDER") GENDER,
    @PayloadKey("AGE") AGE,
    @PayloadKey("HEIGHT") HEIGHT,
    @PayloadKey("WEIGHT") WEIGHT,
    @PayloadKey("HR_REST") HR_REST,
    @PayloadKey("HR_MAX") HR_MAX,
    @PayloadKey("STEP_LENGTH") STEP_LENGTH,
    @PayloadKey("RIGHT_HANDED") RIGHT_HANDED,
    @PayloadKey("VMA") VMA,
    @PayloadKey("STEP_OBJECTIVE") STEP_OBJECTIVE,

    @PayloadKey("YEAR") YEAR,
    @PayloadKey("MONTH") MONTH,
    @PayloadKey("DAY") DAY,
    @PayloadKey("HOUR") HOUR,

    @PayloadKey("MINUTES") MINUTES,
    @PayloadKey("SECONDS") SECONDS,
    @PayloadKey("DAY_OF_WEEK") DAY_OF_WEEK,
    /**
     * The name FRACTIONS256 is part of the key string and has to be matched exactly.
     */
    @PayloadKey("FRACTIONS256") FRACTIONS256,
    @PayloadKey("ADJUST_REASON") ADJUST_REASON,

    @PayloadKey("TIMEZONE_HOUR") TIMEZONE_HOUR,
    @PayloadKey("TIMEZONE_MINUTE") TIMEZONE_MINUTE,

    @PayloadKey("LATITUDE_SIGN") LATITUDE_SIGN,
    @PayloadKey("LONGITUDE_SIGN") LONGITUDE_SIGN,

    @PayloadKey("LOCATION_DATA") LOCATION_DATA,
    @PayloadKey("LOCATION_LATITUDE") LOCATION_LATITUDE,
    @PayloadKey("LOCATION_LONGITUDE") LOCATION_LONGITUDE,

    @PayloadKey("MEMORY_PERCENTAGE") MEMORY_PERCENTAGE,
    @PayloadKey("BATTERY_PERCENTAGE") BATTERY_PERCENTAGE,

    @PayloadKey("DATE") DATE,
    @PayloadKey("PROFILE_NUMBER") PROFILE_NUMBER,
    @PayloadKey("TOTAL_DISTANCE") TOTAL_DISTANCE,
    @PayloadKey("TOTAL_DURATION") TOTAL_DURATION,
    @PayloadKey("AVERAGE_SPEED") AVERAGE_SPEED,
    @PayloadKey("MAXIMUM_SPEED") MAXIMUM_SPEED,
    @PayloadKey("HEADER_TOTAL_STEPS") HEADER_TOTAL_STEPS,
    @PayloadKey("SPORT_MODE_DURATION") SPORT_MODE_DURATION,
    @PayloadKey("NUMBER_OF_RECORDS") NUMBER_OF_RECORDS,

    @PayloadKey("TOTAL_KCAL") TOTAL_KCAL,
    @PayloadKey("AVERAGE_HR") AVERAGE_HR,
    @PayloadKey("MAXIMUM_HR") MAXIMUM_HR,
    @PayloadKey("ACTIVITY_ID") ACTIVITY_ID,
    @PayloadKey("INDOOR") INDOOR,
    @PayloadKey("HR_SENSOR") HR_SENSOR,
    /**
     * CUMUL_PLUS and CUMUL_MINUS are used exactly as spelled. Their key strings must match
     * character for character, so do not expand the abbreviation.
     */
    @PayloadKey("CUMUL_PLUS") CUMUL_PLUS,
    @PayloadKey("CUMUL_MINUS") CUMUL_MINUS,

    @PayloadKey("VO2MAX") VO2MAX,
    @PayloadKey("CFI") CFI,
    @PayloadKey("FITNESS_CLASSIFICATION") FITNESS_CLASSIFICATION,
    @PayloadKey("FLAGS") FLAGS,

    @PayloadKey("STOP_WATCH") STOP_WATCH,
    @PayloadKey("TOTAL_STEPS") TOTAL_STEPS,

    // ----- BIKE ----------------------------

    @PayloadKey ("STOP_WATCH_2") STOP_WATCH_2,
    @PayloadKey ("TOTAL_STEPS_2") TOTAL_STEPS_2,
    @PayloadKey ("STOP_WATCH_1") STOP_WATCH_1,
    @PayloadKey ("TOTAL_STEPS_1") TOTAL_STEPS_1,

    @PayloadKey ("FLAGS_2") FLAGS_2,
    @PayloadKey ("DATA_ID") DATA_ID,

    @PayloadKey ("POWER_1") POWER_1,
    @PayloadKey ("POWER_2") POWER_2,
    @PayloadKey ("AVERAGE_POWER") AVERAGE_POWER,
    @PayloadKey ("AVERAGE_CADENCE") AVERAGE_CADENCE,
    @PayloadKey ("CADENCE_1") CADENCE_1,
    @PayloadKey ("CADENCE_2") CADENCE_2,

    @PayloadKey("SERIAL_NUMBER") SERIAL_NUMBER,

    @PayloadKey("OTA") OTA,
    @PayloadKey("MEM_TYPE") MEM_TYPE,
    @PayloadKey("GPIO_MEM_TYPE") GPIO_MEM_TYPE,
    @PayloadKey("BLOCK_SIZE") BLOCK_SIZE,
    @PayloadKey("END_SIG") END_SIG,
    @PayloadKey("REBOOT_SIG") REBOOT_SIG,
    @PayloadKey("CHUNK") CHUNK,
    @PayloadKey("CHUNK_SIZE") CHUNK_SIZE,
    @PayloadKey("CHUNK_INDEX") CHUNK_INDEX,
    @PayloadKey("NB_OF_CHUNKS") NB_OF_CHUNKS,
    @PayloadKey("NB_OF_PACKETS") NB_OF_PACKETS,
    @PayloadKey("CRC") CRC,
    @PayloadKey("SUBROUTINE") SUBROUTINE,
    /**
     * FUC is used exactly as written. Its key string must stay identical to the constant name.
     */
    @PayloadKey("FUC") FUC,

    @PayloadKey("SOFTWARE_MODE") SOFTWARE_MODE,

    @PayloadKey("HR_VALUE_2") HR_VALUE_2,

    @PayloadKey("HR_VALUE_1") HR_VALUE_1,

    @PayloadKey("HR_VALUE") HR_VALUE,
    @PayloadKey("TIME_IN_ZONE_1") TIME_IN_ZONE_1,
    @PayloadKey("TIME_IN_ZONE_2") TIME_IN_ZONE_2,
    @PayloadKey("TIME_IN_ZONE") TIME_IN_ZONE,

    // ---- ACTIVITY & GSM SERVICE --------------------

    @PayloadKey ("SWIMMING_POOL_LENGTH") SWIMMING_POOL_LENGTH,
    @PayloadKey ("NUMBER_OF_LAPS") NUMBER_OF_LAPS,
    /**
     * FLAG, FLAG_1 and FLAG_2 are separate keys from FLAGS and FLAGS_2 declared above. A
     * one-letter slip when spelling a key selects a different constant.
     */
    @PayloadKey ("FLAG_2") FLAG_2,
    @PayloadKey ("FLAG") FLAG,
    @PayloadKey ("SPEED_2") SPEED_2,
    @PayloadKey ("SPEED") SPEED,
    @PayloadKey ("DISTANCE") DISTANCE,
    @PayloadKey ("SPORT_TYPE") SPORT_TYPE,
    @PayloadKey ("FRAME_ID") FRAME_ID,
    @PayloadKey ("TOTAL_NUMBER_OF_HEADERS") TOTAL_NUMBER_OF_HEADERS,
    @PayloadKey ("TOTAL_NUMBER_OF_POINTS") TOTAL_NUMBER_OF_POINTS,
    @PayloadKey ("ENERGY_EXPENDED") ENERGY_EXPENDED,
    @PayloadKey ("RR_INTERVAL") RR_INTERVAL,
    @PayloadKey ("SPEED_OR_PACE") SPEED_OR_PACE,
    @PayloadKey ("HEART_RATE_DISPLAY") HEART_RATE_DISPLAY,
    @PayloadKey ("FLAG_1") FLAG_1,
    @PayloadKey ("MINIMAL_ALTITUDE") MINIMAL_ALTITUDE,
    @PayloadKey ("MAXIMAL_ALTITUDE") MAXIMAL_ALTITUDE,
    @PayloadKey ("HEIGHT_GAIN") HEIGHT_GAIN,
    @PayloadKey ("HEIGHT_LOSS") HEIGHT_LOSS,
    @PayloadKey ("ALTITUDE") ALTITUDE,
    @PayloadKey ("ALTITUDE_1") ALTITUDE_1,
    @PayloadKey ("ALTITUDE_2") ALTITUDE_2,
    @PayloadKey ("LATITUDE") LATITUDE,
    @PayloadKey ("LONGITUDE") LONGITUDE,
    @PayloadKey ("GPS_STATUS") GPS_STATUS,
    @PayloadKey ("TRAINING_ID") TRAINING_ID,

    @PayloadKey("STRING_LENGTH") STRING_LENGTH,
    @PayloadKey("STRING") STRING,
    @PayloadKey("INDEX") INDEX,
    @PayloadKey("LOGOTYPE") LOGOTYPE,
    @PayloadKey("DURATION") DURATION,
    @PayloadKey("ZONE_UNIT") ZONE_UNIT,
    @PayloadKey("ZONE_MIN") ZONE_MIN,
    @PayloadKey("ZONE_MAX") ZONE_MAX,

    @PayloadKey("NOTIF_IDENTIFIER") NOTIF_IDENTIFIER,

    @PayloadKey("WEEK_INDEX") WEEK_INDEX,
    @PayloadKey("SESSION_INDEX") SESSION_INDEX,
    @PayloadKey("STATUS") STATUS,
    @PayloadKey("ESTIMATE") ESTIMATE,

    @PayloadKey("ATTRIBUTE") ATTRIBUTE,
    @PayloadKey("ATTRIBUTE_ID") ATTRIBUTE_ID,
    @PayloadKey("ATTRIBUTE_MAX_LENGTH") ATTRIBUTE_MAX_LENGTH,
    @PayloadKey("ATTRIBUTE_LENGTH") ATTRIBUTE_LENGTH,

    @PayloadKey("APP_NAME") APP_NAME,
    @PayloadKey("TITLE") TITLE,
    @PayloadKey("SUBTITLE") SUBTITLE,
    @PayloadKey("MESSAGE") MESSAGE,

    @PayloadKey("EVENT_ID") EVENT_ID,
    @PayloadKey("CATEGORY_ID") CATEGORY_ID,
    @PayloadKey("CATEGORY_COUNT") CATEGORY_COUNT,
    @PayloadKey("NOTIFICATION_UID") NOTIFICATION_UID,

    @PayloadKey("FRAME_NUMBER") FRAME_NUMBER,
    @PayloadKey("UPGRADE_TYPE") UPGRADE_TYPE,
    @PayloadKey("FIRMWARE_REVISION") FIRMWARE_REVISION,

    @PayloadKey("PACKET_INDEX") PACKET_INDEX,
    @PayloadKey("PACKET_LENGTH") PACKET_LENGTH,
    @PayloadKey("PACKET") PACKET,
    /**
     * A separate key from CRC, just as MODEL_ID_OM900 is separate from MODEL_ID.
     */
    @PayloadKey("CRC_OM900") CRC_OM900,
    // --- ctw template actual data
    @PayloadKey("P1_METRIC") P1_METRIC,
    @PayloadKey("P1_UP_METRIC") P1_UP_METRIC,
    @PayloadKey("P1_MIDDLE_METRIC") P1_MIDDLE_METRIC,
    @PayloadKey("P1_BOTTOM_METRIC") P1_BOTTOM_METRIC,

    @PayloadKey("P2_METRIC") P2_METRIC,
    @PayloadKey("P2_UP_METRIC") P2_UP_METRIC,
    @PayloadKey("P2_MIDDLE_METRIC") P2_MIDDLE_METRIC,
    @PayloadKey("P2_BOTTOM_METRIC") P2_BOTTOM_METRIC,

    @PayloadKey("P3_METRIC") P3_METRIC,
    @PayloadKey("P3_UP_METRIC") P3_UP_METRIC,
    @PayloadKey("P3_MIDDLE_METRIC") P3_MIDDLE_METRIC,
    @PayloadKey("P3_BOTTOM_METRIC") P3_BOTTOM_METRIC,

    @PayloadKey("P4_METRIC") P4_METRIC,
    @PayloadKey("P4_UP_METRIC") P4_UP_METRIC,
    @PayloadKey("P4_MIDDLE_METRIC") P4_MIDDLE_METRIC,
    @PayloadKey("P4_BOTTOM_METRIC") P4_BOTTOM_METRIC,

    @PayloadKey("P5_METRIC") P5_METRIC,
    @PayloadKey("P5_UP_METRIC") P5_UP_METRIC,
    @PayloadKey("P5_MIDDLE_METRIC") P5_MIDDLE_METRIC,
    @PayloadKey("P5_BOTTOM_METRIC") P5_BOTTOM_METRIC,

    // --- ctw actual csr data
    @PayloadKey("SPORT_INDEX") SPORT_INDEX,
    @PayloadKey("TOTAL_ACTIVE_TIME") TOTAL_ACTIVE_TIME,

    @PayloadKey("SPORT_ID") SPORT_ID,

    @PayloadKey("CHUNK_OC100") CHUNK_OC100,


    //swim
    @PayloadKey("REST_HR") REST_HR,
    @PayloadKey("NUMBER_OF_LENGTH") NUMBER_OF_LENGTH,
    @PayloadKey("SWIM_LENGTH") SWIM_LENGTH,
    @PayloadKey("TRANSFER_STATUS") TRANSFER_STATUS,
    @PayloadKey("FIRMWARE_UPDATE_TRANSFER_STATUS") FIRMWARE_UPDATE_TRANSFER_STATUS,
    @PayloadKey("RESERVED") RESERVED,
    /**
     * ALL_FF is a key name like any other here. The enum gives it no special value.
     */
    @PayloadKey("ALL_FF") ALL_FF,
    @PayloadKey("BROADCAST_ID") BROADCAST_ID,
    @PayloadKey("RANDOM_NUMBER") RANDOM_NUMBER,
    @PayloadKey("XORED_NUMBER") XORED_NUMBER,

    //SCALE
    @PayloadKey("SCALE_PROFILE_NUMBER") SCALE_PROFILE_NUMBER,
    @PayloadKey("SCALE_PROFILE_NAME") SCALE_PROFILE_NAME,
    @PayloadKey("SCALE_HEIGHT") SCALE_HEIGHT,
    @PayloadKey("SCALE_TIMESTAMP") SCALE_TIMESTAMP,
    @PayloadKey("UTC") UTC,
    @PayloadKey("WEIGHT_EXP") WEIGHT_EXP,
    @PayloadKey("WEIGHT_DIFF") WEIGHT_DIFF,
    @PayloadKey("IMPEDANCE") IMPEDANCE,
    @PayloadKey("IMPEDANCE_EXP") IMPEDANCE_EXP,
    @PayloadKey("BASAL_METABOLISM") BASAL_METABOLISM,
    @PayloadKey("BODY_FAT_RATIO") BODY_FAT_RATIO,
    @PayloadKey("BODY_WATER_RATIO") BODY_WATER_RATIO,
    @PayloadKey("VISCERAL_FAT_RATIO") VISCERAL_FAT_RATIO,
    @PayloadKey("MUSCLE_MASS_RATIO") MUSCLE_MASS_RATIO,
    @PayloadKey("BONE_DENSITY") BONE_DENSITY,

    @PayloadKey("NO_PAYLOAD") NO_PAYLOAD,


    //COMMANDING
    @PayloadKey("COMMAND_ID") COMMAND_ID,
    @PayloadKey("COMMAND_CONFIGURATION") COMMAND_CONFIGURATION,
    @PayloadKey("STATUS_CODE") STATUS_CODE,
    @PayloadKey("ACTION_CODE") ACTION_CODE,
    @PayloadKey("FRAGMENT_NUMBER") FRAGMENT_NUMBER,
    @PayloadKey("LAST_FRAGMENT_SIZE") LAST_FRAGMENT_SIZE,
    @PayloadKey("FILE_NUMBER") FILE_NUMBER,
    @PayloadKey("PAYLOAD_SIZE") PAYLOAD_SIZE,
    @PayloadKey("FILE_ID") FILE_ID,
    @PayloadKey("RUN_TIME") RUN_TIME,
    @PayloadKey("RUN_DIST") RUN_DIST,
    @PayloadKey("WORKOUT") WORKOUT,
    @PayloadKey("WORKOUT_ID") WORKOUT_ID,
    @PayloadKey("FILE_NAME") FILE_NAME,
    @PayloadKey("FILE_TYPE") FILE_TYPE,

    //BEACONING
    @PayloadKey("IDENTIFIER") IDENTIFIER,
    @PayloadKey("MINOR") MINOR,
    @PayloadKey("MAJOR") MAJOR,
    @PayloadKey("UUID") UUID,

    //ASP
    @PayloadKey("SPORTS_STATE") SPORTS_STATE,
    @PayloadKey("DAILIES_STATE") DAILIES_STATE,
    @PayloadKey("EPO_EXPIRATION") EPO_EXPIRATION,

    //SYNCPROTO_CTWNG
    @PayloadKey("AVG_VERTICAL_SPEED") AVG_VERTICAL_SPEED,
    @PayloadKey("TOTAL_ASCENT") TOTAL_ASCENT,
    @PayloadKey("TOTAL_DESCENT") TOTAL_DESCENT,
    @PayloadKey("SWOLF") SWOLF,
    /**
     * This is the last constant, so it has no trailing comma. Adding a constant after it requires
     * adding a comma here first.
     */
    @PayloadKey("SWIMMING_STROKE") SWIMMING_STROKE

}
