/*
 * Runs a Callable and stores its outcome in a CompletionSource. The returned value becomes the
 * result, an Exception is passed as is, and any other Throwable is wrapped in a RuntimeException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTaskRunner implements Runnable {
    public final CompletionSource completionSource;
    public final Callable callable;

    public CallableTaskRunner(CompletionSource completionSource, Callable callable) {
        this.completionSource = completionSource;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.completionSource.setResult(this.callable.call());
        } catch (Exception e) {
            this.completionSource.setException(e);
        } catch (Throwable th) {
            this.completionSource.setException(new RuntimeException(th));
        }
    }
}
