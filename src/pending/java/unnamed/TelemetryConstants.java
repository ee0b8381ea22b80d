/*
 * Declares the client telemetry type at version 1, and an array holding it.
 */
package unnamed;

public final class TelemetryConstants {

    public static final VersionInfo CLIENT_TELEMETRY_TYPE = new VersionInfo("CLIENT_TELEMETRY", 1L);
    public static final VersionInfo TELEMETRY_TYPES[] = new VersionInfo[]{CLIENT_TELEMETRY_TYPE};

}
