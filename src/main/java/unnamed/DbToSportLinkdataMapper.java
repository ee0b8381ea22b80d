/*
 * Maps a stored import activity record back to link-data form by delegating to
 * ActivityDatabaseMapper.fromDatabase. Both merge methods of SynchronizationOperationsImpl use its
 * shared INSTANCE as a map step.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

public final class DbToSportLinkdataMapper extends Lambda<IActivityLinkdata> implements Function1<IDatabaseActivityLinkdata, IActivityLinkdata> {
	public static final DbToSportLinkdataMapper INSTANCE = new DbToSportLinkdataMapper();

	public DbToSportLinkdataMapper() {
		super(1);
	}

	@Override
	public final IActivityLinkdata invoke(IDatabaseActivityLinkdata it) {
		return ActivityDatabaseMapper.INSTANCE.fromDatabase(it);
	}
}
