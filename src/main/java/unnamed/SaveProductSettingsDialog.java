/*
 * Builds a two-button alert and forwards each answer to the hosting activity, passing this dialog
 * fragment along with it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torrodex.decathlonconnect.R;

/**
 * Asked when the user leaves the product settings with changes: save them to the device, or
 * discard them. The answer goes to the hosting activity, which is the Listener.
 */
public final class SaveProductSettingsDialog extends DialogFragment {

    public interface Listener {
        void onDiscardChanges(DialogFragment dialogFragment);

        void onSaveChanges(DialogFragment dialogFragment);
    }

    /**
     * Looked up on every click rather than stored, so it always follows the current activity.
     * requireActivity throws when the dialog is detached, and the cast fails if the host does not
     * implement Listener.
     */
    public Listener getListener() {
        return (Listener) requireActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No neutral button is set, and dismissing with back or an outside touch calls neither
        // callback.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.home_product_settings_configuration_save_title)
                .setMessage(R.string.home_product_settings_configuration_save_message)
                .setPositiveButton(R.string.home_product_settings_configuration_save, (dialog, which) -> getListener().onSaveChanges(this))
                .setNegativeButton(R.string.home_product_settings_configuration_discard, (dialog, which) -> getListener().onDiscardChanges(this))
                .create();
    }
}
