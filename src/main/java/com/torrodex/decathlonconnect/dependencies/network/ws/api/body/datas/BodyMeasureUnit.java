/*
 * Units for body measurements, each holding a short string, with a Companion that picks the unit
 * for an integer id.
 */
package com.torrodex.decathlonconnect.dependencies.network.ws.api.body.datas;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BodyMeasureUnit {

    MEASURE_UNIT_BPM("bpm"),
    MEASURE_UNIT_KILO("kg"),
    MEASURE_UNIT_PERCENTAGE("percentage"),
    MEASURE_UNIT_CM("cm");

    /**
     * Built once from values() and returned as is by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    BodyMeasureUnit(String value) {
        this.value = value;
    }

    /**
     * Static holder for the id lookup.
     */
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<BodyMeasureUnit> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Uses the same id set as the BodyMeasureName reverse lookup: 3 and 28 give bpm, 22 and
         * 181 give kg, 27 gives cm, and 182 and 184 to 186 give percentage. Any other id,
         * including 183, gives null.
         */
        public final BodyMeasureUnit getBodyMeasureUnitBySTDId(int stdId) {
            switch (stdId) {
                case 3:
                case 28:
                    return BodyMeasureUnit.MEASURE_UNIT_BPM;
                case 22:
                case 181:
                    return BodyMeasureUnit.MEASURE_UNIT_KILO;
                case 27:
                    return BodyMeasureUnit.MEASURE_UNIT_CM;
                case 182:
                case 184:
                case 185:
                case 186:
                    return BodyMeasureUnit.MEASURE_UNIT_PERCENTAGE;
                default:
                    return null;
            }
        }
    }
}
