/*
 * Declares three callbacks for watchers and consent, each taking a single int.
 */
package unnamed;

public interface ConsentWatchers {

    void addWatcher(int numSiblings);

    void removeWatcher(int watcher);

    void consentOnCleansing(int direction);
}
