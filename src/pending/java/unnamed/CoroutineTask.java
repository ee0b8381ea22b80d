/*
 * Pairs a suspending block, which takes a BackendSource, with a BackendSource that ScopeFactory
 * builds from the parent context. The block is only stored here and is not run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineTask {

    public final Function2<BackendSource, Continuation<? super Unit>, Object> task;

    public final BackendSource scope;

    public CoroutineTask(Dispatcher2 parentCoroutineContext,
                         Function2<? super BackendSource, ? super Continuation<? super Unit>, ?> task) {
        super();
        // Both arguments are checked first, so a null fails at construction and the error names
        // the parameter.
        Intrinsics.checkNotNullParameter(parentCoroutineContext, "parentCoroutineContext");
        Intrinsics.checkNotNullParameter(task, "task");
        // The unchecked cast narrows the wildcard function type to the field's type.
        this.task = (Function2<BackendSource, Continuation<? super Unit>, Object>) task;
        this.scope = ScopeFactory.create(parentCoroutineContext);
    }
}
