/*
 * Bundles the remote Linkdata repository, the local activities store and the widget config. All
 * three are final public fields, set once by the constructor and never reassigned.
 */
package unnamed;

public class DailyWidgetsProvider {
    public final LinkdataRepository linkdataRepository;
    public final DatabaseActivitiesManager databaseActivitiesManager;
    public final DailyWidgetsConfig dailyWidgetsConfig;

    public DailyWidgetsProvider(LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager, DailyWidgetsConfig dailyWidgetsConfig) {
        this.linkdataRepository = linkdataRepository;
        this.databaseActivitiesManager = databaseActivitiesManager;
        this.dailyWidgetsConfig = dailyWidgetsConfig;
    }
}
