/*
 * Maps a device sport session to the app's sport code in two stages. A generic sport id, when a
 * header carries one, goes through fromGenericSport's switch; otherwise the session's frame
 * identifier picks a broad sport. Both methods are static and keep no state.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.data.model.Sports;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;

/**
 * The linkdata sport code of a device sport session.
 */
public final class SportIdResolver {

    /**
     * Private, so no instance is ever made; only the static methods are used.
     */
    private SportIdResolver() {
    }

    /**
     * The session's generic sport header decides, else the activity's; without either, the kind of
     * session (running, swimming, cycling). A sport the app does not know gives UNKNOWN.
     */
    public static int resolve(SdkSportSession session, SdkActivity sdkActivity, Context context, boolean midnightHour) {
        // The session's header wins even when its sport id is null. The activity's header is only
        // read when the session has none, so sdkActivity must be non-null in that case.
        GenericSportHeader header = session.getGenericSportHeader() != null ? session.getGenericSportHeader() : sdkActivity.getGenericSportHeader();
        if (header != null && header.getSportId() != null) {
            // Once a header has a sport id, the frame checks are skipped: if getSportTypeById
            // gives null, the result is UNKNOWN, not a frame-based guess.
            return fromGenericSport(GenericSportHeader.SportId.getSportTypeById(header.getSportId()));
        }
        // Several frames fold into one sport, e.g. SWIMLAP_HEADER gives SWIMMING_POOL. Open-water
        // swimming is only reachable through the generic header path above.
        ConfigResponseFrameIdentifier frame = session.getSportID();
        if (frame == ConfigResponseFrameIdentifier.RUNNING_HEADER || frame == ConfigResponseFrameIdentifier.RUNNING_DATA) {
            return Sports.Sport.RUNNING.getCode();
        }
        if (frame == ConfigResponseFrameIdentifier.SWIMMING_HEADER || frame == ConfigResponseFrameIdentifier.SWIM_LENGTH_HEADER || frame == ConfigResponseFrameIdentifier.SWIMLAP_HEADER) {
            return Sports.Sport.SWIMMING_POOL.getCode();
        }
        if (frame == ConfigResponseFrameIdentifier.BIKING_SPEED_HEADER || frame == ConfigResponseFrameIdentifier.BIKING_POWER_HEADER || frame == ConfigResponseFrameIdentifier.BIKING_CADENCE_HEADER) {
            return Sports.Sport.VELO.getCode();
        }
        if (frame == ConfigResponseFrameIdentifier.WALKING_DATA) {
            return Sports.Sport.WALKING.getCode();
        }
        return Sports.Sport.UNKNOWN.getCode();
    }

    /**
     * Null, and any sport id not listed in a case, give UNKNOWN through the default branch.
     */
    public static int fromGenericSport(GenericSportHeader.SportId sportId) {
        if (sportId == null) {
            return Sports.Sport.UNKNOWN.getCode();
        }
        switch (sportId) {
            // Triathlon legs map onto their plain sports, e.g. TRIATHLON_BIKE gives VELO and
            // TRIATHLON_SWIM gives SWIMMING_OPEN, while the three transition ids all share
            // TRANSITION.
            case RUNNING:
            case TRIATHLON_RUN:
                return Sports.Sport.RUNNING.getCode();
            case BIKING:
            case TRIATHLON_BIKE:
                return Sports.Sport.VELO.getCode();
            // Indoor biking is kept apart from VELO as STATIONARY_BICYCLE.
            case INDOOR_BIKING:
                return Sports.Sport.STATIONARY_BICYCLE.getCode();
            case HIKING:
                return Sports.Sport.HIKING.getCode();
            case WALKING:
                return Sports.Sport.WALKING.getCode();
            case TRIATHLON_SWIM:
            case OPEN_WATER:
                return Sports.Sport.SWIMMING_OPEN.getCode();
            case SWIMMING_POOL:
                return Sports.Sport.SWIMMING_POOL.getCode();
            case TRIATHLON_TRANSITION1:
            case TRIATHLON_TRANSITION2:
            case PENTATHLON_TRANSITION:
                return Sports.Sport.TRANSITION.getCode();
            case TRAIL:
                return Sports.Sport.TRAIL.getCode();
            case MOUNTAIN_BIKE:
                return Sports.Sport.MTB.getCode();
            case FITNESS:
                return Sports.Sport.FITNESS.getCode();
            case TREADMILL:
                return Sports.Sport.TREADMILL.getCode();
            case YOGA:
                return Sports.Sport.YOGA.getCode();
            case CROSS_TRAINING:
                return Sports.Sport.CROSS_TRAINER.getCode();
            case PILATE:
                return Sports.Sport.PILATE.getCode();
            case ROWER:
                return Sports.Sport.ROWER.getCode();
            default:
                return Sports.Sport.UNKNOWN.getCode();
        }
    }
}
