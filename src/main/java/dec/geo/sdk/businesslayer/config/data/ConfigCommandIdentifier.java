/*
 * Names every command a device configuration can define. ConfigCommand uses these values for its
 * own identifier and for the next and retry commands it points to, and ConfigDevice keys its
 * command map by them, so getProtocolCommandById turns one identifier into at most one command.
 * Gson reads and writes each value by text: it uses the SerializedName where one is present and
 * the constant name otherwise, and both give the same text here. A name in the data that matches
 * no constant is read by Gson as null, not as an error, and it then finds no command in that map.
 */
package dec.geo.sdk.businesslayer.config.data;

import com.google.gson.annotations.SerializedName;

/**
 * Identifiers for every command a device configuration can hold. The SerializedName value of each entry
 * matches its constant name, so renaming a constant without its annotation changes how the entry
 * reads from or writes to configuration data.
 */
public enum ConfigCommandIdentifier {

    //Basic commands
    CONNECT_TO_DEVICE, DISCONNECT_FROM_DEVICE, LIST_AVAILABLE_DEVICES, DISCONNECT_ALL, UPDATE_FW,

    //ConfigDevice's Commands
    @SerializedName("GET_PRODUCT_SETTINGS")
    GET_PRODUCT_SETTINGS,
    /**
     * Each entry from here on carries a SerializedName equal to its own name, while the basic commands
     * above carry none and use the bare constant name.
     */
    @SerializedName("GET_TRAINING_SETTINGS")
    GET_TRAINING_SETTINGS,
    @SerializedName("GET_USER_SETTINGS")
    GET_USER_SETTINGS,
    @SerializedName("SEND_PRODUCT_SETTINGS")
    SEND_PRODUCT_SETTINGS,
    @SerializedName("SEND_USER_SETTINGS")
    SEND_USER_SETTINGS,
    @SerializedName("SET_DATE_TIME")
    SET_DATE_TIME,
    @SerializedName("SEND_LOCATION")
    SEND_LOCATION,
    @SerializedName("GET_BATTERY_MEMORY")
    GET_BATTERY_MEMORY,
    @SerializedName("GET_HEADERS")
    GET_HEADERS,
    @SerializedName("GET_NEXT_HEADER")
    GET_NEXT_HEADER,
    @SerializedName("RE_GET_LAST_HEADER")
    RE_GET_LAST_HEADER,
    @SerializedName("GET_ACTIVITY")
    GET_ACTIVITY,
    @SerializedName("DELETE_ALL_ACTIVITIES")
    DELETE_ALL_ACTIVITIES,
    @SerializedName("GET_WEIGHTS")
    GET_WEIGHTS,

    //BEGIN OTA
    @SerializedName("GET_SERIAL_NUMBER")
    GET_SERIAL_NUMBER,
    @SerializedName("GET_MODEL_NUMBER")
    GET_MODEL_NUMBER,

    @SerializedName("GET_FIRMWARE_VERSION")
    GET_FIRMWARE_VERSION,
    @SerializedName("GET_HARDWARE_REVISION")
    GET_HARDWARE_REVISION,
    @SerializedName("GET_SOFTWARE_REVISION")
    GET_SOFTWARE_REVISION,
    @SerializedName("GET_MANUFACTURER_NAME")
    GET_MANUFACTURER_NAME,
    
