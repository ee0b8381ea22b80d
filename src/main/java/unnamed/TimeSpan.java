/*
 * Abstract base that holds a mutable start and end value as longs.
 */
package unnamed;

public abstract class TimeSpan {
    public long start;
    public long end;
}
