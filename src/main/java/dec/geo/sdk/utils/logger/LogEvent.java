package dec.geo.sdk.utils.logger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Carries one log line with its severity and tag, published on RxLogBus and filtered by type.
 */
public class LogEvent {
    int logType;
    String tag;
    String textToLog;

    /**
     * Source retention only: the annotation guides lint on int arguments and is gone at runtime.
     * Values rise with severity, and SdkLog compares the configured level against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD,
            ElementType.LOCAL_VARIABLE})
    public @interface LogType {
        int TYPE_VERBOSE = 0;
        int TYPE_DEBUG = 1;
        int TYPE_INFO = 2;
        int TYPE_WARN = 3;
        int TYPE_ERROR = 4;
        int TYPE_FRAME = 5;
    }

    //region Setters

    /**
     * Set a log for the sdk log event
     * @param tag A tag into your sdk log component
     * @param textToLog the text to log, a line break is appended
     */
    public void setTextToLog(String tag,String textToLog) {
        this.tag = tag;
        // A line break is always added, so a null text becomes "null\n" rather than null.
        this.textToLog = textToLog+"\n";
    }
    //endregion

    //region Getters

    public int getLogType() {
        return logType;
    }

    public String getTag() {
        return tag;
    }

    public String getTextToLog() {
        return textToLog;
    }

    //endregion

    public void setLogType(@LogType int logType) {
        this.logType = logType;
    }
}
