/*
 * Serves as the base for activity objects. It holds the shared session and frame containers and
 * two StringBuilders that collect a CSV body and CSV header lines. Appends and inserts happen only
 * while SdkConfig reports monitoring enabled, and both builders keep growing until cleanCsvMemory
 * empties them. Most accessors throw NoSuchMethodError by default, so only the ones a subclass
 * overrides can be called on it; the rest fail at runtime.
 */
package dec.geo.sdk.businesslayer.data.sdkactivities;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkGeneralSession;
import dec.geo.sdk.businesslayer.data.SdkIdleSession;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSleepSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeader;
import dec.geo.sdk.utils.CSVGeneratorUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.SortedMap;

import unnamed.SdkConfig;

public abstract class SdkActivity
implements SdkActivityCommonInterface
{
    /**
     * SdkActivityBC100 passes this as the relInt argument of generateCsvString for every data row
     * it writes.
     */
    public static int DUMB_EMPTY_VALUE = -2;

    private static final String TAG = "SdkActivity";

    /** Sdk header **/
    protected SdkHeader sdkHeader = null;

    /** The flow of frames **/
    protected LinkedList<ResponseFrame> frameFlow = new LinkedList<ResponseFrame>();

    /** The sessions **/
    protected HashMap<Integer, SdkSession> hmSessions = new HashMap<Integer, SdkSession>();

    /** The General Session **/
    protected SortedMap<Integer, SdkGeneralSession> smGeneralSessions;
    /** The Idle Session **/
    protected SortedMap<Integer, SdkIdleSession> smIdleSessions;
    /** The Sleep Session **/
    protected SortedMap<Integer, SdkSleepSession> smSleepSessions;
    /** The Sport Session **/
    protected SortedMap<Integer, SdkSportSession> smSportSessions;

    /** The Csv String representation **/
    private StringBuilder csvString = new StringBuilder();
    /** The Csv String header representation **/
    private StringBuilder csvStringHeader = new StringBuilder();


    /**
     * setLength(0) empties both builders but keeps their allocated capacity. Call it after the CSV
     * has been written, so that the next parse does not write the old rows again.
     */
    public void cleanCsvMemory(){
        csvString.setLength(0);
        csvStringHeader.setLength(0);
    }

    /**
     * When monitoring is off, the row is dropped rather than queued, so the builder stays empty
     * and a later write has no body.
     */
    public void generateCsvString(String activityHash, int activityId, String sessionString, ConfigResponseFrameIdentifier rfi, SdkActivityMeasure sdkActivityMeasure, int stopWatch, int relInt){
        if (SdkConfig.isMonitoringEnabled()) {
            csvString.append(CSVGeneratorUtils.generateCsvString(activityHash, activityId, sessionString, rfi, sdkActivityMeasure, stopWatch, relInt));
        }
    }

    /**
     * Each header line ends with a newline, so headers added one after another stack as separate
     * CSV lines ahead of the body.
     */
    public void generateCsvStringHeader(String header){
        if (SdkConfig.isMonitoringEnabled()) {
            csvStringHeader.append(header);
            csvStringHeader.append("\n");
        }
    }

    /**
     * The default throws an unchecked Error instead of returning null. A caller must know the
     * concrete subclass supports this getter; SdkActivityBC100 overrides it and the other date
     * getters.
     */
    public Integer getActivityDay() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public Integer getActivityHour() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }


    public Integer getActivityMinutes() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }


    public Integer getActivityMonth() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public Integer getActivitySeconds() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public Integer getActivityStepObjective() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public Integer getActivityTotalSteps() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public Integer getActivityYear() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Subclasses must still implement this deprecated getter; SdkActivityBC100 returns 0.
     */
    @Deprecated
    public abstract Integer getActivityNumberOfRecords();

    public String getCsvString() {
        return csvString.toString();
    }

    /**
     * Returns the live builder, not a string, so anything a caller appends to it ends up in the
     * header text written later.
     */
    public StringBuilder getCsvStringHeader() {
        return csvStringHeader;
    }

    public abstract Date getDate();

    /**
     * Get Generic Sport header
     * @return null if it doesn't exists, else an object
     */
    @Override
    public GenericSportHeader getGenericSportHeader() {
        // The base reports no generic sport header; subclasses that store one override this.
        return null;
    }

    public SortedMap<Integer, SdkGeneralSession> getGeneralSessions() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public SdkHeader getHeader() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public SortedMap<Integer, SdkIdleSession> getIdleSessions() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public Integer getNumberOfHeaders() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public Integer getResponseFrameID() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public abstract SdkSession getSession(Integer stopwatch);

    public SortedMap<Integer, SdkSleepSession> getSleepSessions() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public SortedMap<Integer, SdkSportSession> getSportSessions() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    public Integer getTotalKCal() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Static methods cannot be overridden, so calling this through SdkActivity always throws,
     * whatever the runtime subclass is.
     */
    public static HashMap<Integer, SdkHeader> getHeaders() throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * StringBuilder.insert needs 0 <= inx <= current length, or it throws
     * StringIndexOutOfBoundsException. Repeated inserts at 0 put the last inserted text first,
     * which SdkActivityBC100.toCSV relies on.
     */
    public void insertCsvString(int inx, String text){
        // Add it to the CSV string representation
        if (SdkConfig.isMonitoringEnabled()) {
            csvString.insert(inx, text);
        }
    }

    public boolean isDailyActivity(){
        // True only when the subclass returns a non-null daily header; SdkActivityBC100 always
        // returns null, so it is never daily.
        return getDailyHeader() != null;
    }

    /**
     * Set end of activity
     * @param stopwatch
     */
    public abstract void setEndOfActivityTime(Integer stopwatch);

    /**
     * The setters store the map reference given, without copying, so later changes to that map are
     * visible through this object.
     */
    public void setGeneralSessions(SortedMap<Integer, SdkGeneralSession> smGeneralSessions) {
        this.smGeneralSessions = smGeneralSessions;
    }

    public void setIdleSessions(SortedMap<Integer, SdkIdleSession> smIdleSessions) {
        this.smIdleSessions = smIdleSessions;
    }

    public void setSleepSessions(SortedMap<Integer, SdkSleepSession> smSleepSessions) {
        this.smSleepSessions = smSleepSessions;
    }

    public void setSportSessions(SortedMap<Integer, SdkSportSession> smSportSessions) {
        this.smSportSessions = smSportSessions;
    }

    public abstract void toCSV();

    @Override
    public abstract String toString();
}
