/*
 * The three groups into which each ProductSettingsType constant is sorted.
 */
package com.torrodex.decathlonconnect.data.config;

public enum ProductSettingsGroup {
    GENERAL,
    GOAL,
    NOTIFICATION
}
