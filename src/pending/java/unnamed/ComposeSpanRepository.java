/*
 * Reads and deletes rows of the apm_compose_spans table through a database handle fetched from
 * DatabaseManager on each call. getSpansBySession runs a session_id query and hands the cursor to
 * CursorParser to build the list, while clearSpans deletes every row. Both methods catch any
 * Throwable and pass it to logDatabaseError instead of letting it propagate.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

/**
 * Stores and reads compose spans in the "apm_compose_spans" table.
 */
public final class ComposeSpanRepository implements SpanRepository {
   public final DatabaseManager databaseManager;
   public final JsonConverter mapper;
   public final CursorParser cursorParser;
   public final ErrorLogSink logger;

   public ComposeSpanRepository(DatabaseManager databaseManager, JsonConverter modelContentValuesMapper, CursorParser cursorParser, ErrorLogSink logger) {
      this.databaseManager = databaseManager;
      this.mapper = modelContentValuesMapper;
      this.cursorParser = cursorParser;
      this.logger = logger;
   }

   @Override
   public List getSpansBySession(String sessionId) {
      List spans;
      Object result;

      try {
         // Any failure, including opening the database, is caught and logged, and the method then
         // returns null instead of throwing.
         Cursor cursor = this.openDatabase()
            .query("apm_compose_spans", null, "session_id = ?", new String[]{sessionId}, null, null, null);

         // The cursor is closed in finally, so it is released even when parsing throws; a null
         // cursor is skipped.
         try {
            spans = (List)this.cursorParser.parse(cursor);
         } finally {
            if (cursor != null) {
               cursor.close();
            }
         }

         result = u77.b(spans);
      } catch (Throwable error) {
         result = u77.b(y77.a(error));
      }

      Throwable exceptionOrNull = u77.e(result);
      if (exceptionOrNull != null) {
         this.logDatabaseError(exceptionOrNull);
      }

      spans = u77.g(result) ? null : (List)result;
      return spans;
   }

   /**
    * Reports one error to two places, the injected ErrorLogSink and the static AppLog, with the
    * same message.
    */
   public final void logDatabaseError(Throwable error) {
      this.logger.error("ComposeSpans Database error", error);
      AppLog.logError(error, "ComposeSpans Database error");
   }

   /**
    * A fresh handle is requested for every query or delete; none is kept in a field.
    */
   public final DatabaseHandle openDatabase() {
      DatabaseHandle database = this.databaseManager.getDatabase();
      return database;
   }

   @Override
   public void clearSpans() {
      Object result;

      try {
         // Deletes all rows; errors are logged and not rethrown.
         result = u77.b(this.openDatabase().delete("apm_compose_spans", null, null));
      } catch (Throwable error) {
         result = u77.b(y77.a(error));
      }

      Throwable exceptionOrNull = u77.e(result);
      if (exceptionOrNull != null) {
         this.logDatabaseError(exceptionOrNull);
      }

   }
}
