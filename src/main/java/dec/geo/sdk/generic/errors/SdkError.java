package dec.geo.sdk.generic.errors;

/**
 * Quick description of all errors that the user may encounter
 */
public enum SdkError {

    //region GENERIC DEVICE LAYER
    /**
     * A scanned device matched but no manager could be created for it
     */
    SDKERROR_SCAN_MATCHBUTCANNOTCREATEFACTORY (101, -1),

    /**
     * Codes 101-119 belong to the generic device layer, 201-232 to the dialog layer, 301-313 to
     * the common SDK and 801-803 to firmware.
     */
    SDKERROR_BLUETOOTH (102, -1),
    /**
     * the manager cannot reach the device or there is an error when creating connection with device
     */
    SDKERROR_CONNECT_ERROR (103, -1),

    SDKERROR_SCAN_LISTAVAILABLE_THROWABLE (104, -1),

    SDKERROR_GET_SETTINGS (105, -1),

    SDKERROR_DISCOVERSERVICES_ERROR (106, -1),

    SDKERROR_CANNOT_DISCONNECT_NOT_CONNECTED_DEVICE (107, -1),

    SDKERROR_CANNOT_SET_NOTIFICATION (108, -1),

    SDKERROR_CANNOT_READ_DATA (109, -1),

    /**
     * No connector found for this Device, cannot close device.
     */
    SDKERROR_NO_CONNECTOR_FOUND_FOR_THE_INDICATED_CONNECTIVITY (110, -1),

    /**
     * the manager lost connection with the device
     */
    SDKERROR_DISCONNECTED_FROM_DEVICE (111, -1),

    SDKERROR_SEND_WRITE_COMMAND (112, -1),

    /**
     * No connection found for this Device.
     * Before any dialog data calls, your objects has to be connected.
     */
    SDKERROR_NO_CONNECTION_FOUND_FOR_THE_INDICATED_DEVICE (113, -1),

    /**
     * invalid characteristic
     */
    SDKERROR_GATT_ERROR (114, -1),

    /**
     * cannot send data
     */
    SDKERROR_SEND_DATA_ERROR (115, -1),

    /**
     * no service associated with the connection
     */
    SDKERROR_NO_SERVICES_IN_CACHE (116, -1),

    /**
     * the device did not support the ido synchronization service
     */
    SDKERROR_IDO_SYNC_FAILED (117, -1),

    /**
     * cannot get activity data
     */
    SDKERROR_GET_ACTIVITY_DATA_ERROR(118, -1),

    SDKERROR_CANNOT_DISCONNECT (119,-1),
    //endregion


    //region DIALOG DEVICE LAYER
    SDKERRSDKERROR_VALIDATOR_DATA (201, -1),

    /**
     * This constant and SDKERRSDKERROR_VALIDATOR_DATA use codes 202 and 201, next to the separate
     * SDKERROR_CONFIG_PARSER (204) and SDKERROR_VALIDATOR_DATA (205).
     */
    OR_CONFIG_PARSER (202, -1),

    SDKERROR_NOT_CONNECTED_ERROR (203, -1),

    SDKERROR_CONFIG_PARSER (204, -1),

    SDKERROR_VALIDATOR_DATA (205, -1),

    SDKERROR_GENERIC_DEVICE_NOT_BUILT (206, -1),

    SDKERROR_TIMEOUT (207, -1),

    /**
     * reconnection to the device failed during a firmware update
     */
    SDKERROR_RECONNECT_DURING_FW_UPDATE_FAILED (208, -1),

    SDKERROR_FIRMWARE_FILE_DOES_NOT_EXISTS (209, -1),

    SDKERROR_SPOT_A_MEM_DEV_CMD (210, -1),

    SDKERROR_SPOT_A_GPIO_MAP_CMD (211, -1),

    SDKERROR_SEND_BLOCK_CMD (212, -1),

    SDKERROR_SEND_END_SIGNAL_CMD (213, -1),

    SDKERROR_SEND_REBOOT_SIGNAL_CMD (214, -1),

    SDKERROR_SEND_BLOCK_CMD_TIMEOUT (215, -1),

    /**
     * something went wrong in writing a command to the device
     */
    SDKERROR_CANNOT_SEND_COMMAND (216, -1),

