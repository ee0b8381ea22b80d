/*
 * Closeable store of Record entries keyed by RecordKey. It supports counting, lookup,
 * insert-if-absent through an initializer, bulk insert and delete, and per-key timestamps.
 */
package unnamed;

import java.io.Closeable;

public interface RecordStore extends Closeable {
    int count();

    Iterable<Record> findAll(RecordKey predicate);

    Record getOrInsert(RecordKey key, RecordInitializer initializer);

    void insertAll(Iterable<Record> it);

    void updateTimestamp(RecordKey key, long timestamp);

    boolean exists(RecordKey key);

    long lastUpdated(RecordKey key);

    Iterable<RecordKey> listKeys();

    void deleteAll(Iterable<Record> it);
}
