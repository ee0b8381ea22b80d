/*
 * setView must come before onSportActivityLoaded, which builds ZoneSection rows from
 * ActivityDetails and pushes them to the view. getUserAge separately reads the stored user for the
 * current account.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the zones tab: turns the details of the shown sport activity into one heart-rate
 * section and one power section.
 */
public class ZonesPresenter {

    public final AccountProvider accountProvider;
    public final DatabaseUserManager databaseUserManager;
    public ZonesView view;

    public ZonesPresenter(AccountProvider accountProvider, DatabaseUserManager databaseUserManager) {
        this.accountProvider = accountProvider;
        this.databaseUserManager = databaseUserManager;
    }

    public void setView(ZonesView view) {
        this.view = view;
    }

    /**
     * Age of the signed-in user from the birth date of the stored user info, 0 without user info.
     * The details use it to estimate the maximum heart rate of default zones.
     */
    public int getUserAge() {
        DatabaseUserInfo userInfo = databaseUserManager.getUserInfo(accountProvider.getAccountId());
        if (userInfo == null) {
            return 0;
        }
        // The stored birth date is in epoch milliseconds and is read in the device's time zone
        // before the age in years is taken against now.
        LocalDateTime dob = LocalDateTime.ofInstant(Instant.ofEpochMilli(userInfo.getBirthDate()), ZoneId.systemDefault());
        return AgeCalculator.Companion.ageInYears(dob, LocalDateTime.now());
    }

    public void onSportActivityLoaded(ActivityDetails details) {
        // Without a view the result is dropped, and even the loading indicator is left alone.
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (details == null) {
            view.onEmptyState();
            return;
        }
        List<ZoneSection> sections = new ArrayList<>();
        // Heart-rate zones need both the flag and a non-null array; the total of 100 matches
        // values that are percentages.
        if (details.hasHeartRate && details.heartRateZones != null) {
            Long[] values = new Long[details.heartRateZones.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = (long) details.heartRateZones[i];
            }
            sections.add(new ZoneSection(ZoneSection.TYPE_HEART_RATE, values, 100L, details.duration));
        }
        if (details.hasPower) {
            long[] durations = details.getPowerZoneDurations();
            Long[] values = new Long[durations.length];
            // Power durations are summed for the total: {60, 120, 30} gives 210.
            long total = 0;
            for (int i = 0; i < durations.length; i++) {
                values[i] = durations[i];
                total += durations[i];
            }
            sections.add(new ZoneSection(ZoneSection.TYPE_POWER, values, total, details.duration));
        }
        // When neither section applies, the view gets onEmptyResult and then showZones with the
        // empty list.
        if (sections.isEmpty()) {
            view.onEmptyResult();
        }
        view.showZones(sections);
    }
}
