/*
 * Builds a ReportPayload from either an AnrIncident or a com.instabug.crash.models.a instance.
 */
package unnamed;

public interface CrashReporter {
    ReportPayload createCrashReport(AnrIncident incident);
    ReportPayload createCrashReportFromModel(com.instabug.crash.models.a incident);
}
