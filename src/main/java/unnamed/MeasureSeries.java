package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The laps of an activity, built from its measure records.
 */
public final class MeasureSeries {

    private MeasureSeries() {
    }

    public static final class MeasureSeriesBuilder {

        private MeasureSeriesBuilder() {
        }

        /**
         * Groups the records, in order, into laps: a record marked as a lap boundary closes its
         * lap, and the records after the last boundary make the last lap. No records give no lap.
         */
        public static List<MeasureEntry> build(List<MeasureRecord> records) {
            List<MeasureEntry> laps = new ArrayList<>();
            List<MeasureRecord> current = new ArrayList<>();
            for (MeasureRecord record : records) {
                current.add(record);
                if (record.isLapBoundary()) {
                    laps.add(new MeasureEntry(current));
                    current.clear();
                }
            }
            if (!current.isEmpty()) {
                laps.add(new MeasureEntry(current));
            }
            return laps;
        }
    }
}
