/*
 * Declares one callback for following a firmware upgrade. The detail arrives as a plain Object, so
 * a receiver has to cast it according to the state it gets.
 */
package unnamed;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

/**
 * Told each firmware upgrade state with its detail: the progress in percent while upgrading, the
 * error message on error, else nothing.
 */
public interface FirmwareUpdateListener {
    void onStateUpdate(FirmwareUpgradeService.FirmwareUpgradeState state, Object stateInfo);
}
