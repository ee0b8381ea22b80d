/*
 * Goal kinds, each with a numeric id, a label resource, a separate code, and a default, minimum,
 * maximum and step for the goal value. fromId resolves a stored code back to a constant with a
 * caller-supplied fallback, and getAll lists all seven in declaration order.
 */
package com.torrodex.decathlonconnect.data.model.settings;

import com.torrodex.decathlonconnect.R;

public enum GOAL_TYPE {

    /**
     * Columns follow the constructor: id, label, code, default, min, max, step; STEPS defaults to
     * 10000 within 500 to 50000 in steps of 100, and SLEEP to 28800 within 0 to 86400.
     */
    STEPS(0, R.string.daily_main_steps_goal, 29, 10000, 500, 50000, 100),
    DISTANCE(1, R.string.daily_main_measure_distance, 5, 5, 5, 65, 1),
    ACTIVE_TIME(2, R.string.daily_main_measure_activeTime, 30, 30, 10, 60, 1),
    CALORIES(3, R.string.daily_main_measure_calories, 23, 100, 100, 2000, 100),
    TIME(4, R.string.daily_main_measure_time, 24, 30, 10, 60, 1),
    WEIGHT(5, R.string.params_unit_weight_label_kilogram, 22, 30, 0, 400, 1),
    SLEEP(6, R.string.personal_select_one_sleepGoal, 210, 28800, 0, 86400, 1);

    public final int defaultValue;
    public final int minValue;
    public final int maxValue;
    public final int code;
    public final int id;
    public final int step;
    public final int labelResId;

    GOAL_TYPE(int id, int labelResId, int code, int defaultValue, int minValue, int maxValue, int step) {
        this.id = id;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.code = code;
        this.labelResId = labelResId;
    }

    public static GOAL_TYPE[] getAll() {
        return new GOAL_TYPE[]{
                STEPS,
                DISTANCE,
                ACTIVE_TIME,
                CALORIES,
                TIME,
                WEIGHT,
                SLEEP
        };
    }

    /**
     * Matches on code, not id: fromId(24, STEPS) returns TIME, while fromId(4, STEPS) finds no
     * code 4 and returns the fallback STEPS, which may itself be null.
     */
    public static GOAL_TYPE fromId(int code, GOAL_TYPE defaultValue) {
        for (GOAL_TYPE goalType : values()) {
            if (goalType.getCode() == code) {
                return goalType;
            }
        }
        return defaultValue;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public int getStep() {
        return step;
    }

    public int getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
