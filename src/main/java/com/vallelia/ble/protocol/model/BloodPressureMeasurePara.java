/*
 * Holds a single int, flag, that selects the action of a blood pressure command.
 */
package com.vallelia.ble.protocol.model;

/**
 * Blood pressure measurement command: flag tells start, query or stop.
 */
public class BloodPressureMeasurePara {
    public int flag;
}
