/*
 * Activity categories, each fixing which SportData values make up its summary and a column count
 * of 1 or 2. The constructor stores both exactly as given, so the field order inside each array is
 * kept. For example, TYPE_11 lists AVG_SPEED before DISTANCE, while TYPE_3 lists DISTANCE first.
 */
package com.torrodex.decathlonconnect.data.model.sport;

public enum ActivityType {

    /**
     * Each constant passes its own array literal, so no two types share an array instance.
     */
    TYPE_1(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE
    }, 1),

    TYPE_2(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE,
            SportData.AVG_HR
    },1),

    TYPE_3(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE,
            SportData.DISTANCE,
            SportData.AVG_SPEED
    },1),

    TYPE_4(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE,
            SportData.DISTANCE,
            SportData.AVG_SPEED,
            SportData.STEP_NB,
            SportData.AVG_STEP
    },2),

    /**
     * TYPE_5 has the same fields as TYPE_3 and differs only in its two columns. TYPE_4 and TYPE_6
     * have identical lists and columns.
     */
    TYPE_5(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE,
            SportData.DISTANCE,
            SportData.AVG_SPEED
    },2),

    TYPE_6(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE,
            SportData.DISTANCE,
            SportData.AVG_SPEED,
            SportData.STEP_NB,
            SportData.AVG_STEP
    },2),

    TYPE_7(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE,
            SportData.DISTANCE,
            SportData.AVG_SPEED,
            SportData.AVG_HR
    },2),

    TYPE_8(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE,
            SportData.DISTANCE,
            SportData.AVG_SPEED,
            SportData.STEP_NB,
            SportData.AVG_STEP,
            SportData.AVG_HR
    },2),

    /**
     * Only TYPE_9 uses PACE and POOL_LENGTH, and it has no AVG_SPEED.
     */
    TYPE_9(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE,
            SportData.DISTANCE,
            SportData.PACE,
            SportData.POOL_LENGTH
    },2),

    /**
     * TYPE_11 and TYPE_12 add ELEVATION_GAIN and MAX_ELEVATION. TYPE_12 differs from TYPE_11 only
     * by AVG_HR.
     */
    TYPE_11(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE,
            SportData.AVG_SPEED,
            SportData.DISTANCE,
            SportData.ELEVATION_GAIN,
            SportData.MAX_ELEVATION
    },2),

    TYPE_12(new SportData[] {
            SportData.DURATION,
            SportData.CALORIE,
            SportData.AVG_SPEED,
            SportData.DISTANCE,
            SportData.AVG_HR,
            SportData.ELEVATION_GAIN,
            SportData.MAX_ELEVATION
    },2),;

    private final SportData data[];
    /**
     * The count is 1 for TYPE_1 to TYPE_3 and 2 for every later type.
     */
    private final int columns;

    ActivityType(final SportData[] data, final int columns) {
        this.data = data;
        this.columns = columns;
    }
}
