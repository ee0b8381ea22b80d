package unnamed;

public final class CoroutineTask {

    public final ez2<BackendSource, e01<? super k49>, Object> task;

    public final BackendSource scope;

    public CoroutineTask(Dispatcher2 parentCoroutineContext,
                         ez2<? super BackendSource, ? super e01<? super k49>, ?> task) {
        super();
        u44.g(parentCoroutineContext, "parentCoroutineContext");
        u44.g(task, "task");
        this.task = (ez2<BackendSource, e01<? super k49>, Object>) task;
        this.scope = ScopeFactory.create(parentCoroutineContext);
    }
}
