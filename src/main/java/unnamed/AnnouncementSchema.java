/*
 * Builds the SQL that adds a shown_at INTEGER column, defaulting to 0, to announcement_table.
 */
package unnamed;

import android.provider.BaseColumns;

public class AnnouncementSchema implements BaseColumns {

    static final String TABLE_NAME = "announcement_table";

    /* Columns  Type */
    static final String INTEGER = " INTEGER";

    static final String SHOWN_AT = "shown_at";

    /**
     * Because INTEGER starts with a space, the column part reads "shown_at  INTEGER DEFAULT 0".
     */
    public static final String ADD_SHOWN_AT_SQL = String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s", TABLE_NAME, SHOWN_AT, INTEGER, "0");


}
