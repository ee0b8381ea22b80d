/*
 * Drives the stats tab. The host hands in the loaded activity details; the presenter works out
 * which measures they hold, picks a default pair of filters when none is chosen, and asks the view
 * to draw them with heart-rate zone colours. Filter changes from the dialog or the zoom screen
 * replace the selection, and they redraw only once details are present. The view must be set
 * before anything is shown, since the drawing paths return quietly without it. Heart-rate zones
 * are rebuilt on every draw from the stored preferences and, for default settings, from the user's
 * age.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.torrodex.decathlonconnect.data.model.sport.StatsFilterType;
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZone;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter of the stats tab: offers the measures the shown activity holds as chart filters, draws
 * the chosen ones (at most two) with the user's heart-rate zones, and opens the zoomed chart.
 */
public class StatsPresenter {

    public final Context context;
    public final ActivityRepository activityRepository;
    public final PreferencesAppManager preferencesAppManager;
    public final AccountProvider accountProvider;
    public final DatabaseUserManager databaseUserManager;
    /**
     * Null until setView; every method that reaches the view checks it first.
     */
    public StatsView view;
    /**
     * Set by onSportActivityLoaded and cleared by dispose. showChart passes it to the view as is,
     * so its callers check it first.
     */
    public ActivityDetails details;
    /**
     * Survives reloads: once it is non-empty, showDetails does not replace it with the default
     * pair, so a user's choice outlasts refresh and retry.
     */
    public List<StatsFilterType> selectedFilters = new ArrayList<>();

    public StatsPresenter(Context context, ActivityRepository activityRepository, PreferencesAppManager preferencesAppManager,
                          AccountProvider accountProvider, DatabaseUserManager databaseUserManager) {
        this.context = context;
        this.activityRepository = activityRepository;
        this.preferencesAppManager = preferencesAppManager;
        this.accountProvider = accountProvider;
        this.databaseUserManager = databaseUserManager;
    }

    public void setView(StatsView view) {
        this.view = view;
    }

    /**
     * Age of the signed-in user from the birth date of the stored user info, 0 without user info.
     * The details use it to estimate the maximum heart rate of default zones.
     */
    public int getUserAge() {
        // Without stored user info the age is 0, and heartRateZones feeds that 0 into the maximum
        // heart-rate estimate.
        DatabaseUserInfo userInfo = databaseUserManager.getUserInfo(accountProvider.getAccountId());
        if (userInfo == null) {
            return 0;
        }
        // The birth date is stored as epoch milliseconds and is read in the device's time zone, so
        // the age follows the local calendar.
        LocalDateTime dob = LocalDateTime.ofInstant(Instant.ofEpochMilli(userInfo.getBirthDate()), ZoneId.systemDefault());
        return AgeCalculator.Companion.ageInYears(dob, LocalDateTime.now());
    }

    public void onSportActivityLoaded(ActivityDetails details) {
        this.details = details;
        showDetails();
    }

    /**
     * Filters handed back by the zoom screen; null keeps the current choice.
     */
    public void setSelectedFilters(StatsFilterType[] filters) {
        if (filters == null) {
            return;
        }
        // Copied into an ArrayList because Arrays.asList returns a fixed-size view that writes
        // through to the caller's array.
        selectedFilters = new ArrayList<>(Arrays.asList(filters));
        if (details != null) {
            showChart();
        }
    }

    public void onFiltersSelected(List<StatsFilterType> filters) {
        // Copied so that later changes to the caller's list don't alter the selection.
        selectedFilters = new ArrayList<>(filters);
        if (details != null) {
            showChart();
        }
    }

    public void onFilterButtonClicked() {
        if (view != null) {
            view.showFilterDialog();
        }
    }

    public void onZoomClicked() {
        if (view != null && details != null) {
            // Passes the live selection list, not a copy.
            view.openZoomChart(details.id, selectedFilters);
        }
    }

