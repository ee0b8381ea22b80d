/*
 * Splits an activity's records into lap entries, turns day measures into one entry per measure,
 * and orders entries by start. build walks the records once and picks a segment type from each
 * record's mode and the next record's mode. It closes a lap on a type change or a lap boundary,
 * and segment copies each record into a sleep event. fromMeasures reads summary values by id from
 * each MeasureXML, and sorted orders any entries by start time plus offset.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The laps of an activity, built from its measure records.
 */
public final class MeasureSeries {

    /**
     * The single instance that holds the debug log helper for entries.
     */
    public static final Companion Companion = new Companion();

    private MeasureSeries() {
    }

    /**
     * The segments ordered by when they start (start time plus offset); the given list is left as
     * it is.
     */
    public static List<MeasureEntry> sorted(List<MeasureEntry> entries) {
        List<MeasureEntry> sorted = new ArrayList<>(entries);
        // Collections.sort is stable, so entries with an equal start keep their input order.
        Collections.sort(sorted, (o1, o2) -> Long.compare(startMillis(o1), startMillis(o2)));
        return sorted;
    }

    private static long startMillis(MeasureEntry entry) {
        // The offset is widened to long before multiplying, so large offsets do not overflow int;
        // start 1000 with offset 60 gives 61000.
        return entry.getPeriod().getStartTime() + ((long) entry.getPeriod().getOffsetSeconds()) * 1000;
    }

    public static final class Companion {

        private Companion() {
        }

        public void log(MeasureEntry entry) {
            Logger.debug("MeasureSeries", entry.toString());
        }
    }

    public static final class MeasureSeriesBuilder {

        private MeasureSeriesBuilder() {
        }

        /**
         * Groups the records, in order, into laps: a record marked as a lap boundary closes its
         * lap, a record of another segment type than the lap's starts a new one, and the records
         * after the last boundary make the last lap. No records give no lap.
         */
        public static List<MeasureEntry> build(List<MeasureRecord> records) {
            List<MeasureEntry> laps = new ArrayList<>();
            List<MeasureRecord> current = new ArrayList<>();
            int type = 0;
            for (int i = 0; i < records.size(); i++) {
                MeasureRecord record = records.get(i);
                // The next record is passed so that a mode-2 record can tell whether a sleep phase
                // follows it; the last record gets null.
                int recordType = segmentType(record, i + 1 < records.size() ? records.get(i + 1) : null);
                // A type change closes the lap before this record. For example, modes 0, 2, 32,
                // 31, 0 give types 0, 2, 1, 1, 0, and so laps of one, one, two and one records.
                if (!current.isEmpty() && recordType != type) {
                    laps.add(segment(current, type));
                    // Clearing leaves the entry just added intact, because MeasureEntry copies the
                    // list it is given.
                    current.clear();
                }
                type = recordType;
                current.add(record);
                // A boundary record stays in the lap it closes, and the next record opens a new
                // one.
                if (record.isLapBoundary()) {
                    laps.add(segment(current, type));
                    current.clear();
                }
            }
            if (!current.isEmpty()) {
                laps.add(segment(current, type));
            }
            return laps;
        }

        /**
         * A segment of the records: its type and one event per record (start, end, mode as the
         * sleep phase, steps, activity start), as the night views read them.
         */
        private static MeasureEntry segment(List<MeasureRecord> records, int type) {
            MeasureEntry entry = new MeasureEntry(records);
            entry.setType(type);
            for (MeasureRecord record : records) {
                entry.getEvents().add(new TransferStats(record.getStartTime(), record.getEndTime(), record.getMode(),
                        record.getDeltaValue(), record.getTimestamp()));
            }
            return entry;
        }

        /**
         * 1 for a sleep phase (modes 31 to 35), 2 for a measure without a mode (the mapper's
         * default) that a sleep phase follows: the night's start; 0 for any other measure (a
         * day's steps, another mode), which is no part of a night.
         */
        private static int segmentType(MeasureRecord record, MeasureRecord next) {
            int mode = record.getMode();
            // The recursive call gets null as next, so it never recurses further, and a mode-2
            // record followed by another mode-2 record gives 0.
            return mode >= 31 && mode <= 35 ? 1 : mode == 2 && next != null && segmentType(next, null) == 1 ? 2 : 0;
        }

        /**
         * One segment per measure of a day: its mode (id 36) is the segment type, its elapsed
         * time the offset in seconds, and it carries the zone times (ids 197, 198, 404, 407),
         * distance (5), steps (29), calories (23) and duration (24) the measure holds.
         */
        public static List<MeasureEntry> fromMeasures(List<MeasureXML> measures) {
            List<MeasureEntry> entries = new ArrayList<>();
            for (MeasureXML measure : measures) {
                MeasureEntry entry = new MeasureEntry();
                entry.setType(measure.getMode());
                // Every entry starts at 0, so sorted orders these entries by elapsed time alone.
                entry.setPeriod(new MeasureEntry.MeasurePeriod(0L, (int) measure.getElapsedTime()));
                entry.setZones(longValue(measure, 197), longValue(measure, 198), longValue(measure, 404),
                        longValue(measure, 407));
                entry.setDistance(longValue(measure, 5));
                entry.setSteps(longValue(measure, 29));
                entry.setCalorie(longValue(measure, 23));
                entry.setDuration(longValue(measure, 24));
                entries.add(entry);
            }
            return entries;
        }

        /**
         * The first value with the id, 0 when the measure has none or it is no number.
         */
        private static long longValue(MeasureXML measure, int id) {
            for (ValueXML value : measure.getValues()) {
                // Null values are skipped, and only the first value with the id is read, even if
                // it fails to parse.
                if (value != null && value.getId() == id) {
                    try {
                        // Parsed as a double and truncated toward zero, so "12.7" gives 12 and
                        // "-0.5" gives 0.
                        return (long) Double.parseDouble(value.getValue());
                    } catch (NumberFormatException e) {
                        return 0L;
                    }
                }
            }
            return 0L;
        }
    }
}
