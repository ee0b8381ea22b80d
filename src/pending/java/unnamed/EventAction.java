/*
 * A callback that receives a report state, its data and an error callback.
 */
package unnamed;

public interface EventAction {

    void accept(ReportState state, ReportData reportData, ErrorCallback errorCallback);
}
