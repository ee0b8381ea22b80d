/*
 * Gives access to a SessionDataController through any implementation of this interface.
 */
package unnamed;

public interface SessionDataControllerHolder {
	SessionDataController getSessionDataController();
}
