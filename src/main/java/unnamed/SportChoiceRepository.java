/*
 * Resolves which sport to use from stored preferences. observeSport picks one of two Maybe
 * sources, each of which lazily reads a stored sport name and maps it to Sports.Sport, and falls
 * back to selectSport when that source is empty. The repository holds no state beyond the
 * preferences source it was given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.Maybe;

import com.torrodex.decathlonconnect.data.model.Sports;

public final class SportChoiceRepository extends BaseRepository {

    public final SportChoiceSource preferencesManager;

    public SportChoiceRepository(SportChoiceSource preferencesAppManager) {
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        this.preferencesManager = preferencesAppManager;
    }

    public final Single<Sports.Sport> observeSport(boolean useRunning, Sports.Sport activitySport) {
        Intrinsics.checkNotNullParameter(activitySport, "activitySport");
        // Example: with useRunning false and an empty stored known-sport name, primarySport
        // completes empty, so the fallback returns activitySport. With useRunning true, the
        // unknown-sport name is read instead and the fallback is RUNNING.
        Single<Sports.Sport> single = (useRunning ? secondarySport() : primarySport())
                .switchIfEmpty(Single.fromCallable(() -> SportChoiceRepository.selectSport(useRunning, activitySport)));
        Intrinsics.checkNotNullExpressionValue(single, "switchIfEmpty(...)");
        return single;
    }

    public static final Sports.Sport selectSport(boolean useRunning, Sports.Sport activitySport) {
        Intrinsics.checkNotNullParameter(activitySport, "$activitySport");
        return useRunning ? Sports.Sport.RUNNING : activitySport;
    }

    public final Maybe<Sports.Sport> primarySport() {
        // fromCallable defers the preference read until subscription, and a null return makes the
        // Maybe complete empty instead of emitting.
        Maybe<Sports.Sport> maybe = Maybe.fromCallable(() -> {
            return readPrimarySport(this);
        });
        Intrinsics.checkNotNullExpressionValue(maybe, "fromCallable(...)");
        return maybe;
    }

    public static final Sports.Sport readPrimarySport(SportChoiceRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        String sport = repository.preferencesManager.getLastKnownSportChoice();
        if (!(sport.length() > 0)) {
            sport = null;
        }
        // valueOf throws IllegalArgumentException for a name that matches no constant, and
        // fromCallable delivers that as an error.
        return sport != null ? Sports.Sport.valueOf(sport) : null;
    }

    public final Maybe<Sports.Sport> secondarySport() {
        Maybe<Sports.Sport> maybe = Maybe.fromCallable(() -> {
            return readSecondarySport(this);
        });
        Intrinsics.checkNotNullExpressionValue(maybe, "fromCallable(...)");
        return maybe;
    }

    public static final Sports.Sport readSecondarySport(SportChoiceRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        String sport = repository.preferencesManager.getLastUnknownSportChoice();
        if (!(sport.length() > 0)) {
            sport = null;
        }
        return sport != null ? Sports.Sport.valueOf(sport) : null;
    }
}
