/*
 * Holds one session reference and three independent boolean flags behind plain getters and
 * setters; the fields are also public, so code can read or write them directly without the
 * accessors.
 */
package unnamed;

/**
 * Each flag has its own setter and its getter of the same name.
 */
public class SessionState {
    /**
     * Starts null and all flags start false until the setters run.
     */
    public Session session;
    public boolean locked;
    public boolean active;
    public boolean visible;

    public Session getSession() {
        return session;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
