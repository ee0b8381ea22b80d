package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;

/**
 * Writes the user device returned by the server into the local database, replacing the stored
 * copy.
 */
public final class UserDeviceToDbMapper extends sc4<lq0> implements py2<UserDevice, lq0> {
	public final SynchronizationOperationsImpl synchronizer;

	public UserDeviceToDbMapper(SynchronizationOperationsImpl synchronizer) {
		super(1);
		this.synchronizer = synchronizer;
	}

	@Override
	public final lq0 invoke(UserDevice it) {
		return synchronizer.databaseDeviceManager.updateUserDevice(LinkdataMapper.Companion.toDatabaseUserDevice(it));
	}
}
