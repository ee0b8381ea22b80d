/*
 * Turns an activity's data summary into an ordered list of measure and value pairs. build reads
 * six measures through ActivityXMLMethods, and add keeps only the positive ones, widened from int
 * to double.
 */
package unnamed;

import android.util.Pair;

import com.torrodex.decathlonconnect.data.model.sport.SportData;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import java.util.ArrayList;
import java.util.List;

/**
 * The summary measures of an activity as the sum-up grid shows them, read from its data summary:
 * a measure the activity lacks (no entry, or a value of 0 or below) is left out.
 */
public final class SportDataHelper {

    private SportDataHelper() {
    }

    /**
     * Never returns null: a missing summary gives an empty list. Entries follow the order of the
     * calls below. Example: duration 3600, calories 0, distance 10000 and no other positive value
     * give [(DURATION, 3600.0), (DISTANCE, 10000.0)].
     */
    public static List<Pair<SportData, Double>> build(IActivityLinkdata activity) {
        List<Pair<SportData, Double>> data = new ArrayList<>();
        List<ValueXML> summary = activity.getDataSummary();
        if (summary == null) {
            return data;
        }
        add(data, SportData.DURATION, ActivityXMLMethods.getActivityDuration(summary));
        add(data, SportData.CALORIE, ActivityXMLMethods.getCalories(summary));
        add(data, SportData.DISTANCE, ActivityXMLMethods.getActivityDistance(summary));
        add(data, SportData.AVG_SPEED, ActivityXMLMethods.getActivityAverageSpeed(summary));
        add(data, SportData.AVG_HR, ActivityXMLMethods.getAverageHeartrate(summary));
        add(data, SportData.SWOLF, ActivityXMLMethods.getSwolf(summary));
        return data;
    }

    private static void add(List<Pair<SportData, Double>> data, SportData type, int value) {
        if (value > 0) {
            data.add(new Pair<>(type, (double) value));
        }
    }
}
