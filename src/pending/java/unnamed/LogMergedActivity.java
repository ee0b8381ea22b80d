package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

/**
 * Logs each merged activity and completes, so the merge stream ends with a plain completion.
 */
public final class LogMergedActivity extends sc4<lq0> implements py2<IActivityLinkdata, lq0> {
	public static final LogMergedActivity INSTANCE = new LogMergedActivity();

	public LogMergedActivity() {
		super(1);
	}

	@Override
	public final lq0 invoke(IActivityLinkdata it) {
		Logger.verbose("SynchronizationOperationsImpl", "mergeActivitiesInDatabase finished for date : " + it.getStartDateString() + " SportId: " + it.getSportId());
		return fp0.k();
	}
}
