/*
 * Wraps a callback so that results stop reaching it once cancel() is called or when the wrapped
 * callback is null. Blocked errors are logged as errors, and blocked successes only log a warning.
 */
package unnamed;

import com.zendesk.logger.Logger;

public class SafeCallback<T> extends ZendeskCallback<T> {
    public final ZendeskCallback<T> delegate;
    public boolean cancelled;

    public SafeCallback(ZendeskCallback<T> delegate) {
        this.delegate = delegate;
        this.cancelled = false;
    }

    public static <T> SafeCallback<T> wrap(ZendeskCallback<T> callback) {
        return new SafeCallback<>(callback);
    }

    public void cancel() {
        // Only sets a flag. It does not stop the running operation, it just stops its result from
        // reaching the delegate.
        this.cancelled = true;
    }

    @Override
    public void onError(ErrorResponse error) {
        // Either condition alone is enough to block the delegate.
        if (this.cancelled || this.delegate == null) {
            Logger.e("SafeZendeskCallback", error);
        } else {
            this.delegate.onError(error);
        }
    }

    @Override
    public void onSuccess(T result) {
        if (this.cancelled || this.delegate == null) {
            Logger.w("SafeZendeskCallback", "Operation was a success but callback is null or was cancelled");
            return;
        }
        this.delegate.onSuccess(result);
    }
}
