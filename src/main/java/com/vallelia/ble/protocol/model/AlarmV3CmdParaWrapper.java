package com.vallelia.ble.protocol.model;

/**
 * Alarm commands of the V3 protocol.
 */
public final class AlarmV3CmdParaWrapper {

    /** Request for the alarms stored on the watch. */
    public static class AlarmGet {
    }
}
