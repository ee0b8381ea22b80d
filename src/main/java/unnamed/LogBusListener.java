/*
 * RxJava Consumer of the device SDK's LogEvents that forwards each event to the app Logger with
 * the event's tag and text. The log level is chosen from the event's type. One shared INSTANCE
 * serves everywhere because the class keeps no state.
 */
package unnamed;

import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.utils.logger.LogEvent;

import io.reactivex.functions.Consumer;

/**
 * Writes what the device SDK reports on its log bus (scan, connect, firmware reads) to the app's
 * log, at the level the event carries.
 */
public final class LogBusListener implements Consumer<LogEvent> {
    public static final LogBusListener INSTANCE = new LogBusListener();

    private LogBusListener() {
    }

    @Override
    public void accept(LogEvent event) {
        switch (event.getLogType()) {
            // Errors are written at warning level too, so TYPE_ERROR and TYPE_WARN produce the
            // same output.
            case LogEvent.LogType.TYPE_WARN:
            case LogEvent.LogType.TYPE_ERROR:
                Logger.warning(event.getTag(), event.getTextToLog());
                break;
            case LogEvent.LogType.TYPE_INFO:
                Logger.info(event.getTag(), event.getTextToLog());
                break;
            // Any other type goes to debug.
            default:
                Logger.debug(event.getTag(), event.getTextToLog());
                break;
        }
    }
}