    public void onCloseClicked() {
        if (view != null) {
            view.finishHost();
        }
    }

    /**
     * Redraws from the details already held; nothing is reloaded from the repository here, and the
     * same holds for retry.
     */
    public void refresh() {
        showDetails();
    }

    public void retry() {
        showDetails();
    }

    /**
     * Drops the shown activity; the fragment detaches its view itself.
     */
    public void dispose() {
        // Afterwards showDetails shows the empty state, and the filter callbacks stop redrawing
        // until new details arrive.
        details = null;
    }

    public final void showDetails() {
        if (view == null) {
            return;
        }
        // Loading is hidden first, so both the empty state and the content replace it.
        view.hideLoading();
        // An activity without points gets the empty state, whatever its measure flags say.
        if (details == null || details.points.isEmpty()) {
            view.onEmptyState();
            return;
        }
        // The view receives the full list even when it holds more than the two measures drawn by
        // default.
        List<StatsFilterType> available = availableFilters(details);
        view.updateFilterVisibility(available);
        // Without a choice yet, the first two measures the activity holds are drawn.
        if (selectedFilters.isEmpty()) {
            selectedFilters = new ArrayList<>(available.subList(0, Math.min(2, available.size())));
        }
        view.showContent();
        showChart();
    }

    public final void showChart() {
        if (view == null) {
            return;
        }
        // Zones are rebuilt here on each call, so a change in the zone preferences or the user's
        // age shows on the next redraw.
        view.showStatsData(details, selectedFilters, heartRateZones());
    }

    /**
     * The measures the activity holds, in the order of the filter types.
     */
    public static List<StatsFilterType> availableFilters(ActivityDetails details) {
        // Example: an activity with heart rate, speed and power gives [HEART, SPEED, POWER],
        // always in this fixed order.
        List<StatsFilterType> filters = new ArrayList<>();
        if (details.hasHeartRate) {
            filters.add(StatsFilterType.HEART);
        }
        if (details.hasSpeed) {
            filters.add(StatsFilterType.SPEED);
        }
        if (details.hasAltitude) {
            filters.add(StatsFilterType.ELEVATION);
        }
        // Cadence has no flag: it counts as present when the point at maxCadenceIndex has a
        // cadence above zero, and the emptiness check keeps get from running on a list without
        // points.
        if (!details.points.isEmpty() && details.points.get(details.maxCadenceIndex).getCadence() > 0) {
            filters.add(StatsFilterType.BIKING_CADENCE);
        }
        if (details.hasPower) {
            filters.add(StatsFilterType.POWER);
        }
        if (details.hasPace) {
            filters.add(StatsFilterType.PACE);
        }
        return filters;
    }

    /**
     * The user's heart-rate zones as the chart colours them: each zone's colour up to its upper
     * limit. Default zones get the rest rate and age-based maximum the details are computed with.
     */
    public final List<ZoneConfig> heartRateZones() {
        HeartrateZoneSettings zoneSettings = new HeartrateZoneSettings();
        zoneSettings.load(preferencesAppManager.getHeartrateZones());
        // Only default settings are overridden: the minimum is set to 20, the maximum comes from
        // the age estimate, and the default flag is cleared. Stored custom zones are used as
        // loaded.
        if (zoneSettings.isDefault()) {
            zoneSettings.setMinHeartrate(20);
            zoneSettings.setMaxHeartrate(UserSettingsManager.estimateMaxHeartRate(getUserAge()));
            zoneSettings.setDefault(false);
        }
        List<ZoneConfig> zones = new ArrayList<>();
        // One entry per HeartrateZone in enum order, pairing the zone's resolved colour with its
        // upper limit.
        for (HeartrateZone zone : HeartrateZone.values()) {
            zones.add(new ZoneConfig(ContextCompat.getColor(context, zone.getColorRes()), zoneSettings.getZoneMax(zone)));
        }
        return zones;
    }
}