    SDKERROR_PAYLOAD_OUT_OF_BOUNDARIES (217, -1),

    SDKERROR_DEVICE_IS_BUSY (218, -1),

    SDKERROR_INVALID_RESPONSE_FRAME_LENGTH (219, -1),

    SDKERROR_UNKNOWN_TARGET_DATA_TYPE (220, -1),

    SDKERROR_DUPLICATE_VALUES_IN_PRODUCT_SETTINGS (221, -1),

    SDKERROR_TRAINING_ID_NOT_FOUND (222, -1),

    SDKERROR_IMPORT_FAILED (223, -1),

    SDKERROR_SEND_CHUNK (224, -1),

    SDKERROR_INVALID_CRC_FOR_A_CHUNK (225, -1),

    SDKERROR_DEVICE_NOT_IN_OTA_MODE (226, -1),

    SDKERROR_MULTIPLE_RESPONSE_FRAME_TIMEOUT (227, -1),

    SDKERROR_GENERATE_ACTIVITIES_ERROR (228, -1),

    SDKERROR_INVALID_PAGE_CONFIGURATION_SIZE (229, -1),

    SDKERROR_GENERATE_HEADERS_ERROR (230, -1),

    SDKERROR_RETRIEVE_DEVICE_INFORMATION_ERROR (231, -1),

    SDKERROR_PAYLOAD_NOT_VALID_LONG (232, -1),
    //endregion


    //region COMMON SDK

    SDKERROR_NO_ACTIVITY_ID_AVAILABLE (301, -1),

    SDKERROR_DELETE_ALL_ACTIVITIES_FAILED (302, -1),

    SDKERROR_EMPTY_ACTIVITY (303, -1),

    SDKERROR_CONNECTION_RETRY (304, -1),
    /**
     * The called method is not supported by this device.
     */
    SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE (305, -1),

    SDKERROR_NULL_LISTENER (306, -1),

    SDKERROR_INVALID_ARGUMENTS (307, -1),

    /**
     * There is no activity with provided id.
     */
    SDKERROR_START_FRAGMENT_NOT_FOUND(308,-1),

    /**
     * There is no activity end fragment in provided activity.
     */
    SDKERROR_END_FRAGMENT_NOT_FOUND(309,-1),

    /**
     * Bad status code retrieved after writing data
     */
    SDKERROR_BAD_STATUS_CODE(310, -1),

    /**
     * Connection retry counter reached its limit
     */
    SDKERROR_CONNECTION_RETRY_LIMIT_REACHED (311, -1),

    /**
     * The device is recording and cannot perform the action.
     */
    SDKERROR_DEVICE_IS_RECORDING(312, -1),

    /**
     * no need to sync
     */
    SDKERROR_DEVICE_NO_NEED_SYNC(313, -1),

    //endregion

    //region FIRMWARE
    /**
     * Firmware file could not be prepared, cannot update
     */
    FW_FILE_COULD_NOT_BE_PREPARED (801, -1),

    /**
     * Something went wrong during the firmware update
     */
    FW_UPDATE_FAILED (802, -1),

