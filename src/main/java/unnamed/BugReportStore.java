/*
 * Declares a report store contract: saving returns a long, removing takes an id string, loading
 * needs a Context, and fields, flush and clear apply store-wide.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface BugReportStore {
    long saveReport(com.instabug.bug.model.a report);
    void removeReport(String reportId);
    List loadReports(Context context);
    void putReportField(String tag, Object value);
    void flush();
    void clearAll();
}
