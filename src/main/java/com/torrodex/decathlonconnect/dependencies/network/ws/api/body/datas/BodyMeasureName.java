/*
 * Names body measurements by their wire strings and maps between those strings and integer type
 * ids. Each constant holds one lowercase string. The Companion converts a string to an id and an
 * id back to a string, and each lookup returns null when nothing matches. The two maps mirror each
 * other except that id 22 also maps to the weight string, while weight converts only to 181.
 */
package com.torrodex.decathlonconnect.dependencies.network.ws.api.body.datas;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum BodyMeasureName {

    /**
     * This string is what both Companion lookups match and return, so changing it changes which
     * names convertNameToDataType accepts.
     */
    MEASURE_HEAR_RATE_MAX_NAME("heart_rate_max"),
    MEASURE_WEIGHT_NAME("weight"),
    MEASURE_HEIGHT_NAME("height"),
    MEASURE_HR_REST_NAME("heart_rate_rest"),
    MEASURE_BODY_FAT_PERCENT_NAME("body_fat_percentage"),
    MEASURE_BODY_MUSCLE_PERCENT_NAME("body_muscle_percentage"),
    MEASURE_BODY_BONE_PERCENT_NAME("body_bone_percentage"),
    MEASURE_BODY_WATER_PERCENT_NAME("body_water_percentage");

    /**
     * Built once from values() and returned as is by getEntries on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    BodyMeasureName(String value) {
        this.value = value;
    }

    /**
     * Static holder for the lookups, built with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<BodyMeasureName> getEntries() {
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
         * Matching uses exact, case-sensitive equality; e.g. "weight" gives 181, while "Weight" or
         * an unknown name gives null, and a null name throws.
         */
        public final Integer convertNameToDataType(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            if (Intrinsics.areEqual(name, BodyMeasureName.MEASURE_HEAR_RATE_MAX_NAME.getValue())) {
                return 3;
            } else if (Intrinsics.areEqual(name, BodyMeasureName.MEASURE_WEIGHT_NAME.getValue())) {
                return 181;
            } else if (Intrinsics.areEqual(name, BodyMeasureName.MEASURE_HEIGHT_NAME.getValue())) {
                return 27;
            } else if (Intrinsics.areEqual(name, BodyMeasureName.MEASURE_HR_REST_NAME.getValue())) {
                return 28;
            } else if (Intrinsics.areEqual(name, BodyMeasureName.MEASURE_BODY_FAT_PERCENT_NAME.getValue())) {
                return 182;
            } else if (Intrinsics.areEqual(name, BodyMeasureName.MEASURE_BODY_MUSCLE_PERCENT_NAME.getValue())) {
                return 184;
            } else if (Intrinsics.areEqual(name, BodyMeasureName.MEASURE_BODY_BONE_PERCENT_NAME.getValue())) {
                return 185;
            } else if (Intrinsics.areEqual(name, BodyMeasureName.MEASURE_BODY_WATER_PERCENT_NAME.getValue())) {
                return 186;
            }
            // The boxed Integer return allows null here, and unboxing that null into an int
            // throws.
            return null;
        }

        /**
         * Reverse lookup by id: 22 and 181 both yield "weight", so a round trip from 22 comes back
         * as 181.
         */
        public final String getBodyMeasureNameValueBySTDId(int stdId) {
            switch (stdId) {
                case 3:
                    return BodyMeasureName.MEASURE_HEAR_RATE_MAX_NAME.getValue();
                case 22:
                case 181:
                    return BodyMeasureName.MEASURE_WEIGHT_NAME.getValue();
                case 27:
                    return BodyMeasureName.MEASURE_HEIGHT_NAME.getValue();
                case 28:
                    return BodyMeasureName.MEASURE_HR_REST_NAME.getValue();
                case 182:
                    return BodyMeasureName.MEASURE_BODY_FAT_PERCENT_NAME.getValue();
                case 184:
                    return BodyMeasureName.MEASURE_BODY_MUSCLE_PERCENT_NAME.getValue();
                case 185:
                    return BodyMeasureName.MEASURE_BODY_BONE_PERCENT_NAME.getValue();
                case 186:
                    return BodyMeasureName.MEASURE_BODY_WATER_PERCENT_NAME.getValue();
                default:
                    return null;
            }
        }
    }
}
