/*
 * Declares read and write access to active, muted and expanded flags, and read-only access to
 * loading.
 */
package unnamed;

public interface StatefulFlags {
    boolean isActive();

    void setActive(boolean active);

    boolean isLoading();

    boolean isMuted();

    void setMuted(boolean muted);

    void setExpanded(boolean expanded);

    boolean isExpanded();
}
