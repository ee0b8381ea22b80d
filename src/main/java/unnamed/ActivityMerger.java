/*
 * Merges activity data read from a tracker with the version already held for the same activity
 * into one activity with combined measures, summary and header. mergeAsync wraps doMergeAsync in a
 * Single. doMergeAsync resolves the user's device to a ConfigDeviceModel and passes it to
 * mergeActivities. The model picks how measures are converted before merging (selectMeasures) and
 * converted back afterwards (finalizeMeasures), so both switches must list the same models.
 * mergeMeasures keys measures by elapsed time, lets tracker values override stored ones, and
 * returns a sorted list. mergeActivities uses that list for both the datastream and the summary.
 */
package unnamed;

import android.util.LongSparseArray;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import android.content.Context;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.HeaderXML;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;
import com.torrodex.decathlonconnect.data.network.linkdata.factory.IActivityLinkdataFactory;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class ActivityMerger
{
    public static final String TAG = "t5";

    /**
     * Nothing runs until subscription, and no scheduler is set here, so the device lookup and
     * merge run on the subscribing thread. An exception thrown inside doMergeAsync reaches the
     * subscriber through onError, which Single.create provides.
     */
    public static Single<IActivityLinkdata> mergeAsync(final Context context, final DatabaseDeviceManager databaseDeviceManager, final String userId, final IActivityLinkdata trackerLinkdata, final IActivityLinkdata dbLinkdata, final UserMeasures userMeasures)
    {
        return Single.create(emitter -> doMergeAsync(databaseDeviceManager, userId, trackerLinkdata, context, dbLinkdata, userMeasures, emitter));
    }

    public static void doMergeAsync(final DatabaseDeviceManager databaseDeviceManager, final String userId, final IActivityLinkdata trackerActivity, final Context context, final IActivityLinkdata linkdataOrDb, final UserMeasures userMeasures, final SingleEmitter<IActivityLinkdata> emitter) throws Exception
    {
        // Each physical device registered for userId is mapped to a UserDevice, so the tracker
        // activity can pick the one it matches.
        final List<UserDevice> list = databaseDeviceManager.getPhysicalDevices(userId).stream().map(LinkdataMapper.INSTANCE::toUserDevice).collect(Collectors.toList());
        final UserDevice pickSupportedDevice = trackerActivity.getUserDevice(list);
        // When the tracker matches none of the devices, fromModel receives null, and whatever it
        // returns still drives the switches in selectMeasures and finalizeMeasures.
        final ConfigDeviceModel deviceModel = ConfigDeviceModel.fromModel(context, (pickSupportedDevice != null) ? pickSupportedDevice.getModel() : null);
        emitter.onSuccess(mergeActivities(deviceModel, trackerActivity, linkdataOrDb, userMeasures));
    }

    /**
     * With no stored activity, the tracker activity is returned as is. Otherwise a new PENDING
     * activity is built from the merged measures, a summary drawn from both activities plus those
     * measures, the tracker's header with its duration replaced, and the stored activity's id.
     */
    public static IActivityLinkdata mergeActivities(final ConfigDeviceModel deviceModel, final IActivityLinkdata trackerActivity, final IActivityLinkdata dbActivity, final UserMeasures userMeasures)
    {
        Logger.verbose("t5", "-> Merge Tracker Size : " + trackerActivity.getDatastream().size());
        if (dbActivity != null) {
            Logger.verbose("t5", "-> Merge LinkDataOrDB Size : " + dbActivity.getDatastream().size());
            final IActivityLinkdata linkdataActivity = IActivityLinkdataFactory.create(IActivityLinkdata.Status.PENDING);
            final List<MeasureXML> mergeMeasures = mergeMeasures(deviceModel, trackerActivity.getDatastream(), dbActivity.getDatastream());
            linkdataActivity.setDatastream(mergeMeasures);
            ActivityXMLMethods.sortActivityMeasures(mergeMeasures);
            final List<ValueXML> summarize = ActivitySummaryMapper.mergeLinkdata(deviceModel, trackerActivity, dbActivity, mergeMeasures);
            linkdataActivity.setDataSummary(summarize);
            final HeaderXML header = trackerActivity.getHeader();
            // The duration is taken from the merged summary rather than from the tracker, so it
            // reflects both sources; with no matching summary entry it becomes 0.
            header.setDuration(extractDuration(summarize));
            linkdataActivity.setHeader(header);
            dbActivity.getId();
            linkdataActivity.setId(dbActivity.getId());
            // The database id is the decimal string of the stored activity's start date getTime(),
            // so two activities with the same start share this id.
            linkdataActivity.setDatabaseId(String.valueOf(dbActivity.getStartDate().getTime()));
            Logger.verbose("t5", "-> Merge Output Size : " + linkdataActivity.getDatastream().size());
            return linkdataActivity;
        }
        Logger.verbose("t5", "-> Return TrackerActivity");
        return trackerActivity;
    }

    /**
     * Returns the value of the first summary entry with id 24, parsed as a float and rounded, so
     * "93.6" gives 94. An empty list or no such entry gives 0, and a non-numeric value throws
     * NumberFormatException.
     */
    public static int extractDuration(final List<ValueXML> list) {
        for (final ValueXML valueXML : list) {
            if (valueXML.getId() == 24) {
                return Math.round(Float.parseFloat(valueXML.getValue()));
            }
        }
        return 0;
    }

    /**
     * Each tracker measure is merged into the stored one at the same elapsed time when they
     * differ, added when no stored one exists, or counted as identical. Elapsed time is the only
     * matching key, so two stored measures with the same time keep only the later one.
     */
    public static List<MeasureXML> mergeMeasures(final ConfigDeviceModel deviceModel, final List<MeasureXML> trackerMeasures, final List<MeasureXML> storedMeasures) {
        final List<MeasureXML> mergedMeasures = new ArrayList<MeasureXML>();
        final List<MeasureXML> storedDeltas = selectMeasures(deviceModel, storedMeasures);
        final List<MeasureXML> trackerDeltas = selectMeasures(deviceModel, trackerMeasures);
        // LongSparseArray keeps its keys in ascending order, and a put on an existing key replaces
        // the earlier measure.
        final LongSparseArray<MeasureXML> timeIndexedTrack = new LongSparseArray<MeasureXML>();
        final Iterator<MeasureXML> iterator = storedDeltas.iterator();
        int newCount = 0;
        int updatedCount = 0;
        int identicalCount = 0;
        while (iterator.hasNext()) {
            final MeasureXML storedDelta = iterator.next();
            timeIndexedTrack.put(storedDelta.getElapsedTime(), storedDelta);
        }
        for (final MeasureXML trackerMeasure : trackerDeltas) {
            final MeasureXML storedMeasure = timeIndexedTrack.get(trackerMeasure.getElapsedTime());
            // A differing stored measure is changed in place, so the result keeps the stored
            // object with combined values.
            if (storedMeasure != null && !trackerMeasure.equals(storedMeasure)) {
                ++updatedCount;
                Logger.debug("t5", "-------------------------");
                Logger.debug("t5", "Updating existing measure");
                Logger.debug("t5", "-------------------------");
                Logger.debug("t5", "Existing : " + storedMeasure);
                Logger.debug("t5", "Tracker  : " + trackerMeasure);
                // Values are keyed by id, stored first and tracker second, so the tracker wins on
                // shared ids: stored {1:a, 2:b} and tracker {2:c, 3:d} give {1:a, 2:c, 3:d}. The
                // resulting order comes from HashMap and is unspecified.
                final HashMap<Integer, ValueXML> valuesById = new HashMap<Integer, ValueXML>();
                final Iterator<ValueXML> storedValues = storedMeasure.getValues().iterator();
                while (storedValues.hasNext()) {
                    final ValueXML storedValue = storedValues.next();
                    valuesById.put(storedValue.getId(), storedValue);
                }
                final Iterator<ValueXML> trackerValues = trackerMeasure.getValues().iterator();
                while (trackerValues.hasNext()) {
                    final ValueXML trackerValue = trackerValues.next();
                    valuesById.put(trackerValue.getId(), trackerValue);
                }
                storedMeasure.setValues(new ArrayList<ValueXML>(valuesById.values()));
                Logger.debug("t5", "Merged   : " + storedMeasure);
                Logger.debug("t5", "-----------------------------");
            }
            else {
                // Reached when no stored measure exists at this time, or when one exists and
                // equals the tracker's. A null storedMeasure counts as new because equals(null) is
                // false.
                if (!trackerMeasure.equals(storedMeasure)) {
                    ++newCount;
                    Logger.debug("t5", "-----------------------------");
                    Logger.debug("t5", "New measure at timestamp : " + trackerMeasure.getElapsedTime());
                    Logger.debug("t5", "" + trackerMeasure);
                    // Indexing the new measure means a later tracker measure with the same elapsed
                    // time finds it as its stored counterpart and is merged into it.
                    timeIndexedTrack.put(trackerMeasure.getElapsedTime(), trackerMeasure);
                    continue;
                }
                ++identicalCount;
                Logger.debug("t5", "-----------------------------------------------------");
                Logger.debug("t5", "Measure from tracker is identical to previous measure");
                Logger.debug("t5", "-----------------------------------------------------");
                Logger.debug("t5", "Existing : " + storedMeasure);
                Logger.debug("t5", "Tracker  : " + trackerMeasure);
            }
        }
        Logger.debug("t5", "Number of updated measures = " + updatedCount);
        Logger.debug("t5", "Number of identical measures = " + identicalCount);
        Logger.debug("t5", "Number pf new measures = " + newCount);
        for (int j = 0; j < timeIndexedTrack.size(); ++j) {
            final Object value = timeIndexedTrack.get(timeIndexedTrack.keyAt(j));
            mergedMeasures.add((MeasureXML)value);
        }
        Collections.sort(mergedMeasures, new MeasureComparator());
        finalizeMeasures(deviceModel, mergedMeasures);
        return mergedMeasures;
    }

    /**
     * Reverses the conversion made by selectMeasures: accumulateTotals(list, false, true) for the
     * four ONMOVE models and accumulate for all others. A null model throws NullPointerException
     * at the switch.
     */
    public static void finalizeMeasures(final ConfigDeviceModel model, final List<MeasureXML> list) {
        switch (model) {
            case ONMOVE200:
            case ONMOVE220:
            case ONMOVE500:
            case ONMOVE900: {
                MeasureHelper.accumulateTotals(list, false, true);
                break;
            }
            default: {
                MeasureHelper.accumulate(list);
                break;
            }
        }
    }

    /**
     * The four ONMOVE models use computeDeltas(measures, true, false) and every other model uses
     * toDeltas. Both inputs of one merge go through the same branch before being keyed by elapsed
     * time.
     */
    public static List<MeasureXML> selectMeasures(final ConfigDeviceModel model, final List<MeasureXML> measures) {
        List<MeasureXML> deltas;
        switch (model) {
            case ONMOVE200:
            case ONMOVE220:
            case ONMOVE500:
            case ONMOVE900: {
                deltas = MeasureHelper.computeDeltas(measures, true, false);
                break;
            }
            default: {
                deltas = MeasureHelper.toDeltas(measures);
                break;
            }
        }
        return deltas;
    }
}
