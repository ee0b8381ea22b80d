/*
 * Handler whose stop ends the handle's session; the constructor also passes the handle to
 * AnalyticsClient.validate.
 */
package unnamed;

public class SessionStopper extends BaseSessionHandler {

    public SessionStopper(SessionHandle handle) {
        super(handle);
        AnalyticsClient.validate(handle);
    }

    @Override
    public final void stop() {
        handle.getSession().end();
    }
}
