/*
 * Maps a pair from the activity repository. The second part is written to the preferences as the
 * sport filter, and the first, the sport list, is returned.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.Sport;

import io.reactivex.Single;

import java.util.List;

/**
 * Fetches the sports the user's activities are bound to and saves their ids as the sports filter
 * of the app preferences (the screens' "fetch and save sports bound to activities" use case).
 */
public class SchedulerProvider {
    public final ActivityRepository synchronizationActivitiesManager;
    public final PreferencesAppManager preferencesAppManager;

    public SchedulerProvider(ActivityRepository synchronizationActivitiesManager, PreferencesAppManager preferencesAppManager) {
        this.synchronizationActivitiesManager = synchronizationActivitiesManager;
        this.preferencesAppManager = preferencesAppManager;
    }

    public Single<List<Sport>> execute() {
        return synchronizationActivitiesManager.getSportsStatistics()
                .map(statistics -> {
                    preferencesAppManager.setFilterSportIds(statistics.second);
                    return statistics.first;
                });
    }
}
