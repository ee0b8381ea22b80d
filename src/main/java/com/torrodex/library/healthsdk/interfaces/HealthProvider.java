package com.torrodex.library.healthsdk.interfaces;

/**
 * =============================================================================================
 * List of Health Platform
 * =============================================================================================
 */
public enum HealthProvider { SAMSUNG_HEALTH, GOOGLE_FIT, STRAVA }
