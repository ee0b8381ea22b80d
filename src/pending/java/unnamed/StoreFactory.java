package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class StoreFactory {

    // Resolves the scheduler lazily, depending on whether a main looper is available.
    public static final Lazy mainLooperScheduler$delegate = LazyKt.lazy(MainSchedulerSupplier.instance);

    /**
     * Only the policy is null-checked; a null initial state is passed through to the store
     * unchanged.
     */
    public static final <T> Store<T> createStore(T initialState, StorePolicy<T> policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        return new DefaultStore<>(initialState, policy);
    }
}
