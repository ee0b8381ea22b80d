/*
 * Six boundary fields of the heart-rate zones, each with an index from 0 to 5 and a default value
 * that goes 0, then 60 up to 100 in steps of 10. Each middle name marks the max of one zone and
 * the min of the next. fromIndex delegates to the static Companion instance, which holds no state
 * and scans values() in declaration order.
 */
package com.torrodex.decathlonconnect.utils.heartrate;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum HeartrateZoneField {


    WARM_UP_MIN(0,0),
    WARM_UP_MAX_FAT_BURN_MIN(1, 60),
    FAT_BURN_MAX_ENDURANCE_MIN(2, 70),
    ENDURANCE_MAX_RESISTANCE_MIN(3, 80),
    RESISTANCE_MAX_HARD_MIN(4, 90),
    HARD_MAX(5, 100);

    private final int index;
    private final int defaultValue;

    HeartrateZoneField(int index, int defaultValue){
        this.index = index;
        this.defaultValue = defaultValue;
    }


    public final int getDefaultValue() {
        return this.defaultValue;
    }




    public final int getIndex() {
        return this.index;
    }




    public static final class Companion {
        public Companion() {
        }

        // Falls back to WARM_UP_MIN when no field has the given index.
        public final HeartrateZoneField findByIndex(int index) {
            HeartrateZoneField[] fields = HeartrateZoneField.values();
            int count = fields.length;

            // The index values equal the declaration order, so fromIndex(3) returns
            // ENDURANCE_MAX_RESISTANCE_MIN on the fourth check, while 6 or -1 matches nothing and
            // leaves the loop.
            for(int i = 0; i < count; ++i) {
                HeartrateZoneField field = fields[i];
                if (field.getIndex() == index) {
                    return field;
                }
            }

            return HeartrateZoneField.WARM_UP_MIN;
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor, and
         * the static Companion field passes null here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }


    }

    /**
     * The single shared instance behind fromIndex; its lookup reads nothing but values(), so
     * sharing it has no side effects.
     */
    public static final Companion Companion = new Companion(null);
    public static final HeartrateZoneField fromIndex(int index) {
        return Companion.findByIndex(index);
    }

    public static final HeartrateZoneField[] getAll() {
       return new HeartrateZoneField[]{HeartrateZoneField.WARM_UP_MIN,HeartrateZoneField.WARM_UP_MAX_FAT_BURN_MIN,
               HeartrateZoneField.FAT_BURN_MAX_ENDURANCE_MIN, HeartrateZoneField.ENDURANCE_MAX_RESISTANCE_MIN,HeartrateZoneField.RESISTANCE_MAX_HARD_MIN,
               HeartrateZoneField.HARD_MAX};
    }


}
