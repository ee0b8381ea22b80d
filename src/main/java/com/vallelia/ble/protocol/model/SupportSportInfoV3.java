/*
 * Holds one public int array of sport type values, which is null until assigned.
 */
package com.vallelia.ble.protocol.model;

/**
 * Sport types a V3 watch supports.
 */
public class SupportSportInfoV3 {
    public int[] sportTypes;
}
