/*
 * Base for session-bound components guarded by a one-way initialized flag. initialize runs
 * onInitialize, notifies host and then sets the flag. initializeIfNeeded skips onInitialize and
 * sets the flag only when shouldSkipInit returns false. Both throw if the flag is already set.
 */
package unnamed;

public abstract class InitializableComponent extends BaseSessionHandler
{
    public boolean initialized;

    public abstract boolean shouldSkipInit();

    public void onInitialize() {
    }

    public InitializableComponent(SessionHandle session) {
        super(session);
        host.onComponentCreated();
    }

    public final boolean isInitialized() {
        if (this.initialized) {
            return true;
        }
        return false;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        this.onInitialize();
        host.onComponentInitialized();
        // The flag is set last, so if onInitialize throws it stays false and initialize can be
        // called again.
        this.initialized = true;
    }

    public final void checkInitialized() {
        if (!this.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initializeIfNeeded() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!this.shouldSkipInit()) {
            host.onComponentInitialized();
            this.initialized = true;
        }
    }
}
