package unnamed;

/**
 * Static shortcuts that only forward to ValueHolderFactory and EquivalencePolicies.
 */
public final class FlowFactoryKt {
    /**
     * Creates a {@link ValueHolder} with an initial value.
     *
     * @param value initial value
     * @param policy equivalence class for comparing values
     */
    public static final <T extends java.lang.Object>ValueHolder<T> createFlow(T value, Equivalence<T> policy) {
        return ValueHolderFactory.create(value, policy);
    }

    /**
     * Each policy getter returns a value meant for the policy argument of createFlow.
     */
    public static final <T extends java.lang.Object>Equivalence<T> getLazyPolicy() {
        return EquivalencePolicies.lazyPolicy();
    }

    public static final <T extends java.lang.Object>Equivalence<T> getEagerPolicy() {
        return EquivalencePolicies.eagerPolicy();
    }

    public static final <T extends java.lang.Object>Equivalence<T> getDefaultPolicy() {
        return EquivalencePolicies.defaultPolicy();
    }
}
