/*
 * Six boundary fields of the power zones, each with an index from 0 to 5 and a default value
 * rising 0, 76, 91, 106, 121, 200. fromIndex delegates to the static Companion instance, whose
 * findByIndex does a linear search over values().
 */
package com.torrodex.decathlonconnect.utils.power;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PowerZoneField {

    EASY_MIN(0,0),
    STEADY_MIN(1, 76),
    BRISK_MIN(2, 91),
    HARD_MIN(3, 106),
    VERY_HARD_MIN(4, 121),
    VERY_HARD_MAX(5, 200);

    private final int index;
    private final int defaultValue;

    PowerZoneField(int index, int defaultValue){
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

        // Falls back to EASY_MIN when no field has the given index.
        public final PowerZoneField findByIndex(int index) {
            PowerZoneField[] fields = PowerZoneField.values();
            int count = fields.length;

            // For example, fromIndex(2) returns BRISK_MIN on the third check; an index outside 0
            // to 5 passes every check and reaches the fallback below.
            for(int i = 0; i < count; ++i) {
                PowerZoneField field = fields[i];
                if (field.getIndex() == index) {
                    return field;
                }
            }

            return PowerZoneField.EASY_MIN;
        }

        /**
         * The marker argument is ignored; this calls the no-argument constructor, and the static
         * field below passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }


    }

    public static final Companion Companion = new Companion(null);
    public static final PowerZoneField fromIndex(int index) {
        return Companion.findByIndex(index);
    }

    /**
     * Builds a new array on each call, in declaration order, so changes by one caller do not reach
     * another.
     */
    public static final PowerZoneField[] getAll() {
       return new PowerZoneField[]{PowerZoneField.EASY_MIN,PowerZoneField.STEADY_MIN,
               PowerZoneField.BRISK_MIN, PowerZoneField.HARD_MIN,PowerZoneField.VERY_HARD_MIN,
               PowerZoneField.VERY_HARD_MAX};
    }


}
