/*
 * Adapts an Android SQLiteStatement to the SqlStatement interface, forwarding each call to the
 * wrapped statement unchanged. Bind indices follow SQLite and start at 1. getStatement exposes the
 * wrapped statement typed as Object. close releases the wrapped statement, after which other calls
 * should not be made.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SQLiteStatementAdapter implements SqlStatement {
   public final SQLiteStatement statement;

   public SQLiteStatementAdapter(SQLiteStatement statement) {
      super();
      this.statement = statement;
   }

   @Override
   public void bindDouble(int index, double value) {
      this.statement.bindDouble(index, value);
   }

   @Override
   public void bindLong(int index, long value) {
      this.statement.bindLong(index, value);
   }

   @Override
   public void bindString(int index, String value) {
      this.statement.bindString(index, value);
   }

   @Override
   public void clearBindings() {
      this.statement.clearBindings();
   }

   @Override
   public void close() {
      this.statement.close();
   }

   @Override
   public void execute() {
      this.statement.execute();
   }

   @Override
   public long executeInsert() {
      return this.statement.executeInsert();
   }

   @Override
   public Object getStatement() {
      return this.statement;
   }

   /**
    * Maps to simpleQueryForLong, which reads the first column of the first row and throws
    * SQLiteDoneException when there are no rows.
    */
   @Override
   public long queryForLong() {
      return this.statement.simpleQueryForLong();
   }
}
