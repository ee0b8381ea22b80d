/*
 * Storage contract for reports: open and close, lookup by time or age, deletion by id, clearing,
 * expiry and flushing.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReportStorage {
    Map getReportsByTime(long currentTime);

    void clearAll();

    void deleteReport(int reportId);

    void open();

    void close();

    void flush();

    void clearExpired();

    List getReportsList(long maxAgeTime);
}
