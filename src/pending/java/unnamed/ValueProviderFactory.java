/*
 * Supplies a ProvidedValue from a ValueModule: get() hands the module to provideNonNull, which
 * calls provideValue and passes the result through NullChecks2.checkNotNullFromProvides along with
 * its message.
 */
package unnamed;

public final class ValueProviderFactory implements ProvisionFactory<ProvidedValue> {
    public final ValueModule module;

    public ValueProviderFactory(ValueModule valueModule) {
        this.module = valueModule;
    }

    public static ValueProviderFactory of(ValueModule valueModule) {
        return new ValueProviderFactory(valueModule);
    }

    public static ProvidedValue provideNonNull(ValueModule valueModule) {
        return NullChecks2.checkNotNullFromProvides(valueModule.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProvidedValue get() {
        // Nothing is cached, so each get() asks the module again.
        return provideNonNull(this.module);
    }
}
