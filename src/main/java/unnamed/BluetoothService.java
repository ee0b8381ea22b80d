/*
 * Only stores the repository and the database manager it is built with; the fields are final and
 * public, so other classes read them directly.
 */
package unnamed;

/**
 * The core graph's sync orchestrator (built by FeatureModule.createSyncOrchestrator): the
 * Linkdata API and the stored activities it syncs between. The daily screen receives it as its
 * bluetooth state provider.
 */
public final class BluetoothService {
    public final LinkdataRepository linkdataRequestsManager;
    public final DatabaseActivitiesManager databaseActivitiesManager;

    public BluetoothService(LinkdataRepository linkdataRequestsManager, DatabaseActivitiesManager databaseActivitiesManager) {
        this.linkdataRequestsManager = linkdataRequestsManager;
        this.databaseActivitiesManager = databaseActivitiesManager;
    }
}
