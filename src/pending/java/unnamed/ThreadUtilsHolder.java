/*
 * Singleton that supplies a diagnostics executor, a request factory, a task runner and an Instabug
 * network manager. The request factory, task runner and network manager are new objects on each
 * call, while the executor comes from a named lookup.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.networkv2.NetworkManager;

import java.util.concurrent.Executor;

public final class ThreadUtilsHolder {
    public static final ThreadUtilsHolder INSTANCE = new ThreadUtilsHolder();

    public final synchronized Executor createDiagnosticsExecutor() {
        Executor executor = Context2.getSingleThreadExecutor("ibg-diagnostics-executor");
        // The Kotlin null check throws NullPointerException if the lookup returned null, instead
        // of passing null to callers.
        Intrinsics.checkNotNullExpressionValue(executor, "getSingleThreadExecutor(\u2026bg-diagnostics-executor\")");
        return executor;
    }

    public final synchronized RequestFactory createRequestFactory() {
        return new DefaultRequestFactory();
    }

    /**
     * Static synchronized methods lock on the class object while the instance ones lock on
     * INSTANCE, so the two groups do not exclude each other, and createNetworkManager takes no
     * lock.
     */
    public static final synchronized TaskRunner createTaskRunner() {
        return new DefaultTaskRunner();
    }

    public static final com.instabug.library.networkv2.a createNetworkManager() {
        return new NetworkManager();
    }
}
