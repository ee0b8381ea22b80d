/*
 * Persists a user device returned by the firmware update request. checkFirmwareUpdateNeeded
 * creates one for the matching device, and invoke converts the reply to its database form and
 * saves it through the owning synchronizer's databaseDeviceManager.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;

public final class UserDeviceToDbMapper extends Lambda<CompletableSource> implements Function1<UserDevice, CompletableSource> {
	public final SynchronizationOperationsImpl synchronizer;

	public UserDeviceToDbMapper(SynchronizationOperationsImpl synchronizer) {
		super(1);
		this.synchronizer = synchronizer;
	}

	@Override
	public final CompletableSource invoke(UserDevice it) {
		return synchronizer.databaseDeviceManager.savePhysicalDeviceCompletable(LinkdataMapper.INSTANCE.toDatabaseUserDevice(it));
	}
}
