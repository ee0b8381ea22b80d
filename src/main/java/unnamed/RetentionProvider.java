package unnamed;

/**
 * Subclasses decide which store instance getStore returns to callers.
 */
public abstract class RetentionProvider {
    public abstract com.instabug.library.internal.dataretention.core.a getStore();
}
