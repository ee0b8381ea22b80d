/*
 * Catalogs the kinds of value a user record can hold, each with a numeric id and a drawable used
 * as its icon. The shared instance offers a lookup from an id back to its kind.
 */
package com.torrodex.decathlonconnect.data.model;

import com.torrodex.decathlonconnect.R;

/**
 *  User record data types.
 */
public final class UserRecordDataTypes {

    public static final UserRecordDataTypes instance = new UserRecordDataTypes();
    
    public enum DataType {
        UNKNOWN(0),

        HR_CURRENT(1,R.drawable.ic_record_hr),
        HR_MIN(2,R.drawable.ic_record_hr),
        HR_MAX(3,R.drawable.ic_record_hr),
        HR_AVG(4,R.drawable.ic_record_hr),

        DISTANCE(5,R.drawable.ic_flags),

        SPEED_CUR(6,R.drawable.ic_record_speed),
        SPEED_MAX(7,R.drawable.ic_record_speed),
        SPEED_MIN(8,R.drawable.ic_record_speed),
        SPEED_AVG(9,R.drawable.ic_record_speed),

        CADENCE_CUR(10),
        CADENCE_MAX(11),
        CADENCE_MIN(12),
        CADENCE_AVG(13),

        ELEVATION_CUR(14),
        ELEVATION_MAX(15),
        ELEVATION_MIN(16),
        ELEVATION_AVG(17),

        ASCENT(18, R.drawable.ic_record_ascent),
        DESCENT(19,R.drawable.ic_record_descent),

        LAP(20),
        PAUSE_RESUME(21),

        WEIGHT(22),
        
        CALORIES(23,R.drawable.ic_fire),
        
        DURATION(24,R.drawable.ic_record_duration),

        HRM_MIN(25,R.drawable.ic_record_hr),

        HRM_MAX(26,R.drawable.ic_record_hr),

        HEIGHT(27),

        /**
         * Id 28 is not assigned, so from here on ids run one ahead of ordinals, and fromId(28, x)
         * returns x.
         */
        STEP_NUMBER(29),
        
        ACTIVE_TIME(30),

        ;

        private final int id;

        private final int iconId;

       /**
        * Types declared with only an id get icon 0, as the cadence and elevation kinds, LAP and
        * HEIGHT do.
        */
       DataType(final int idIn) {
            this(idIn, 0);
        }

        DataType(final int idIn, final int iconIdIn) {
            this.id = idIn;
            this.iconId = iconIdIn;
        }


        /**
         * Gets the type ID.
         * @return the type ID
         */
        public int getId()
        {
            return id;
        }


        /**
         * Gets the icon ID of this type.
         * @return the icon ID of this type
         */
        public int getIconId()
        {
            return iconId;
        }
    }

    /**
     * Scans the constants in declaration order and returns the first id match; ids are distinct,
     * so at most one can match. fromId(29, UNKNOWN) gives STEP_NUMBER, while an unmatched id
     * returns defDataType unchanged, even if it is null.
     */
    public DataType fromId(final int id, final DataType defDataType) {
        for(DataType dataType : DataType.values()) {
            if(dataType.getId() == id) {
                return dataType;
            }
        }

        return defDataType;
    }

}