    @SerializedName("SEND_OTA_COMMAND")
    SEND_OTA_COMMAND,
    @SerializedName("GET_SOFTWARE_MODE")
    GET_SOFTWARE_MODE,
    @SerializedName("SET_SOFTWARE_MODE")
    SET_SOFTWARE_MODE,
    @SerializedName("SEND_FIRMWARE_MODE")
    SEND_FIRMWARE_MODE,
    @SerializedName("SEND_ERASE_FIRMWARE")
    SEND_ERASE_FIRMWARE,
    @SerializedName("SEND_SPOT_A_MEM_DEV")
    SEND_SPOT_A_MEM_DEV,
    @SerializedName("SEND_SPOT_A_GPIO_MAP")
    SEND_SPOT_A_GPIO_MAP,
    @SerializedName("SEND_SPOT_A_PATCH_LENGTH")
    SEND_SPOT_A_PATCH_LENGTH,
    @SerializedName("SEND_NEW_BLOCK")
    SEND_NEW_BLOCK,
    @SerializedName("SEND_CHUNK")
    SEND_CHUNK,
    @SerializedName("SEND_CRC")
    SEND_CRC,
    @SerializedName("END_SIGNAL")
    END_SIGNAL,
    @SerializedName("REBOOT_SIGNAL")
    REBOOT_SIGNAL,
    //END OTA
    /******* EXTENDED ******/
    @SerializedName("GET_HEART_RATE")
    GET_HEART_RATE,
    @SerializedName("GET_ALL_ACTIVITIES")
    GET_ALL_ACTIVITIES,
    @SerializedName("ERASE_TRAINING_PLAN")
    ERASE_TRAINING_PLAN,
    @SerializedName("WRITE_TRAINING_INFO")
    WRITE_TRAINING_INFO,
    @SerializedName("WRITE_STRING")
    WRITE_STRING,
    @SerializedName("WRITE_WEEK")
    WRITE_WEEK,
    @SerializedName("WRITE_SESSION")
    WRITE_SESSION,
    @SerializedName("WRITE_PHASE")
    WRITE_PHASE,
    @SerializedName("GET_TRAINING_INFO")
    GET_TRAINING_INFO,
    @SerializedName("SET_UPDATE")
    SET_UPDATE,
    @SerializedName("GET_UPDATE")
    GET_UPDATE,
    @SerializedName("GET_DATE_TIME")
    GET_DATE_TIME,
    @SerializedName("SEND_NOTIFICATION")
    SEND_NOTIFICATION,
    @SerializedName("SEND_REPLY_NOTIFICATION")
    SEND_REPLY_NOTIFICATION,
    @SerializedName("SEND_UPGRADE_HEADER")
    SEND_UPGRADE_HEADER,
    @SerializedName("SEND_PACKET")
    SEND_PACKET,
    @SerializedName("SEND_CHUNK_HEADER")
    SEND_CHUNK_HEADER,
    @SerializedName("SEND_PAGE_CONFIGURATION")
    SEND_PAGE_CONFIGURATION,

    @SerializedName("SCALE_PAIRING")
    SCALE_PAIRING,
    @SerializedName("GET_PASSWORD")
    GET_PASSWORD,
    @SerializedName("SEND_BROADCAST_ID")
    SEND_BROADCAST_ID,
    @SerializedName("SEND_XOR_PAIRING")
    SEND_XOR_PAIRING,
    @SerializedName("SEND_XOR_WEIGHING")
    SEND_XOR_WEIGHING,
    @SerializedName("SEND_SELECTED_PROFILE")
    SEND_SELECTED_PROFILE,
    @SerializedName("SEND_PROFILE_DATA")
    SEND_PROFILE_DATA,
    @SerializedName("SEND_TIME")
    SEND_TIME,
    @SerializedName("SEND_TIME_WEIGHING")
    SEND_TIME_WEIGHING,
    @SerializedName("SEND_DISCONNECT")
    SEND_DISCONNECT,
    @SerializedName("INIT_WEIGHT_MEASUREMENT")
    INIT_WEIGHT_MEASUREMENT,
    @SerializedName("SEND_GET_WEIGHT")
    SEND_GET_WEIGHT,
    /**
     * This is an ordinary constant, and none of these types gives it a special meaning. A
     * next_command or retry_command left out of the data stays null in ConfigCommand and does not
     * default to NO_COMMAND.
     */
    @SerializedName("NO_COMMAND")
    NO_COMMAND,
    @SerializedName("CUSTOM_COMMAND")
    CUSTOM_COMMAND,
    @SerializedName("REQUEST_DATA_COMMAND")
    REQUEST_DATA_COMMAND,
    @SerializedName("SEND_DATA_ACTION")
    SEND_DATA_ACTION,
    @SerializedName("DECODE_WORKOUT_FILE")
    DECODE_WORKOUT_FILE,
    @SerializedName("GET_BEACON_INFO")
    GET_BEACON_INFO,
    /**
     * This is the last constant, so it has no trailing comma, and a new entry after it needs one
     * added here. Reordering constants changes ordinal() and compareTo order but not the text Gson
     * writes, and the HashMap keyed by this type in ConfigDevice does not depend on position.
     */
    @SerializedName("GET_STATE")
    GET_STATE
}
