/*
 * Adds a sample to a named stat in ThemeManager's stats store and records whether it exceeded the
 * previous maximum. A null id or a missing store makes the call do nothing.
 */
package unnamed;

public abstract class StatsRecorder {
    public static void recordSample(String statsId, double value) {
        if (statsId == null || ThemeManager.getStatsStore() == null) {
            return;
        }
        final Stat stats = ThemeManager.getStatsStore().getStat(statsId);
        if (stats.getCount() == 0.0 || stats.getMax() == 0.0) {
            final Weight weight = Weight.of(1.0);
            stats.setWeight(weight);
        }
        // Computed before addSample, so the result is compared with the old maximum.
        final boolean trend = stats.getMax() < value;
        stats.addSample(value);
        if (ThemeManager.getStatsStore() != null) {
            ThemeManager.getStatsStore().putStat(statsId, stats);
            ThemeManager.getStatsStore().setIncreased(statsId, trend);
        }
    }
}
