/*
 * Holds a migration statement that formats to ALTER TABLE user_attributes_table ADD COLUMN type
 * INTEGER DEFAULT 0.
 */
package unnamed;

import android.provider.BaseColumns;

public class UserAttributesColumns implements BaseColumns {
    public static final String ADD_TYPE_COLUMN_QUERY = String.format(
            "ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s",
            "user_attributes_table",
            "type",
            " INTEGER",
            "0");
}
