package dec.geo.sdk.businesslayer.config.data;

import unnamed.FieldName;

/**
 * Identifiers for every command a device configuration can hold. The FieldName value of each entry
 * matches its constant name, so renaming a constant without its annotation changes how the entry
 * reads from or writes to configuration data.
 */
public enum ConfigCommandIdentifier {

    //Basic commands
    CONNECT_TO_DEVICE, DISCONNECT_FROM_DEVICE, LIST_AVAILABLE_DEVICES, DISCONNECT_ALL, UPDATE_FW,

    //ConfigDevice's Commands
    @FieldName("GET_PRODUCT_SETTINGS")
    GET_PRODUCT_SETTINGS,
    /**
     * Each entry from here on carries a FieldName equal to its own name, while the basic commands
     * above carry none and use the bare constant name.
     */
    @FieldName("GET_TRAINING_SETTINGS")
    GET_TRAINING_SETTINGS,
    @FieldName("GET_USER_SETTINGS")
    GET_USER_SETTINGS,
    @FieldName("SEND_PRODUCT_SETTINGS")
    SEND_PRODUCT_SETTINGS,
    @FieldName("SEND_USER_SETTINGS")
    SEND_USER_SETTINGS,
    @FieldName("SET_DATE_TIME")
    SET_DATE_TIME,
    @FieldName("SEND_LOCATION")
    SEND_LOCATION,
    @FieldName("GET_BATTERY_MEMORY")
    GET_BATTERY_MEMORY,
    @FieldName("GET_HEADERS")
    GET_HEADERS,
    @FieldName("GET_NEXT_HEADER")
    GET_NEXT_HEADER,
    @FieldName("RE_GET_LAST_HEADER")
    RE_GET_LAST_HEADER,
    @FieldName("GET_ACTIVITY")
    GET_ACTIVITY,
    @FieldName("DELETE_ALL_ACTIVITIES")
    DELETE_ALL_ACTIVITIES,
    @FieldName("GET_WEIGHTS")
    GET_WEIGHTS,

    //BEGIN OTA
    @FieldName("GET_SERIAL_NUMBER")
    GET_SERIAL_NUMBER,
    @FieldName("GET_MODEL_NUMBER")
    GET_MODEL_NUMBER,

    @FieldName("GET_FIRMWARE_VERSION")
    GET_FIRMWARE_VERSION,
    @FieldName("GET_HARDWARE_REVISION")
    GET_HARDWARE_REVISION,
    @FieldName("GET_SOFTWARE_REVISION")
    GET_SOFTWARE_REVISION,
    @FieldName("GET_MANUFACTURER_NAME")
    GET_MANUFACTURER_NAME,
    
    @FieldName("SEND_OTA_COMMAND")
    SEND_OTA_COMMAND,
    @FieldName("GET_SOFTWARE_MODE")
    GET_SOFTWARE_MODE,
    @FieldName("SET_SOFTWARE_MODE")
    SET_SOFTWARE_MODE,
    @FieldName("SEND_FIRMWARE_MODE")
    SEND_FIRMWARE_MODE,
    @FieldName("SEND_ERASE_FIRMWARE")
    SEND_ERASE_FIRMWARE,
    @FieldName("SEND_SPOT_A_MEM_DEV")
    SEND_SPOT_A_MEM_DEV,
    @FieldName("SEND_SPOT_A_GPIO_MAP")
    SEND_SPOT_A_GPIO_MAP,
    @FieldName("SEND_SPOT_A_PATCH_LENGTH")
    SEND_SPOT_A_PATCH_LENGTH,
    @FieldName("SEND_NEW_BLOCK")
    SEND_NEW_BLOCK,
    @FieldName("SEND_CHUNK")
    SEND_CHUNK,
    @FieldName("SEND_CRC")
    SEND_CRC,
    @FieldName("END_SIGNAL")
    END_SIGNAL,
    @FieldName("REBOOT_SIGNAL")
    REBOOT_SIGNAL,
    //END OTA
    /******* EXTENDED ******/
    @FieldName("GET_HEART_RATE")
    GET_HEART_RATE,
    @FieldName("GET_ALL_ACTIVITIES")
    GET_ALL_ACTIVITIES,
    @FieldName("ERASE_TRAINING_PLAN")
    ERASE_TRAINING_PLAN,
    @FieldName("WRITE_TRAINING_INFO")
    WRITE_TRAINING_INFO,
    @FieldName("WRITE_STRING")
    WRITE_STRING,
    @FieldName("WRITE_WEEK")
    WRITE_WEEK,
    @FieldName("WRITE_SESSION")
    WRITE_SESSION,
    @FieldName("WRITE_PHASE")
    WRITE_PHASE,
    @FieldName("GET_TRAINING_INFO")
    GET_TRAINING_INFO,
    @FieldName("SET_UPDATE")
    SET_UPDATE,
    @FieldName("GET_UPDATE")
    GET_UPDATE,
    @FieldName("GET_DATE_TIME")
    GET_DATE_TIME,
    @FieldName("SEND_NOTIFICATION")
    SEND_NOTIFICATION,
    @FieldName("SEND_REPLY_NOTIFICATION")
    SEND_REPLY_NOTIFICATION,
    @FieldName("SEND_UPGRADE_HEADER")
    SEND_UPGRADE_HEADER,
    @FieldName("SEND_PACKET")
    SEND_PACKET,
    @FieldName("SEND_CHUNK_HEADER")
    SEND_CHUNK_HEADER,
    @FieldName("SEND_PAGE_CONFIGURATION")
    SEND_PAGE_CONFIGURATION,

    @FieldName("SCALE_PAIRING")
    SCALE_PAIRING,
    @FieldName("GET_PASSWORD")
    GET_PASSWORD,
    @FieldName("SEND_BROADCAST_ID")
    SEND_BROADCAST_ID,
    @FieldName("SEND_XOR_PAIRING")
    SEND_XOR_PAIRING,
    @FieldName("SEND_XOR_WEIGHING")
    SEND_XOR_WEIGHING,
    @FieldName("SEND_SELECTED_PROFILE")
    SEND_SELECTED_PROFILE,
    @FieldName("SEND_PROFILE_DATA")
    SEND_PROFILE_DATA,
    @FieldName("SEND_TIME")
    SEND_TIME,
    @FieldName("SEND_TIME_WEIGHING")
    SEND_TIME_WEIGHING,
    @FieldName("SEND_DISCONNECT")
    SEND_DISCONNECT,
    @FieldName("INIT_WEIGHT_MEASUREMENT")
    INIT_WEIGHT_MEASUREMENT,
    @FieldName("SEND_GET_WEIGHT")
    SEND_GET_WEIGHT,
    /**
     * NO_COMMAND is a normal entry, so a map keyed by this enum can hold it like any other
     * command.
     */
    @FieldName("NO_COMMAND")
    NO_COMMAND,
    @FieldName("CUSTOM_COMMAND")
    CUSTOM_COMMAND,
    @FieldName("REQUEST_DATA_COMMAND")
    REQUEST_DATA_COMMAND,
    @FieldName("SEND_DATA_ACTION")
    SEND_DATA_ACTION,
    @FieldName("DECODE_WORKOUT_FILE")
    DECODE_WORKOUT_FILE,
    @FieldName("GET_BEACON_INFO")
    GET_BEACON_INFO,
    /**
     * Adding a constant after this one needs a comma here.
     */
    @FieldName("GET_STATE")
    GET_STATE
}
