package unnamed;

/**
 * Each flag has its own setter; isLocked reads the visible field and isVisible reads the locked
 * field, so getter and setter names do not pair up.
 */
public class SessionState {
    public Session session;
    public boolean locked;
    public boolean active;
    public boolean visible;

    public Session getSession() {
        return session;
    }

    public boolean isLocked() {
        return visible;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return locked;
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
