/*
 * Factory for parallel streams over a Publisher. The shorter overloads default parallelism to the
 * CPU count and prefetch to LiveValue.bufferSize().
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Publisher;
import dagger.internal.Preconditions;

public abstract class ParallelFlowable<T> {

    public static <T> ParallelFlowable<T> from(Publisher<? extends T> source) {
        return from(source, Runtime.getRuntime().availableProcessors(), LiveValue.bufferSize());
    }

    public static <T> ParallelFlowable<T> from(Publisher<? extends T> source, int parallelism) {
        return from(source, parallelism, LiveValue.bufferSize());
    }

    /**
     * A null source or a non-positive count is rejected. The result passes through
     * RxJavaPlugins.onAssembly, so installed assembly hooks can wrap it.
     */
    public static <T> ParallelFlowable<T> from(Publisher<? extends T> source, int parallelism, int prefetch) {
        Preconditions.requireNonNull(source, "source");
        Preconditions.verifyPositive(parallelism, "parallelism");
        Preconditions.verifyPositive(prefetch, "prefetch");
        return RxJavaPlugins.onAssembly(new ParallelFlowableSource<T>(source, parallelism, prefetch));
    }
}
