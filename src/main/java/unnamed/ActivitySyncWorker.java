/*
 * Holds the mapper that the generated injector assigns into the public dataMapper field.
 */
package unnamed;

public class ActivitySyncWorker {
    public DailyActivityLinkDataModifier dataMapper;
}
