/*
 * Schema migration that adds a nullable TEXT session_id column, default NULL, to surveys_table; a
 * null database is skipped without error.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class AddSessionIdMigration implements eta {
   
   @Override
   public void migrate(SQLiteDatabase database) {
      if (database != null) {
         addSessionIdColumn(database);
      }
   }
   
   private final void addSessionIdColumn(SQLiteDatabase database) {
      database.execSQL("ALTER TABLE surveys_table ADD COLUMN session_id  TEXT  DEFAULT   NULL ");
   }
}
