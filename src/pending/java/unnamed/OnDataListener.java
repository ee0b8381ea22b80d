/*
 * Callback that receives one AnrIncident per onData call.
 */
package unnamed;

public interface OnDataListener {
    void onData(AnrIncident incident);
}
