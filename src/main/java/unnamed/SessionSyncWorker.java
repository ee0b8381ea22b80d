/*
 * Plain holder of a DailyActivityLinkDataModifier, set by its members injector.
 */
package unnamed;

public class SessionSyncWorker {
    public DailyActivityLinkDataModifier dataMapper;
}
