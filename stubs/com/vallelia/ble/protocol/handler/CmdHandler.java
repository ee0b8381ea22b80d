// Stand-in for com.vallelia.ble.protocol.handler.CmdHandler, the bridge of the IDO watch BLE SDK to
// its native protocol library (served nowhere). The stand-in watch (see BLEManager) takes its
// requests through BLEManager only: every command of the native protocol is refused with NOT_SENT.
package com.vallelia.ble.protocol.handler;

public final class CmdHandler {

    /** Result of a command that was not sent. */
    public static final int NOT_SENT = -1;

    private CmdHandler() {
    }

    public static int sendCmd(int group, int command, int value1, int value2) {
        return NOT_SENT;
    }

    public static int sendCmdNoPara(int group, int command) {
        return NOT_SENT;
    }

    public static int sendSimpleCmd(int command) {
        return NOT_SENT;
    }

    public static int sendJsonCmd(byte[] json, int command) {
        return NOT_SENT;
    }

    public static int sendIncomingCall(byte[] name, byte[] phoneNumber) {
        return NOT_SENT;
    }

    public static int sendNewMessage(int type, byte[] name, byte[] number, byte[] content) {
        return NOT_SENT;
    }

    public static int resetNotifications() {
        return NOT_SENT;
    }

    public static int resetMessages() {
        return NOT_SENT;
    }

    public static int queryStatus() {
        return NOT_SENT;
    }

    public static int queryByCode(int command) {
        return NOT_SENT;
    }

    public static int transmitRaw(byte[] data, int controlType) {
        return NOT_SENT;
    }

    /** No watch: the command queue is never ready. */
    public static boolean isCommandReady() {
        return false;
    }

    public static int queryQueueStatus() {
        return NOT_SENT;
    }

    public static int queryFlashStatus() {
        return NOT_SENT;
    }

    public static int queryVersionCode() {
        return NOT_SENT;
    }

    public static int queryDeviceState() {
        return NOT_SENT;
    }
}
