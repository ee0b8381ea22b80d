/*
 * Executor adapter that sends each command to the delegate together with one fixed key, so every
 * task run through this instance carries the same key. Null arguments are rejected.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class KeyedExecutor implements Executor {
    public final String key;
    public final TaskExecutor delegate;

    public KeyedExecutor(String key, TaskExecutor delegate) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(delegate, "delegate");

        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        delegate.execute(key, command);
    }
}
