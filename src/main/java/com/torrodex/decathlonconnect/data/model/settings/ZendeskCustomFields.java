/*
 * Named fields paired with fixed long identifiers, read through the public fieldId or getFieldId;
 * getAll returns all twelve in declaration order.
 */
package com.torrodex.decathlonconnect.data.model.settings;

public enum ZendeskCustomFields {
    /**
     * The identifiers are literal values with no order or pattern among them, so each is changed
     * only by editing its own constant.
     */
    FORM_ID(360000020517L),
    DESCRIPTION(25387942L),
    ACCOUNT_ADDRESS(360000745978L),
    APP_NAME(360000211957L),
    APP_VERSION(360000764377L),
    MOBILE_BRAND(360000741038L),
    MOBILE_MODEL(360000740678L),
    MOBILE_OS_VERSION(360000740698L),
    MOBILE_OS(360000207097L),
    LOCATION(31014749L),
    MAIN_DEVICE_FIRMWARE_VERSION(360000211437L),
    MAIN_DEVICE_SERIAL_NUMBER(360000211417L);

    public final long fieldId;

    ZendeskCustomFields(long fieldId) {
        this.fieldId = fieldId;
    }

    public static ZendeskCustomFields[] getAll() {
        return new ZendeskCustomFields[]{
                FORM_ID,
                DESCRIPTION,
                ACCOUNT_ADDRESS,
                APP_NAME,
                APP_VERSION,
                MOBILE_BRAND,
                MOBILE_MODEL,
                MOBILE_OS_VERSION,
                MOBILE_OS,
                LOCATION,
                MAIN_DEVICE_FIRMWARE_VERSION,
                MAIN_DEVICE_SERIAL_NUMBER
        };
    }

    public long getFieldId() {
        return fieldId;
    }
}
