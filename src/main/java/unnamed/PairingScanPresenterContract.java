/*
 * Declares only calls from the screen into its presenter; attachView hands over the view that the
 * presenter later drives through PairingScanView.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

/**
 * What the pairing scan screen asks of its presenter: its view, its lifecycle, its back and dismiss
 * presses, and the start of a pairing.
 */
public interface PairingScanPresenterContract {

    void attachView(PairingScanView view);

    void onStop();

    void onDismiss();

    void onBackPressed();

    void onResume();

    void startPairing(ConfigDeviceScanFamily scanFamily, boolean autoConnect, boolean setupUpgrade);
}
