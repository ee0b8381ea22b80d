/*
 * One call turns a device model into an InstructionFragment: the model's scan family picks the
 * tutorial, whose fragment is built only to lend its arguments Bundle. A null deviceModel throws
 * NullPointerException at getScanFamily.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.screens.generic.tutorialfragment.InstructionFragment;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialFragmentFactory;

/**
 * Builds the instructions the pairing scan screen shows for a device model: the picture, video and
 * message the pairing tutorial gives the model's product family.
 */
public final class InstructionFragmentFactory {

    /**
     * The instructions of the family that scans for the model's device type, or null when no family
     * does (the model can't be paired from the scan screen).
     */
    public InstructionFragment create(Context context, ConfigDeviceModel deviceModel) {
        ConfigDeviceScanFamily family = deviceModel.getScanFamily();
        if (family == null) {
            return null;
        }
        InstructionFragment fragment = new InstructionFragment();
        // The tutorial fragment itself is dropped; only its arguments Bundle moves onto the new
        // fragment.
        fragment.setArguments(PairingTutorialFragmentFactory.companion.createFragment(context, family).getArguments());
        return fragment;
    }
}
