/*
 * Static entry points that forward coroutine launches, runBlocking calls and context-switching
 * runs to LaunchBuilders and BlockingBuilders. The BackendSource is passed through as the scope
 * that the block receives.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineBuildersKt {

    public static final CoroutineJob launchCoroutine(BackendSource $this$launchCoroutine, Dispatcher2 context, CoroutineStart start, Function2<? super BackendSource, ? super Continuation<? super Unit>, ? extends Object> block) {
        return LaunchBuilders.launch($this$launchCoroutine, context, start, block);
    }

    /**
     * The $default forms pass the int mask and the trailing object unchanged to the matching
     * $default overload.
     */
    public static CoroutineJob launchCoroutine$default(BackendSource backendSource, Dispatcher2 dispatcher2, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        return LaunchBuilders.launch$default(backendSource, dispatcher2, coroutineStart, function2, i, obj);
    }

    public static final <T> T runBlocking(Dispatcher2 context, Function2<? super BackendSource, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BlockingBuilders.runBlocking(context, block);
    }

    public static Object runBlocking$default(Dispatcher2 dispatcher2, Function2 function2, int i, Object obj) throws InterruptedException {
        return BlockingBuilders.runBlocking$default(dispatcher2, function2, i, obj);
    }

    /**
     * runSuspend takes the caller's continuation as $completion and returns whatever withContext
     * returns. Under Kotlin's suspend convention, that is either the result or a suspension
     * marker.
     */
    public static final <T> Object runSuspend(Dispatcher2 context, Function2<? super BackendSource, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> $completion) {
        return LaunchBuilders.withContext(context, block, $completion);
    }
}
