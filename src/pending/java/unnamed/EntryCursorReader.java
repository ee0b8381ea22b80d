/*
 * Turns cursor rows into key and integer value pairs, using column names from EntryColumns.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class EntryCursorReader {
    public final KeyValueEntry readEntry(Cursor cursor) {
        KeyValueEntry entry = null;
        if (cursor != null) {
            EntryColumns cols = EntryColumns.INSTANCE;
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, and
            // a null key fails the not-null check below.
            String key = cursor.getString(cursor.getColumnIndexOrThrow((String) cols.getKeyColumn().getFirst()));
            Intrinsics.checkNotNullExpressionValue((Object) key, "getString(getColumnIndexOrThrow(COLUMN_KEY.first))");
            entry = new KeyValueEntry(key, cursor.getInt(cursor.getColumnIndexOrThrow((String) cols.getValueColumn().getFirst())));
        }
        return entry;
    }

    public final List<KeyValueEntry> readEntries(Cursor cursor) {
        if (cursor != null) {
            List<KeyValueEntry> nonEmpty;
            try {
                ArrayList entries = new ArrayList();
                // moveToNext starts from the cursor's current position, so rows already passed are
                // not read.
                while (cursor.moveToNext()) {
                    KeyValueEntry entry = readEntry(cursor);
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                // No rows gives null, not an empty list, so callers get null for both an empty and
                // a null cursor.
                nonEmpty = !entries.isEmpty() ? entries : null;
            } catch (Throwable th) {
                // The cursor is closed on the failure path as well as the normal path, then the
                // error is rethrown.
                cursor.close();
                throw th;
            }
            cursor.close();
            return nonEmpty;
        }
        return null;
    }
}
