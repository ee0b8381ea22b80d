/*
 * Four plain constants for body measurements, declared in the order height, weight, body fat, body
 * muscle.
 */
package com.torrodex.library.healthsdk.models;

/**
 * =============================================================================================
 * List of user measurement type
 * =============================================================================================
 */
public enum UserMeasureType {
    HEIGHT,
    WEIGHT,
    BODY_FAT,
    BODY_MUSCLE
}
