/*
 * Summary values an activity can report, each tagged with a level and an order. Levels run from 0
 * to 19. The last four levels each hold a pair of constants told apart by order 0 and 1.
 */
package com.torrodex.decathlonconnect.data.model.sport;

public enum SportData {

    DURATION(0,0),
    CALORIE(1,0),
    DISTANCE(2,0),
    AVG_SPEED(3,0),
    MAX_SPEED(4,0),
    AVG_HR(5,0),
    STEP_NB(6,0),
    AVG_STEP(7,0),
    PACE(8,0),
    POOL_LENGTH(9,0),
    LAP_NUMBER(10,0),
    ELEVATION_GAIN(11,0),
    AVG_ELEVATION(12,0),
    AVG_STEP_CADENCE(13,0),
    AVG_BIKING_CADENCE(14,0),
    AVG_POWER(15,0),

    DESCENT(16,0),
    ASCENT(16,1),

    MIN_ELEVATION(17,0),
    MAX_ELEVATION(17,1),

    AVG_PACE(18,0),
    MAX_PACE(18,1),

    SWOLF(19,0),
    STROKE_STYLE(19,1),
    ;

    /**
     * Paired constants share a level, so level alone does not identify a constant; combine it with
     * order.
     */
    private final int level;
    private final int order;

    SportData(final int level, final int order) {
        this.level = level;
        this.order = order;
    }

    public int getLevel() {
        return level;
    }

    public int getOrder() {
        return order;
    }
}
