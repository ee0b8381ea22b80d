/*
 * Final step of mergeActivitiesInDatabase: logs the start date and sport id of each merged
 * activity and completes at once. flatMapCompletable therefore turns the stream of merged
 * activities into one Completable that finishes when all merges are done.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Completable;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

public final class LogMergedActivity extends Lambda<CompletableSource> implements Function1<IActivityLinkdata, CompletableSource> {
	public static final LogMergedActivity INSTANCE = new LogMergedActivity();

	public LogMergedActivity() {
		super(1);
	}

	@Override
	public final CompletableSource invoke(IActivityLinkdata it) {
		Logger.verbose("SynchronizationOperationsImpl", "mergeActivitiesInDatabase finished for date : " + it.getStartDateString() + " SportId: " + it.getSportId());
		return Completable.complete();
	}
}
