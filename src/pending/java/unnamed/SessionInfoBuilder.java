/*
 * Edits a SessionInfo held in instance, starting from SessionInfo's default instance. Setters
 * return the builder for chaining. When built is set, each setter first calls copyOnWrite and
 * clears built, and then it writes through SessionInfo's static setters. Getters read instance
 * directly.
 */
package unnamed;

public final class SessionInfoBuilder extends GeneratedBuilder<SessionInfo, SessionInfoBuilder> implements BuilderOwner {
    public final SessionInfoBuilder setItem(int index, SessionItem item) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        SessionInfo.setItem((SessionInfo) this.instance, index, item);
        return this;
    }

    public final int getCount() {
        return ((SessionInfo) this.instance).getItemCount();
    }

    public final SessionItem getItem(int index) {
        return ((SessionInfo) this.instance).getItem(index);
    }

    public final String getName() {
        return ((SessionInfo) this.instance).getName();
    }

    public final SessionInfoBuilder setName(String name) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        SessionInfo.setName((SessionInfo) this.instance, name);
        return this;
    }

    public SessionInfoBuilder() {
        super(SessionInfo.getDefaultInstance());
    }
}
