/*
 * Abstracts a prepared SQL statement: binding long, double or string values by index, executing,
 * resetting, closing, and reading the changed-row count and last inserted id.
 */
package unnamed;

public interface SqlStatement {
    void bindLong(int index, long value);
    void bindDouble(int index, double value);
    void bindString(int index, String value);
    void close();
    void execute();
    Object getNativeStatement();
    void reset();
    long getChangedRowCount();
    long getLastInsertedId();
}
