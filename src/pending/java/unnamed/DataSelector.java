/*
 * Callback that produces a result of type E from a QueryBuilder2.
 */
package unnamed;

public interface DataSelector<E> {
    E selectData(QueryBuilder2 queryBuilder);
}
