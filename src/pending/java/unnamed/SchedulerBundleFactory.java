/*
 * Holds three scheduler providers. On every get() it pulls one Scheduler from each and builds a
 * new SchedulerBundle, keeping the order first, second, third. create wraps the providers, and
 * newInstance builds a bundle directly from schedulers.
 */
package unnamed;

import io.reactivex.Scheduler;

public final class SchedulerBundleFactory implements ProvisionFactory<SchedulerBundle> {
    public final DependencyProvider<Scheduler> firstProvider;
    public final DependencyProvider<Scheduler> secondProvider;
    public final DependencyProvider<Scheduler> thirdProvider;

    public SchedulerBundleFactory(
            DependencyProvider<Scheduler> firstProvider,
            DependencyProvider<Scheduler> secondProvider,
            DependencyProvider<Scheduler> thirdProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SchedulerBundleFactory create(
            DependencyProvider<Scheduler> firstProvider,
            DependencyProvider<Scheduler> secondProvider,
            DependencyProvider<Scheduler> thirdProvider
    ) {
        return new SchedulerBundleFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static SchedulerBundle newInstance(
            Scheduler first,
            Scheduler second,
            Scheduler third
    ) {
        return new SchedulerBundle(first, second, third);
    }

    @Override
    public SchedulerBundle get() {
        // Java evaluates arguments left to right, so firstProvider is always queried before
        // secondProvider and thirdProvider.
        return newInstance(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get()
        );
    }
}
