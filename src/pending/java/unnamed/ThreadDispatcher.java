/*
 * Event loop bound to the thread passed at construction, which getThread returns unchanged.
 */
package unnamed;

public final class ThreadDispatcher extends ScheduledEventLoop {

    public final Thread thread;

    public ThreadDispatcher(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
