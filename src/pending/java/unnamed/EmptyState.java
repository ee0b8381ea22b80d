/*
 * StateHolder with no session: getSession returns null, and isActive reports the constructor flag,
 * shown as Active or New in toString.
 */
package unnamed;

public final class EmptyState implements StateHolder {
    public final boolean enabled;

    public EmptyState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Session getSession() {
        return null;
    }

    @Override
    public boolean isActive() {
        return enabled;
    }

    @Override
    public String toString() {
        return "Empty{"
                + (isActive() ? "Active" : "New")
                + '}';
    }
}
