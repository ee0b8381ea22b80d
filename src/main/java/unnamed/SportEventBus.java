/*
 * Stores a chosen sport in app preferences, deferred behind an RxJava Completable.
 * createSportUpdate wraps the write in a Runnable that calls saveSportChoice, which sends the
 * sport's name() to the unknown-sport or the known-sport preference slot depending on the flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;

import com.torrodex.decathlonconnect.data.model.Sports;

public final class SportEventBus extends BaseUseCase {
    public SportEventBus(PreferencesAppManager preferencesAppManager) {
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        this.preferences = preferencesAppManager;
    }

    /**
     * The anonymous Runnable delegates here with the outer instance; true writes only the unknown
     * slot, false only the known slot, and the other slot keeps its value.
     */
    public static final void saveSportChoice(boolean isUnknown, SportEventBus eventBus, Sports.Sport activitySport) {
        Intrinsics.checkNotNullParameter(eventBus, "this$0");
        Intrinsics.checkNotNullParameter(activitySport, "$activitySport");
        if (isUnknown) {
            eventBus.preferences.setLastUnknownSportChoice(activitySport.name());
        } else {
            eventBus.preferences.setLastKnownSportChoice(activitySport.name());
        }
    }


    public final PreferencesAppManager preferences;

    public final Completable createSportUpdate(final boolean isUnknown, final Sports.Sport activitySport) {
        Intrinsics.checkNotNullParameter(activitySport, "activitySport");
        // Nothing is written when this returns; the write runs on each subscription, so
        // subscribing twice stores the name twice.
        Completable c = Completable.fromRunnable(
                new Runnable() {
                    @Override
                    public final void run() {
                        SportEventBus.saveSportChoice(isUnknown, SportEventBus.this, activitySport);
                    }
                }
        );
        Intrinsics.checkNotNullExpressionValue(c, "fromRunnable(...)");
        return c;
    }


}
