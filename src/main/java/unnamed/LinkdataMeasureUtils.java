/*
 * Builds an activity's measures, one per elapsed time, from its device sessions, then fills in
 * sleep phases. collectMeasures first indexes the measures already in dest by elapsed time. It
 * then walks six sensor maps of every session, creating a MeasureXML for each new time and letting
 * the MeasureMerger fold each reading into it. A second pass over the sleep sessions gives the
 * in-between measures of a night the phase of the night's next measure. Both passes share the
 * byTime index, so the phase lookup sees measures added in the first pass.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSleepSession;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * Turns the measures of device sessions into the linkdata datastream.
 */
public final class LinkdataMeasureUtils {

    private LinkdataMeasureUtils() {
    }

    /**
     * Adds to dest one linkdata measure per stopwatch time found in the sessions (its elapsed
     * time), each holding every sensor's values at that time. A time already in dest gets the new
     * values merged in. GPS and altimeter measures are not part of the datastream: they make the
     * track.
     */
    public static void collectMeasures(MeasureMerger measureMerger, SdkActivity sdkActivity, List<MeasureXML> dest, Collection<? extends SdkSession> sessions) {
        // Keyed by elapsed time, so readings from different sensors and sessions at the same time
        // land on one measure. If dest already holds two measures with the same time, the later
        // one in the list is reused.
        Map<Long, MeasureXML> byTime = new HashMap<>();
        for (MeasureXML measure : dest) {
            byTime.put(measure.getElapsedTime(), measure);
        }
        for (SdkSession session : sessions) {
            // This fixed order sets the merge order at a shared time: session measures first, then
            // heart rate, cadence, power, speed and laps.
            List<SortedMap<Integer, SdkActivityMeasure>> sensorMeasures = new ArrayList<>();
            sensorMeasures.add(session.getSessionsMeasures());
            sensorMeasures.add(session.getSessionsHeartRateMeasures());
            sensorMeasures.add(session.getBikingCadenceMeasures());
            sensorMeasures.add(session.getBikingPowerMeasures());
            sensorMeasures.add(session.getBikingSpeedMeasures());
            sensorMeasures.add(session.getLapMeasures());
            for (SortedMap<Integer, SdkActivityMeasure> measures : sensorMeasures) {
                if (measures == null) {
                    continue;
                }
                for (Map.Entry<Integer, SdkActivityMeasure> entry : measures.entrySet()) {
                    // Null maps, keys and values are skipped, so they never create a measure.
                    if (entry.getKey() == null || entry.getValue() == null) {
                        continue;
                    }
                    long elapsedTime = entry.getKey();
                    MeasureXML measure = byTime.get(elapsedTime);
                    if (measure == null) {
                        measure = new MeasureXML();
                        measure.setElapsedTime(elapsedTime);
                        byTime.put(elapsedTime, measure);
                        dest.add(measure);
                    }
                    measureMerger.merge(measure, entry.getValue());
                }
            }
        }
        // A measure inside a night without a phase of its own (the day's steps of that quarter
        // hour) takes the phase running over it, that of the night's next measure: the night's
        // measures close their phases, and the readers take a measure's phase from the one before.
        for (SdkSession session : sessions) {
            SortedMap<Integer, SdkActivityMeasure> night = session.getSessionsMeasures();
            if (session instanceof SdkSleepSession && night != null && !night.isEmpty()) {
                for (MeasureXML measure : dest) {
                    long time = measure.getElapsedTime();
                    // The strict bounds leave out the night's first and last measures. A measure
                    // sitting on a night key would find itself as the next night measure, and its
                    // mode 0 gives no phase.
                    if (time > night.firstKey() && time < night.lastKey() && measure.getMode() == 0) {
                        // tailMap includes its bound and returns the first night key at or after
                        // the time. With night keys 0, 900 and 1800, a measure at 450 reads the
                        // mode of the measure at 900. If that mode is 3, a value holding "3" is
                        // put first in the measure's values.
                        int phase = byTime.get((long) night.tailMap((int) time).firstKey()).getMode();
                        if (phase > 0) {
                            measure.getValues().add(0, new ValueXML(36, String.valueOf(phase)));
                        }
                    }
                }
            }
        }
    }
}
