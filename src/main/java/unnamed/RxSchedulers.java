/*
 * Returns RxJava's shared single-thread scheduler, so this code queues on the same thread as any
 * other Schedulers.single() user.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers shared by the device code: one single-threaded scheduler so that device commands
 * run one after the other.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static Scheduler scheduler() {
        return Schedulers.single();
    }
}
