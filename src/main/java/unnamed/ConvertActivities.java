/*
 * Converts one activity read from a device into the stream step used by
 * SynchronizationOperationsImpl.fetchActivitiesFromDevice as an RxJava flatMap. The single input
 * is wrapped in a one-element list for the shared converter. The input's CSV memory is then
 * released, and the converted list is emitted.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.ObservableSource;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;

import java.util.ArrayList;
import java.util.List;

public final class ConvertActivities extends Lambda<ObservableSource<? extends List<? extends IActivityLinkdata>>> implements Function1<SdkActivity, ObservableSource<? extends List<? extends IActivityLinkdata>>> {
	public final ActivityConverter converter;

	public ConvertActivities(ActivityConverter converter) {
		super(1);
		this.converter = converter;
	}

	@Override
	public final ObservableSource<? extends List<IActivityLinkdata>> invoke(SdkActivity sdkActivity) {
		Logger.verbose("SynchronizationOperationsImpl", "convertTrackerActivitiesToPostXml Synchronization tracker success");
		List<SdkActivity> sdkActivities = new ArrayList<>();
		sdkActivities.add(sdkActivity);
		List activities = converter.convertActivities(sdkActivities);
		// Released only after convertActivities has returned, because the converter takes the
		// activity as input; the converted results already sit in activities.
		sdkActivity.cleanCsvMemory();
		Observable just;
		if (!activities.isEmpty()) {
			Logger.debug("SynchronizationOperationsImpl", "convertTrackerActivitiesToPostXml finished for " + activities.get(0));
			just = Observable.just(activities);
		} else {
			Logger.debug("SynchronizationOperationsImpl", "convertTrackerActivitiesToPostXml finished and no activities found");
			// An empty conversion gives an observable that completes without emitting anything, so
			// this activity adds no list to the later toList step.
			just = Completable.complete().toObservable();
		}
		return just;
	}

}
