/*
 * Holds one SessionDataController, fixed at construction, and hands it out through the
 * SessionDataControllerHolder interface.
 */
package unnamed;

public final class SessionDataHolder implements SessionDataControllerHolder {
    public final SessionDataController sessionController;

    @Override
    public SessionDataController getSessionDataController() {
        return this.sessionController;
    }

    public SessionDataHolder(SessionDataController sessionDataController) {
        super();
        this.sessionController = sessionDataController;
    }
}
