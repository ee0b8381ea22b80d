/*
 * When run, stores a session timeout in the owner's service preferences and then logs the stored
 * value; the duration is fixed at construction.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {
    public final SessionOwner owner;
    public final long timeoutMillis;

    public SessionTimeoutTask(SessionOwner sessOwner, long timeoutMillis) {
        this.owner = sessOwner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        long timeout = timeoutMillis;
        owner.service.getPreferences().sessionTimeout.set(timeout);
        owner.service.getLogger().logChannel().log("Session timeout duration set", Long.valueOf(timeout));
    }
}
