/*
 * Kotlin extension that maps each quick-sport shortcut type of a ProductSettingsIDO to the string
 * resource holding its sport's name. Java callers reach it as a static method of
 * QuickSportTypeLabels.
 */
@file:JvmName("QuickSportTypeLabels")

package unnamed

import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.Sports
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO.QuickSportType

/**
 * The name of the sport a quick shortcut starts; the shortcuts outside SportsSupport's list have
 * no sport name.
 */
fun QuickSportType.toSportId(): Int = when (this) {
    // Each branch returns the nameResId of a Sports.Sport entry, a string resource id; for
    // example, sport_type0_run gives RUNNING's name. Every type not listed, including any added
    // later, falls to else and gets R.string.unknown, so the function never throws.
    QuickSportType.sport_type0_walk -> Sports.Sport.WALKING.nameResId
    QuickSportType.sport_type0_run -> Sports.Sport.RUNNING.nameResId
    QuickSportType.sport_type2_yoga -> Sports.Sport.YOGA.nameResId
    QuickSportType.sport_type0_swim -> Sports.Sport.SWIMMING_POOL.nameResId
    QuickSportType.sport_type0_by_bike -> Sports.Sport.VELO.nameResId
    QuickSportType.sport_type1_fitness -> Sports.Sport.FITNESS.nameResId
    QuickSportType.sport_type0_on_foot -> Sports.Sport.HIKING.nameResId
    QuickSportType.sport_type1_treadmill -> Sports.Sport.TREADMILL.nameResId
    QuickSportType.sport_type0_mountain_climbing -> Sports.Sport.CLIMBING.nameResId
    QuickSportType.sport_type1_spinning -> Sports.Sport.STATIONARY_BICYCLE.nameResId
    else -> R.string.unknown
}
