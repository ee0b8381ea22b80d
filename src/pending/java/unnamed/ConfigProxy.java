/*
 * Singleton that builds one delegate at construction, from a new esc passed through uic.b and then
 * uic.a, and forwards c() to it; isEnabled and isFeatureAllowed read c() and d() from that result
 * on every call.
 */
package unnamed;

public final class ConfigProxy
implements mic<dsc> {
    public static final ConfigProxy INSTANCE = new ConfigProxy();
    public final mic<dsc> delegate;

    public ConfigProxy() {
        mic supplier = uic.b(new esc());
        this.delegate = uic.a(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.c().c();
    }

    public static boolean isFeatureAllowed() {
        return INSTANCE.c().d();
    }

    @Override
    public final dsc c() {
        return this.delegate.c();
    }
}
