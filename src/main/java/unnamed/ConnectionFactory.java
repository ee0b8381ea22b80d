/*
 * Builds a ChainOperationsProcessor from seven collaborators after checking that none is null.
 * Each call returns a new processor, and the factory keeps no state of its own.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

public final class ConnectionFactory {

    public final ChainOperationsProcessor createConnection(Context context, NotificationScheduler bluetoothStateCentralizer, LinkdataRepository linkdataRequestsManager, FirmwareUpgradeManager firmwareUpgradeManager, DatabaseDeviceManager databaseDeviceManager, GeonauteSdkManager sdkManager, AccountProvider preferencesAccountManager) {
        // Each check throws at once and names the parameter, so a null from a Java caller fails
        // here and not later inside the processor.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        Intrinsics.checkNotNullParameter(linkdataRequestsManager, "linkdataRequestsManager");
        Intrinsics.checkNotNullParameter(firmwareUpgradeManager, "firmwareUpgradeManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        Intrinsics.checkNotNullParameter(sdkManager, "sdkManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        // The arguments reach the constructor in the same order they were received.
        return new ChainOperationsProcessor(context, bluetoothStateCentralizer, linkdataRequestsManager, firmwareUpgradeManager, databaseDeviceManager, sdkManager, preferencesAccountManager);
    }
}
