/*
 * Abstract strategy for merging a suppressed throwable into a target throwable.
 */
package unnamed;

public abstract class SuppressionMerger {
    public abstract void merge(Throwable target, Throwable suppressed);
}
