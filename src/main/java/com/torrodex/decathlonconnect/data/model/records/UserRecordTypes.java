/*
 * Lists personal-record categories, each pairing a string id with a drawable icon. The enum holds
 * the data. findById on the singleton turns an id string back into its constant and falls back to
 * UNKNOWN, so callers never get null from it.
 */
package com.torrodex.decathlonconnect.data.model.records;

import com.torrodex.decathlonconnect.R;

import kotlin.jvm.internal.Intrinsics;

public final class UserRecordTypes {

    public static final UserRecordTypes INSTANCE = new UserRecordTypes();

    public enum UserRecordType {

        /**
         * UNKNOWN and ALL use the one-argument constructor, so getIconId returns 0 for them rather
         * than a drawable reference. Check for this before loading an icon.
         */
        UNKNOWN(""),
        ALL("all"),
        DISTANCE_200_METERS("distance.200m", R.drawable.ic_record_200m),
        DISTANCE_400_METERS("distance.400m", R.drawable.ic_record_400m),
        DISTANCE_1_KM("distance.1000m", R.drawable.ic_record_1k),
        /**
         * Distance ids carry the length in metres, so one mile is 1609m and two miles is 3218m.
         * findById matches on this id, not on the constant name.
         */
        DISTANCE_1_MILE("distance.1609m", R.drawable.ic_record_1mi),
        DISTANCE_2_MILES("distance.3218m", R.drawable.ic_record_2mi),
        DISTANCE_5_KM("distance.5000m", R.drawable.ic_record_5k),
        DISTANCE_10_KM("distance.10000m", R.drawable.ic_record_10k),
        DISTANCE_HALF_MARATHON("distance.21097m", R.drawable.ic_record_half_marathon),
        DISTANCE_MARATHON("distance.42195m", R.drawable.ic_record_full_marathon),
        DISTANCE_100_KM("distance.100000m", R.drawable.ic_record_100k)
        ;

        private final String id;
        private final int iconId;

        @SuppressWarnings("PrivateMemberAccessBetweenOuterAndInnerClass")
        UserRecordType(final String id) {
            // This delegates with 0, so iconId is assigned once through the two-argument
            // constructor whichever constructor is used.
            this(id, 0);
        }

        @SuppressWarnings("PrivateMemberAccessBetweenOuterAndInnerClass")
        UserRecordType(final String id, final int iconId) {
            this.id = id;
            this.iconId = iconId;
        }

        public final int getIconId() {
            return iconId;
        }

        public final String getId() {
            return id;
        }

        /**
         * Each call returns a new array in declaration order, with UNKNOWN and ALL included.
         */
        public static UserRecordType[] allTypes() {
            return new UserRecordType[] {
                    UNKNOWN,
                    ALL,
                    DISTANCE_200_METERS,
                    DISTANCE_400_METERS,
                    DISTANCE_1_KM,
                    DISTANCE_1_MILE,
                    DISTANCE_2_MILES,
                    DISTANCE_5_KM,
                    DISTANCE_10_KM,
                    DISTANCE_HALF_MARATHON,
                    DISTANCE_MARATHON,
                    DISTANCE_100_KM
            };
        }
    }

    /**
     * Matches by the string id through Intrinsics.areEqual. Any id that matches no entry, including null,
     * resolves to UNKNOWN rather than null.
     */
    public final UserRecordType findById(final String id) {
        // The loop scans in declaration order and returns the first constant whose id equals the
        // argument. For example, "distance.5000m" gives DISTANCE_5_KM, while "distance.5km"
        // matches nothing and falls through to UNKNOWN.
        for (final UserRecordType type : UserRecordType.values()) {
            if (Intrinsics.areEqual(type.getId(), id)) {
                return type;
            }
        }
        return UserRecordType.UNKNOWN;
    }
}
