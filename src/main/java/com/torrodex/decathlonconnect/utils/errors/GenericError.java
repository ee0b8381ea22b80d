/*
 * Maps each generic error to two Android string resource ids, a title and a description, plus a
 * fixed code string; callers read all three through the getters.
 */
package com.torrodex.decathlonconnect.utils.errors;

import com.torrodex.decathlonconnect.R;

/*
 * Generic errors, each with a title, a description and a code.
 */
public enum GenericError {
    UNKNOWN(R.string.generic_error_label_message,R.string.generic_error_label_message_description, "GEN_UNKNOWN_ERROR"),
    WEIGHING_BLUETOOTH_OFF(R.string.bluetooth_activation_popup_title, R.string.generic_error_bluetoothoff_weighing_description, "GEN_WEIGHING_BLUETOOTH_OFF"),
    NETWORK_ERROR(R.string.generic_error_network_server_unavailable, R.string.generic_error_label_message_network, "GEN_NETWORK_ERROR");


    private final int title;
    private final int description;
    private String code;

    GenericError(int title, int description, String code){
        this.title = title;
        this.description = description;
        this.code = code;
    }

    /**
     * Builds a new array on each call, in declaration order, so a caller that changes it does not
     * affect other callers.
     */
    public static final GenericError[] getAll() {
        return new GenericError[]{GenericError.UNKNOWN,GenericError.WEIGHING_BLUETOOTH_OFF,GenericError.NETWORK_ERROR
        };
    }

    /**
     * Unlike the title and description, which are resource ids to resolve, this is the raw string
     * given to the constructor.
     */
    public final String getCode() {
        return this.code;
    }

    public final int getDescription() {
        return this.description;
    }


    public final int getTitle() {
        return this.title;
    }
}
