/*
 * Stores replay session metadata rows in the session_replay_metadata table; updates and deletes
 * find rows by the suuid column. Each public operation runs its database call in a try block,
 * wraps either the value or the caught Throwable in a Result, and hands that to ResultUtils.
 * Writes only log a failure, while reads return an empty list instead. Both reads share
 * readAllMetadata, which builds an Item from each cursor row through readMetadata. toContentValues
 * is the reverse mapping, used by insert.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SrMetadataRepository implements ItemStore
{
    public final DatabaseManager databaseManager;
    
    public SrMetadataRepository(final DatabaseManager databaseManager) {
        Intrinsics.g(databaseManager, "databaseManager");
        this.databaseManager = databaseManager;
    }
    
    public final Pair buildStatusSelection(final String... array) {
        final List<String> listOf = Arrays2.toList(array);
        // The selection text and its bound arguments come from the same list, so the number of
        // placeholders and the number of values stay equal.
        return PairFactory.create("status IN " + DbQueries.placeholders(listOf), DbQueries.args(listOf, false, 1, null));
    }
    
    /**
     * Maps an Item to the same four columns that readMetadata reads back, so the column names in
     * both methods must stay identical.
     */
    public final ParamsBuilder toContentValues(final Item item) {
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("suuid", item.getSuuid(), true);
        paramsBuilder.putLong("start_time", item.getStartTime(), true);
        // the partial id is unsigned, so it is stored as its unsigned long value
        paramsBuilder.putLong("partial_id", item.getPartialId() & 0xFFFFFFFFL, true);
        paramsBuilder.putString("status", item.getStatus(), true);
        return paramsBuilder;
    }
    
    @Override
    public void delete(final String uuid) {
        Intrinsics.g(uuid, "uuid");
        Object obj;
        try {
            final Result.Companion companion = Result.companion;
            obj = Result.wrap(DbQueries.delete(this.databaseManager, "session_replay_metadata", "suuid = ?", CollectionUtils3.listOf(new StringArg(uuid, true))));
        }
        catch (Throwable t) {
            final Result.Companion companion = Result.companion;
            obj = Result.wrap(Failure.create(t));
        }
        // Failures are only logged, so delete returns normally even when the database call threw.
        ResultUtils.logFailure(obj, "Failed to delete SR session metadata", false, null, 6, null);
    }
    
    @Override
    public void insert(final Item item) {
        Intrinsics.g(item, "metadata");
        Object obj;
        try {
            final Result.Companion companion = Result.companion;
            // Any insert error is caught below, so the caller never sees an exception, only a
            // logged failure.
            obj = Result.wrap(this.databaseManager.insert("session_replay_metadata", null, this.toContentValues(item)));
        }
        catch (Throwable t) {
            final Result.Companion companion = Result.companion;
            obj = Result.wrap(Failure.create(t));
        }
        ResultUtils.logFailure(obj, "Failed to insert SR session metadata", false, null, 6, null);
    }
    
    @Override
    public List<Item> getAll() {
        Object obj;
        try {
            final Result.Companion companion = Result.companion;
            final CursorWrapper cursorWrapper = DbQueries.select(this.databaseManager, "session_replay_metadata", null, null, null, null, null, null, 126, null);
            List<Item> list = null;
            // A null cursor yields an empty list rather than an error.
            if (cursorWrapper != null) {
                try {
                    list = this.readAllMetadata(cursorWrapper);
                }
                catch (Throwable t) {
                    // On a read error the cursor is closed with that error attached and the error
                    // is rethrown to the outer catch, so the cursor is closed on both paths.
                    CloseableKt.closeFinally(cursorWrapper, t);
                    throw t;
                }
                CloseableKt.closeFinally(cursorWrapper, null);
            }
            if (list == null) {
                list = CollectionUtils3.emptyList();
            }
            obj = Result.wrap(list);
        }
        catch (Throwable t) {
            final Result.Companion companion = Result.companion;
            obj = Result.wrap(Failure.create(t));
        }
        // Any failure, from opening the query to reading rows, ends as an empty list plus a log
        // message; callers cannot tell an empty table from a failed query.
        return (List<Item>) ResultUtils.getOrDefault(obj, CollectionUtils3.emptyList(), "Failed to query SR sessions", false, null, 12, null);
    }
    
    @Override
    public List<Item> getByIds(final String... statuses) {
        // Despite the method name the strings are status values, matched with an IN clause built
        // by buildStatusSelection.
        Intrinsics.g(statuses, "statuses");
        Object obj;
        try {
            final Result.Companion companion = Result.companion;
            // The array is copied before the selection is built, so later changes to the caller's
            // array cannot affect the query.
            final CursorWrapper cursorWrapper = DbQueries.select(this.databaseManager, "session_replay_metadata", null, null, null, null, null, this.buildStatusSelection(Arrays.copyOf(statuses, statuses.length)), 62, null);
            List<Item> list = null;
            if (cursorWrapper != null) {
                try {
                    list = this.readAllMetadata(cursorWrapper);
                }
                catch (Throwable t) {
                    CloseableKt.closeFinally(cursorWrapper, t);
                    throw t;
                }
                CloseableKt.closeFinally(cursorWrapper, null);
            }
            if (list == null) {
                list = CollectionUtils3.emptyList();
            }
            obj = Result.wrap(list);
        }
        catch (Throwable t) {
            final Result.Companion companion = Result.companion;
            obj = Result.wrap(Failure.create(t));
        }
        return (List<Item>) ResultUtils.getOrDefault(obj, CollectionUtils3.emptyList(), "Failed to query SR sessions metadata by status", false, null, 12, null);
    }
    
    public final Item readMetadata(final CursorWrapper cursorWrapper) {
        // partial_id is read as a long and narrowed to int before UInt.intValueOf, which reverses
        // the mask in toContentValues. A stored 4294967295 becomes int -1, whose unsigned value is
        // 4294967295 again.
        return new Item(CursorUtils.getString(cursorWrapper, "suuid"), CursorUtils.getLong(cursorWrapper, "start_time"), UInt.intValueOf((int)CursorUtils.getLong(cursorWrapper, "partial_id")), CursorUtils.getString(cursorWrapper, "status"), null);
    }
    
    public final List<Item> readAllMetadata(final CursorWrapper cursorWrapper) {
        final ArrayList<Item> list = new ArrayList<Item>();
        // Rows are read until moveToNext returns false; with no rows the list stays empty.
        while (cursorWrapper.moveToNext()) {
            list.add(this.readMetadata(cursorWrapper));
        }
        return list;
    }
    
    @Override
    public void update(final String uuid, final String status) {
        Intrinsics.g(uuid, "uuid");
        Intrinsics.g(status, "status");
        Object obj;
        try {
            final Result.Companion companion = Result.companion;
            final ParamsBuilder paramsBuilder = new ParamsBuilder();
            // Only the status column is written; all other columns of the matching rows are left
            // as they are.
            paramsBuilder.putString("status", status, true);
            // Rows are matched by suuid. A failed update is logged, not thrown.
            obj = Result.wrap(this.databaseManager.update("session_replay_metadata", paramsBuilder, "suuid = ?", CollectionUtils3.listOf(new StringArg(uuid, true))));
        }
        catch (Throwable t) {
            final Result.Companion companion = Result.companion;
            obj = Result.wrap(Failure.create(t));
        }
        ResultUtils.logFailure(obj, "Failed to update SR session metadata status", false, null, 6, null);
    }
}
