/*
 * Callback for a pair change that receives two SessionRequest values.
 */
package unnamed;

public interface PairListener {
    void onPairChanged(SessionRequest sessionRequest, SessionRequest sessionRequest2);
}
