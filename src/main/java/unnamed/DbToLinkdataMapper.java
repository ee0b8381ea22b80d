/*
 * Maps a single stored activity to its LinkData form by delegating to
 * ActivityDatabaseMapper.fromDatabase. It has no state and is shared through INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

public final class DbToLinkdataMapper extends Lambda<IActivityLinkdata> implements Function1<IDatabaseActivityLinkdata, IActivityLinkdata> {
	public static final DbToLinkdataMapper INSTANCE = new DbToLinkdataMapper();

	public DbToLinkdataMapper() {
		super(1);
	}

	@Override
	public final IActivityLinkdata invoke(IDatabaseActivityLinkdata it) {
		// The argument is not null-checked here; it is passed directly to the mapper.
		return ActivityDatabaseMapper.INSTANCE.fromDatabase(it);
	}
}
