/*
 * Process-wide holders for the SDK's internal logger and telemetry, exposed through static
 * getters.
 */
package unnamed;

import com.datadog.android.v2.api.InternalLogger;

public final class SdkLoggers {

	/**
	 * Not final, so getInternalLogger returns whichever logger was assigned most recently.
	 */
	public static InternalLogger internalLogger = new SdkInternalLogger(null, null, 3, null);

	public static final Telemetry telemetry = new Telemetry();

	public static final InternalLogger getInternalLogger() {
		return internalLogger;
	}

	public static final Telemetry getTelemetry() {
		return telemetry;
	}

}
