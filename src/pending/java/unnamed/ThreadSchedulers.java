/*
 * mainThread wraps whichever thread calls it, which need not be the UI thread, in a new n40.
 */
package unnamed;

public final class ThreadSchedulers {
    public static final l42 mainThread() {
        return new n40(Thread.currentThread());
    }
}
