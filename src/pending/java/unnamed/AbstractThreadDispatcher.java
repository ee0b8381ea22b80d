/*
 * Event loop base tied to one thread that subclasses supply; it hands delayed tasks to a shared
 * fallback scheduler and can wake its thread from elsewhere.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class AbstractThreadDispatcher extends BaseEventLoop {
    public abstract Thread getThread();

    public void scheduleDelayed(long time, ScheduledEventLoop.DelayedTask task) {
        FallbackScheduler.INSTANCE.schedule(time,task);
    }


    public final void unparkIfNeeded() {
        Thread thread = getThread();
        // Unparking is skipped on the loop's own thread, since that thread is already running and
        // needs no wake-up.
        if (Thread.currentThread() != thread) {
            TimeSources.getTimeSource();
            LockSupport.unpark(thread);
        }
    }

}
