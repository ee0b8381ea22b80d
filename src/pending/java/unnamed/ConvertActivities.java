package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts one device activity into a stream of one list, or into an empty stream when the
 * conversion yields nothing.
 */
public final class ConvertActivities extends sc4<vg5<? extends List<? extends IActivityLinkdata>>> implements py2<SdkActivity, vg5<? extends List<? extends IActivityLinkdata>>> {
	public final ActivityConverter converter;

	public ConvertActivities(ActivityConverter converter) {
		super(1);
		this.converter = converter;
	}

	@Override
	public final vg5<? extends List<IActivityLinkdata>> invoke(SdkActivity sdkActivity) {
		Logger.verbose("SynchronizationOperationsImpl", "convertTrackerActivitiesToPostXml Synchronization tracker success");
		List<SdkActivity> sdkActivities = new ArrayList<>();
		sdkActivities.add(sdkActivity);
		List activities = converter.convertActivities(sdkActivities);
		// The raw CSV data is released right after conversion so memory does not build up across a
		// long fetch.
		sdkActivity.cleanCsvMemory();
		bc5 just;
		if (!activities.isEmpty()) {
			Logger.debug("SynchronizationOperationsImpl", "convertTrackerActivitiesToPostXml finished for " + activities.get(0));
			just = bc5.just(activities);
		} else {
			Logger.debug("SynchronizationOperationsImpl", "convertTrackerActivitiesToPostXml finished and no activities found");
			// An empty stream, not an empty list, so activities that produce nothing add no entry
			// to the collected lists.
			just = fp0.k().V();
		}
		return just;
	}

}
