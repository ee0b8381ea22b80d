/*
 * Holds four automatic detection switches as raw ints: walk and run recognition, auto pause, and
 * end reminder.
 */
package com.vallelia.ble.protocol.model;

/**
 * Automatic activity detection switches of the watch (on/off values of the protocol).
 */
public class ActivitySwitch {
    public int autoIdentifySportWalk;
    public int autoIdentifySportRun;
    public int autoPauseOnOff;
    public int autoEndRemindOnOffOnOff;
}
