/*
 * Immutable value for one row of the pairing product list; PairingItemViewHolder.bind reads family
 * and pairingImpossible to draw it.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

/**
 * A product family offered on the pairing product list, with whether it can't be paired now and
 * its position in the configured order.
 */
public final class PairingItem {
    public final ConfigDeviceScanFamily family;
    public final boolean pairingImpossible;
    public final int index;

    public PairingItem(ConfigDeviceScanFamily family, boolean pairingImpossible, int index) {
        this.family = family;
        this.pairingImpossible = pairingImpossible;
        this.index = index;
    }

    /**
     * Returns the same value as the public index field.
     */
    public int getIndex() {
        return index;
    }
}
