/*
 * Lists the configurable product settings, each bound at construction to one ProductSettingsGroup
 * kept in a private field. Ordinals follow declaration order, so inserting or moving a constant
 * changes the ordinal of every later one.
 */
package com.torrodex.decathlonconnect.data.config;

public enum ProductSettingsType {
    ALARMS(ProductSettingsGroup.GENERAL),
    LAP_CONFIGURATION(ProductSettingsGroup.GENERAL),
    PAUSE_CONFIGURATION(ProductSettingsGroup.GENERAL),
    WRIST(ProductSettingsGroup.GENERAL),
    SPORTS(ProductSettingsGroup.GENERAL),
    TEMPERATURE_UNIT(ProductSettingsGroup.GENERAL),
    WEATHER_FORECAST(ProductSettingsGroup.GENERAL),
    WATCH_FACE(ProductSettingsGroup.GENERAL),
    WATCH_FACE_IDO(ProductSettingsGroup.GENERAL),
    SYSTEM_UNIT(ProductSettingsGroup.GENERAL),
    /**
     * The four goal settings sit between general ones, so the constants of a group are not
     * contiguous and grouping must go by settingsGroup, not by position.
     */
    GOAL(ProductSettingsGroup.GOAL),
    STEP_GOAL(ProductSettingsGroup.GOAL),
    DISTANCE_GOAL(ProductSettingsGroup.GOAL),
    CALORIES_GOAL(ProductSettingsGroup.GOAL),
    TIME_FORMAT(ProductSettingsGroup.GENERAL),
    SPEED_UNIT(ProductSettingsGroup.GENERAL),
    PAGES_CONFIGURATIONS(ProductSettingsGroup.GENERAL),
    /**
     * These two are the only constants in the NOTIFICATION group.
     */
    SMARTPHONE_NOTIFICATION_SCREEN(ProductSettingsGroup.NOTIFICATION),
    SMARTPHONE_NOTIFICATION_TOGGLE(ProductSettingsGroup.NOTIFICATION),
    DO_NOT_DISTURB(ProductSettingsGroup.GENERAL),
    AUTOMATIC_MOTION_RECOGNITION(ProductSettingsGroup.GENERAL),
    LANGUAGE(ProductSettingsGroup.GENERAL),
    SEDENTARY_ALERT(ProductSettingsGroup.GENERAL),
    MENSTRUAL(ProductSettingsGroup.GENERAL),
    PAGE_SHORTCUTS(ProductSettingsGroup.GENERAL),
    MUSIC(ProductSettingsGroup.GENERAL),
    HEART_RATE(ProductSettingsGroup.GENERAL),
    ;


    private ProductSettingsGroup settingsGroup;

    ProductSettingsType(ProductSettingsGroup settingsGroup) {
        this.settingsGroup = settingsGroup;
    }
}
