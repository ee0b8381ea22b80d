/*
 * Static helpers that reshape lists of MeasureXML step and distance samples, plus checks on device
 * Bluetooth, location mode and internet access. enforceMonotonicSteps, accumulateTotals and
 * computeDeltas change the MeasureXML objects they are given, so the caller's elements are altered
 * even where a new list is returned. accumulate turns per-interval values into running totals, and
 * toDeltas turns running totals back into per-interval differences, so applying one after the
 * other restores the original values when every sample has both fields.
 */
package unnamed;

import io.reactivex.Single;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MeasureHelper {

    /**
     * This method checks if all values are monotonically increasing and makes them all monotonically increasing if
     * there is any freezed values
     *
     * @param measures the list of measures to check and correct
     * @return Correct Measurements
     */
    public static List<MeasureXML> enforceMonotonicSteps(List<MeasureXML> measures) {

        // Lists with zero or one element are returned unchanged.
        if (measures.size() > 1) {
            for (int i = 1; i < measures.size(); i++) {
                MeasureXML currentMeasure = measures.get(i);
                MeasureXML previousMeasure = measures.get(i - 1);
                // Only steps are compared, but distance is copied along with them. The loop runs
                // forward, so a corrected value carries on: steps 100, 90, 80 become 100, 100,
                // 100.
                if (currentMeasure.getStepsNumber() < previousMeasure.getStepsNumber()) {
                    currentMeasure.setStepsNumber(previousMeasure.getStepsNumber());
                    currentMeasure.setDistance(previousMeasure.getDistance());
                }
            }
        }
        return measures;
    }

    /**
     * Check if Bluetooth is enabled / activated on the device
     *
     * @return Bluetooth enabled status
     */
    public static boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on devices without Bluetooth, so the null check must come
        // before isEnabled.
        return BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * Delegates entirely to DataNetworkMonitor.hasInternetAccess, so the emitted value is that
     * check's result.
     */
    public static Single<Boolean> observeLocationState(Context context) {
        return DataNetworkMonitor.hasInternetAccess(context);
    }

    /**
     * Check if the location mode setting is on for the device
     *
     * @return Location status
     */
    public static boolean isLocationModeOn(Context context, LocationManager locationManager) {
        int locationMode = 0;
        try {
            // If the LOCATION_MODE setting is absent, the error is logged and the method reports
            // false.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            Logger.logError("SynchronizationHelper", "", e);
            return false;
        }
        // Any mode other than LOCATION_MODE_OFF counts as on.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }


    /**
     * Turns the steps and distances of the measures into running totals
     */
    public static void accumulate(List<MeasureXML> measures) {
        accumulateTotals(measures, false, false);
    }

    /**
     * @param measures      measure list
     * @param skipSteps     skip accumulate steps
     * @param skipDistances skip accumulate distances
     */
    public static void accumulateTotals(List<MeasureXML> measures, boolean skipSteps, boolean skipDistances) {

        // A null list does nothing, and an empty list leaves the loop unentered.
        if (measures == null) {
            return;
        }

        int steps = 0;
        int distances = 0;

        for (int i = 0; i < measures.size(); i++) {
            MeasureXML measure = measures.get(i);

            // The sums always grow from the raw values, even when a skip flag stops them being
            // written back. For example, steps 10, 20, 5 become 10, 30, 35.
            steps += measure.getStepsNumber();
            distances += measure.getDistance();

            if (!skipSteps) {
                measure.setStepsNumber(steps);
            }
            if (!skipDistances) {
                measure.setDistance(distances);
            }
        }

    }

    public static List<MeasureXML> toDeltas(List<MeasureXML> measures) {
        return computeDeltas(measures, true, true);
    }

    /**
     * The first element keeps its absolute values as the base. Each later element gets its
     * difference from the last element that had that field, so totals 10, 30, 35 become 10, 20, 5.
     */
    public static List<MeasureXML> computeDeltas(List<MeasureXML> measures,
                                                 boolean applyStepsDelta, boolean applyDistanceDelta) {
        if (measures == null) {
            // A null list gives null rather than an empty list.
            return null;
        }

        List<MeasureXML> newMeasures = new ArrayList<>();

        if (measures.size() > 1) {
            MeasureXML previous = measures.get(0);
            newMeasures.add(previous);
            int previousSteps = previous.getStepsNumber();
            int previousDistance = previous.getDistance();
            for (int i = 1; i < measures.size(); i++) {
                MeasureXML current = measures.get(i);
                int stepsDiff = 0;
                int distanceDiff = 0;

                boolean hasSteps = current.hasStepsNumber();
                boolean hasDistances = current.hasDistance();

                // The current total is stored as the new baseline before setStepsNumber overwrites
                // it with the delta. A sample without the field gets 0 when the delta is applied
                // and leaves the baseline as it was.
                if (hasSteps) {
                    stepsDiff = current.getStepsNumber() - previousSteps;
                    previousSteps = current.getStepsNumber();
                }

                if (hasDistances) {
                    distanceDiff = current.getDistance() - previousDistance;
                    previousDistance = current.getDistance();
                }

                if (applyStepsDelta) {
                    current.setStepsNumber(stepsDiff);
                }

                if (applyDistanceDelta) {
                    current.setDistance(distanceDiff);
                }

                newMeasures.add(current);
            }
        } else {
            // With zero or one element, the result is a new list holding the same objects
            // unchanged.
            newMeasures.addAll(measures);
        }

        return newMeasures;
    }
}
