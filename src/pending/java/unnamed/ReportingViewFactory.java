/*
 * Declares one factory method that builds a reporting view from report data.
 */
package unnamed;

public interface ReportingViewFactory {

    com.instabug.bug.view.reporting.c createView(ReportData reportData);
}
