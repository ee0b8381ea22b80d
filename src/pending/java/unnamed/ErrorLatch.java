/*
 * One-shot latch that opens once, either when accept records an error or when run signals
 * completion. Waiters call await and then read error, where null means completion.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.concurrent.CountDownLatch;

public final class ErrorLatch extends CountDownLatch implements Consumer<Throwable>, Action {
    public Throwable error;

    public ErrorLatch() {
        super(1);
    }

    @Override
    public void accept(Throwable error) {
        this.error = error;
        // The count is released after the assignment, so a thread returning from await sees the
        // stored error.
        this.countDown();
    }

    @Override
    public void run() {
        this.countDown();
    }
}