    /**
     * The battery level is too low
     */
    LOW_BATTERY(803, -1),
    //endregion


//region CW_500_SCALE_MANAGER
    SDKERROR_INVALID_ARGUMENTS_GET_SERIAL(400, -1),
    /**
     * The CW500 scale manager uses codes 400-425, which sit between the common SDK and firmware
     * ranges.
     */
    GET_SERIAL(401, -1),
    SELECT_PROFILE(402, -1),
    SEND_PROFILE_DATA(403, -1),
    SEND_TIME(404, -1),
    SEND_TIME_WEIGHING(405, -1),
    GET_SCALE_PROFILE_DATA(406, -1),
    SDKERROR_INVALID_ARGUMENTS_GET_FIRMWARE_VERSION(407, -1),
    GET_FIRMWARE_VERSION(408, -1),
    GET_HARDWARE_REVISION(409, -1),
    SDKERROR_INVALID_ARGUMENTS_GET_HARDWARE_REVISION(410, -1),
    GET_SOFTWARE_REVISION(411, -1),
    SDKERROR_INVALID_ARGUMENTS_GET_SOFTWARE_REVISION(412, -1),
    GET_MANUFACTURER_NAME(413, -1),
    SDKERROR_INVALID_ARGUMENTS_GET_MANUFACTURER_NAME(414, -1),
    /**
     * Code 414 is also used by SDKERROR_INVALID_ARGUMENTS_GET_MANUFACTURER_NAME, so getErrorCode
     * cannot tell these two apart.
     */
    GET_PASSWORD(414, -1),
    INIT_SCALE_WEIGHT_MEASUREMENT(415, -1),
    SEND_BRAODCAST_ID(416, -1),
    SEND_XORED_NUMBER_PAIRING(417, -1),
    SEND_XORED_NUMBER_WEIGHING(418, -1),
    SEND_GET_WEIGHT(419, -1),
    PROCESS_WEIGHT_DATA_FRAME_INVALID_ID(420, -1),
    PROCESS_WEIGHT_DATA_FRAME_NULL_RESPONSE(421, -1),
    PROCESS_PROFILE_FRAME_INVALID_ID(422, -1),
    PROCESS_PROFILE_FRAME_NULL_RESPONSE(423, -1),
    PROCESS_PROFILE_DATA_FRAME_INVALID_ID(424, -1),
    PROCESS_PROFILE_FRAME_DATA_NULL_RESPONSE(425, -1),
//endregion



//region IDO_APP_MANAGER
SET_IDO_USER_INFO(426, -1),
    SET_IDO_TIME(427, -1),
    SET_IDO_SCREEN_BRIGHTNESS(428, -1),
    SET_IDO_SPORT_SHORTCUTS(429, -1),
    SET_IDO_ACTIVITY_SWITCH(430, -1),
    SET_IDO_SLEEP_MONITORING(431, -1),
    SET_IDO_HANDUP(432, -1),
    SET_IDO_HEART_RATE_MODE(433, -1),
    SET_IDO_UNIT(434, -1),
    SET_IDO_WRIST(435, -1),
    SET_IDO_ALARMS(436, -1),
    SET_IDO_STEP_SLEEP_GOAL(437, -1),
    SET_IDO_CALORIES_DISTANCE_GOAL(438, -1),
    SDKERROR_UNKNOWN_DEVICE(439, -1),
    SDKERROR_GET_ALL_ACTIVITIES(440, -1),
    SDKERROR_GET_ALL_ACTIVITIES_EXCEPTION_DECODING_FILE(441, -1),
    SDKERROR_CREATE_RESPONSE_FRAME_FAILED(442, -1),
    SDK_DB_NOT_INIT(443, -1),
    SDKERROR_MUSIC_MANAGER_NOT_SET(444, -1),
    SET_IDO_DO_NOT_DISTURB_MODE(445, -1),
    GET_IDO_GPS_STATUS(446, -1),
    UPDATE_IDO_AGPS_FAILED(447, -1),
    /**
     * Codes 448, 449 and 463 are not assigned; the IDO range runs 426-465.
     */
    SET_IDO_SPORT_SORT_MODE(450, -1),
    SET_IDO_WEATHER_INFO(451, -1),
    UPLOAD_IDO_WATCHFACE_FAILED(452, -1),
    SET_IDO_WATCHFACE(453, -1),
    UPLOAD_IDO_WALLPAPER_FAILED(454, -1),
    GET_IDO_BASIC_INFO(455, -1),
    SET_IDO_LONG_SIT(456, -1),
    SET_IDO_MENSTRUAL_CYCLE(457, -1),
    SET_IDO_MENSTRUAL_REMINDER(458, -1),
    SET_IDO_WALKING_REMINDER(459, -1),
    SET_IDO_MENU_LIST(460, -1),
    SET_IDO_MUSIC_CONTROL_INFO(461, -1),
    SET_IDO_MUSIC_SWITCH(462, -1),
    IDO_CREATE_EPO_FILE_FAILED(464, -1),
    IDO_UPDATE_EPO_FAILED(465, -1);
//endregion

    private int	errorCode;
    private int messageErrorRes;

    /**
     * messageErrorRes is -1 for every constant here.
     */
    SdkError(int errorCode, int messageErrorRes) {
        this.errorCode = errorCode;
        this.messageErrorRes = messageErrorRes;
    }

    /**
     * @return error code of this error.
     */
    public Integer getErrorCode() {
        // The code is boxed to Integer on return.
        return errorCode;
    }
}
