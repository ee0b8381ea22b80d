package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One lap of an activity: its measure records in time order.
 */
public class MeasureEntry {
    private final List<MeasureRecord> records;

    public MeasureEntry(List<MeasureRecord> records) {
        this.records = new ArrayList<>(records);
    }

    public List<MeasureRecord> getRecords() {
        return records;
    }
}
