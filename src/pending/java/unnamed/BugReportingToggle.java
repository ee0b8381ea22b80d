/*
 * Runnable that forwards the flag captured at construction to BugReporting.g, with null first
 * argument.
 */
package unnamed;

import com.instabug.bug.BugReporting;

public final class BugReportingToggle implements Runnable {
    public final boolean enabled;

    public BugReportingToggle(ReportingController beeRcomponent, boolean z) {
        this.enabled = z;
    }

    @Override
    public final void run() {
        BugReporting.g(null, this.enabled);
    }
}
