/*
 * A base for queries that keep a row limit and offset alongside what AbstractQuery stores.
 */
package unnamed;

public abstract class SelectQuery<T> extends AbstractQuery<T> {
    public final int limit;
    public final int offset;

    public SelectQuery(AbstractDao<T, ?> dao, String sql, String[] argValues, int limit, int offset) {
        super(dao, sql, argValues);
        this.limit = limit;
        this.offset = offset;
    }
}
