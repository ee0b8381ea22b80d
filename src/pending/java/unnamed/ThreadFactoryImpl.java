/*
 * Thread factory that names each thread prefix-N from its own AtomicLong counter, sets the given
 * priority and makes every thread a daemon. When the flag is set it creates an RxThread, marked
 * with NonBlockingMarker, instead of a plain Thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryImpl extends AtomicLong implements ThreadFactory {
    public final int priority;
    public final String namePrefix;
    public final boolean useCustomThread;

    public ThreadFactoryImpl(String name) {
        // Priority 5 is Thread.NORM_PRIORITY.
        this(name, 5, false);
    }
    public ThreadFactoryImpl(String name, int priority) {
        this(name, priority, false);
    }
    public ThreadFactoryImpl(String name, int priority, boolean nonBlocking) {
        super();
        this.namePrefix = name;
        this.priority = priority;
        this.useCustomThread = nonBlocking;
    }

    @Override
    public Thread newThread(Runnable run) {
        // incrementAndGet starts numbering at 1 and keeps numbers unique across threads; for
        // example, prefix "io" gives io-1, then io-2.
        String name = new StringBuilder(namePrefix)
                .append('-')
                .append(incrementAndGet())
                .toString();
        Thread t;
        if (useCustomThread) {
            t = new RxThread(run, name);
        } else {
            t = new Thread(run, name);
        }
        // setPriority throws IllegalArgumentException for values outside 1 to 10, so a bad
        // priority fails here rather than in the constructor.
        t.setPriority(priority);
        // Daemon threads do not keep the JVM running after other threads end.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + namePrefix + "]";
    }

    public static final class RxThread extends Thread implements NonBlockingMarker {
        public RxThread(Runnable run, String name) {
            super(run, name);
        }
    }
}
