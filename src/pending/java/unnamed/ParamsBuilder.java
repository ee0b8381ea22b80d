/*
 * Gathers string column values keyed by column name for a ContentValues row; a value whose
 * isConstant flag is false goes through w22.e(value, 2) whenever encryptionEnabled is true.
 */
package unnamed;

import android.content.ContentValues;

import com.instabug.library.Feature$State;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {


    public final HashMap<String, Object> values = new HashMap<>();

    /**
     * Evaluated once per builder at construction, so a later feature state change does not affect
     * this builder.
     */
    public final boolean encryptionEnabled = f1b.r().b() == Feature$State.ENABLED;

    public void putInteger(String columnName, Integer value, boolean isConstant) {
        if (!isConstant && encryptionEnabled) {
            values.put(columnName, w22.e(String.valueOf(value), 2));
        } else {
            values.put(columnName, value == null ? null : String.valueOf(value));
        }
    }

    public void putLong(String columnName, Long value, boolean isConstant) {
        if (!isConstant && encryptionEnabled) {
            values.put(columnName, w22.e(String.valueOf(value), 2));
        } else {
            values.put(columnName, value == null ? null : String.valueOf(value));
        }
    }


    public void putString(String columnName, String value, boolean isConstant) {
        if (!isConstant && encryptionEnabled) {
            values.put(columnName, w22.e(value, 2));
        } else {
            values.put(columnName, value == null ? null : value);
        }
    }

    /**
     * Null values are skipped, so their columns are left out rather than written as NULL; a column
     * put twice keeps only its last value.
     */
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                contentValues.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return contentValues;
    }

}
