/*
 * Single-method callback that receives the response string of a disconnection.
 */
package dec.geo.sdk.businesslayer;

public interface IBusinessDisconnectionListener {
    void onDisconnected(String response);
}
