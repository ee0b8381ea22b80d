package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineTask {

    public final ez2<BackendSource, e01<? super k49>, Object> task;

    public final BackendSource scope;

    public CoroutineTask(Dispatcher2 parentCoroutineContext,
                         ez2<? super BackendSource, ? super e01<? super k49>, ?> task) {
        super();
        Intrinsics.checkNotNullParameter(parentCoroutineContext, "parentCoroutineContext");
        Intrinsics.checkNotNullParameter(task, "task");
        this.task = (ez2<BackendSource, e01<? super k49>, Object>) task;
        this.scope = ScopeFactory.create(parentCoroutineContext);
    }
}
