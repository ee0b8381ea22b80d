/*
 * Process-wide provider of a LongValueHolder: the constructor wraps a DefaultLongValueHolder with
 * uic.b and then uic.a, and both c() and currentValue() read through that delegate.
 */
package unnamed;

public final class AscSingletonProvider implements mic<LongValueHolder> {
    public final mic<LongValueHolder> delegate;
    public static final AscSingletonProvider INSTANCE;

    @Override
    public final LongValueHolder c() {
        return this.delegate.c();
    }

    public AscSingletonProvider() {
        mic source = uic.b(new DefaultLongValueHolder());
        this.delegate = uic.a(source);
    }

    static {
        INSTANCE = new AscSingletonProvider();
    }

    public static long currentValue() {
        return INSTANCE.c().getValue();
    }
}
