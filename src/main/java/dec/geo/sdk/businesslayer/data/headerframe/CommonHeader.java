/*
 * Holds the summary header of one recorded activity: frame and activity ids, totals, averages,
 * maxima and a start date and time. Values arrive one at a time through setCommonValue, keyed by
 * ConfigPayloadIdentifier, or all at once from a Date through setDate. The date, count and kcal
 * setters keep the first non-null value they receive, so whichever source writes first wins. The
 * stored fields are read back as a Calendar-built Date, as seconds since midnight, as a map keyed
 * by identifier names, and, when monitoring is on, as a device-specific CSV line from toString.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.HeaderIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import unnamed.SdkConfig;

//Common header
public class CommonHeader extends SdkActivityMeasure implements HeaderIdentifier {

    /**
     * Both ids start null, and toString writes SdkActivity.DUMB_EMPTY_VALUE in their place until
     * they are set.
     */
    private Integer activityID = null;
    private Integer responseFrameID = null;
    private static final String TAG = "CommonHeader";
    /**
     * Only passed through to the CSV writers in toString; it is never parsed here.
     */
    private String responseFrameString;
    /**
     * Duration, distance, active time, speed and heart-rate fields are overwritten on each set,
     * with no unit conversion in this class.
     */
    private Integer totalDuration;
    private Integer totalDistance;
    private Integer totalActiveTime = null;
    /**
     * Write-once like the date fields: once this is non-null, setTotalKCal ignores later values.
     */
    private Integer totalKCal;
    /**
     * getNumberOfpoints reports 0 while this is null, but toString and getMapValues read the field
     * directly and see the null.
     */
    private Integer numberOfpoints = null;
    private Integer numberOfHeaders = null;
    private Integer avgSpeed;
    private Integer maxSpeed;
    private Integer avgHR;
    private Integer maxHR;
    /**
     * May hold a full year from setDate, such as 2023, or whatever value the device sent; getDate
     * adds 2000 below 100 and getMapValues subtracts 2000 above 255.
     */
    private Integer year;
    /**
     * Stored 1-based (January = 1), unlike Calendar.MONTH.
     */
    private Integer month;
    private Integer day;
    private Integer hour;
    private Integer minutes;
    /**
     * Set only by setDate; it stays null when the date arrives as separate fields through
     * setCommonValue.
     */
    private Date rawDate;

    public Date getRawDate() {
        return rawDate;
    }

    /**
     * May stay null: getDate and getStartTimeInSeconds count it as 0, while getStopWatch and
     * isDailyActivity need it set.
     */
    private Integer seconds;


    /**
     * Goes through the int overload, so the activity type is derived from the frame id at
     * construction.
     */
    public CommonHeader(int responseFrameID) {
        setResponseFrameID(responseFrameID);
    }

    /**
     * Leaves every field null; the activity type stays unset until a frame id arrives through
     * setCommonValue or setActivityType is called.
     */
    public CommonHeader() {
    }

    //set by ConfigPayloadIdentifier
    @Override
    public void setCommonValue(ConfigPayloadIdentifier configPayloadIdentifier, Object value) {
        Long intValue;

        // Integer values are widened to Long; any other non-null type fails the Long cast with a
        // ClassCastException.
        if (value instanceof Integer) {
            intValue = ((Integer) value).longValue();
        } else {
            intValue = (Long) value;
        }

        // Each case logs the value and forwards it to its setter, narrowed back to int; a Long
        // outside int range wraps under intValue().
        switch (configPayloadIdentifier) {
            case MONTH: {
                SdkLog.d(TAG, "MONTH : " + intValue.toString());
                setMonth(intValue.intValue());
                break;
            }
            case TOTAL_ACTIVE_TIME: {
                SdkLog.d(TAG, "TOTAL_ACTIVE_TIME : " + intValue.toString());
                setTotalActiveTime(intValue.intValue());
                break;
            }
            case TOTAL_NUMBER_OF_HEADERS: {
                SdkLog.d(TAG, "TOTAL_NUMBER_OF_HEADERS : " + intValue.toString());
                setNumberOfHeaders(intValue.intValue());
                break;
            }
            case TOTAL_NUMBER_OF_POINTS: {
                SdkLog.d(TAG, "TOTAL_NUMBER_OF_POINTS : " + intValue.toString());
                setNumberOfpoints(intValue.intValue());
                break;
            }
            case TOTAL_DISTANCE: {
                SdkLog.d(TAG, "TOTAL_DISTANCE : " + intValue.toString());
                setTotalDistance(intValue.intValue());
                break;
            }
            case TOTAL_DURATION: {
                SdkLog.d(TAG, "TOTAL_DURATION : " + intValue.toString());
                setTotalDuration(intValue.intValue());
                break;
            }
            case TOTAL_KCAL: {
                SdkLog.d(TAG, "TOTAL_KCAL : " + intValue.toString());
                setTotalKCal(intValue.intValue());
                break;
            }
            // Only logged; nothing is stored for this identifier.
            case TRANSFER_STATUS: {
                SdkLog.i(TAG, "Transfer status (if 13, that's fine) : " + intValue.toString());
                break;
            }
            case AVERAGE_HR: {
                SdkLog.d(TAG, "AVERAGE_HR : " + intValue.toString());
                setAvgHR(intValue.intValue());
                break;
            }
            case AVERAGE_SPEED: {
                SdkLog.d(TAG, "AVERAGE_SPEED : " + intValue.toString());
                setAvgSpeed(intValue.intValue());
                break;
            }
            case MAXIMUM_HR: {
                SdkLog.d(TAG, "MAXIMUM_HR : " + intValue.toString());
                setMaxHR(intValue.intValue());
                break;
            }
            case MAXIMUM_SPEED: {
                SdkLog.d(TAG, "MAXIMUM_SPEED : " + intValue.toString());
                setMaxSpeed(intValue.intValue());
                break;
            }
            case YEAR: {
                SdkLog.d(TAG, "YEAR : " + intValue.toString());
                setYear(intValue.intValue());
                break;
            }
            case DAY: {
                SdkLog.d(TAG, "DAY : " + intValue.toString());
                setDay(intValue.intValue());
                break;
            }
            case HOUR: {
                SdkLog.d(TAG, "HOUR : " + intValue.toString());
                setHour(intValue.intValue());
                break;
            }
            case MINUTES: {
                SdkLog.d(TAG, "MINUTES : " + intValue.toString());
                setMinutes(intValue.intValue());
                break;
            }
            case SECONDS: {
                SdkLog.d(TAG, "SECONDS : " + intValue.toString());
                setSeconds(intValue.intValue());
                break;
            }
            case ACTIVITY_ID: {
                SdkLog.d(TAG, "ACTIVITY_ID : " + intValue.toString());
                setActivityID(intValue.intValue());
                break;
            }
            // intValue() yields a primitive int, so the int overload of setResponseFrameID is
            // chosen, which also sets the activity type.
            case FRAME_ID: {
                SdkLog.d(TAG, "FRAME_ID : " + intValue.toString());
                setResponseFrameID(intValue.intValue());
                break;
            }
            // Logged and dropped.
            case RESERVED: {
                SdkLog.d(TAG, "RESERVED : " + intValue.toString());
                break;
            }
            // Identifiers without a case here are logged as errors and ignored; no exception is
            // thrown.
            default:
                SdkLog.e(TAG, "Unknown payload : " + configPayloadIdentifier.name() + " : " + intValue.toString());
        }
    }

    @Override
    public void setValue(ConfigPayloadIdentifier configPayloadIdentifier, Object value) {
    }


    @Override
    public Integer getActivityID() {
        return activityID;
    }

    @Override
    public SdkActivityType getActivityType() {
        // activityType is the inherited field written by setActivityType.
        return activityType;
    }

    public Integer getAvgHR() {
        return avgHR;
    }

    public Integer getAvgSpeed() {
        return avgSpeed;
    }

    public Integer getDay() {
        return day;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMaxHR() {
        return maxHR;
    }

    public Integer getMaxSpeed() {
        return maxSpeed;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getNumberOfHeaders() {
        return numberOfHeaders;
    }

    /**
     * Returns 0 before any count is set, where the other getters return null.
     */
    public Integer getNumberOfpoints() {
        if (numberOfpoints == null) {
            return 0;
        } else {
            return numberOfpoints;
        }
    }

    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public Integer getTotalActiveTime() {
        return totalActiveTime;
    }

    public Integer getTotalDistance() {
        return totalDistance;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public Integer getTotalKCal() {
        return totalKCal;
    }

    public Integer getYear() {
        return year;
    }

    /**
     * Seconds since midnight from the stored clock fields, e.g. 13:05:30 gives 13*3600 + 5*60 + 30
     * = 47130. hour and minutes are unboxed, so they must be set; a missing seconds value counts
     * as 0.
     */
    public int getStartTimeInSeconds() {
        int seconds = 0;
        seconds += hour * 3600;
        seconds += minutes * 60;
        if (this.seconds != null) seconds += this.seconds;
        return seconds;
    }


    public void setActivityID(Integer activityID) {
        this.activityID = activityID;
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setAvgHR(Integer avgHR) {
        this.avgHR = avgHR;
    }

    public void setAvgSpeed(Integer avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    /**
     * Write-once: a later call, including one from setDate, does not replace a day that is already
     * set.
     */
    public void setDay(Integer day) {
        if (this.day == null) this.day = day;
    }


    public void setHour(Integer hour) {
        if (this.hour == null) this.hour = hour;
    }

    public void setMaxHR(Integer maxHR) {
        this.maxHR = maxHR;
    }

    public void setMaxSpeed(Integer maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMinutes(Integer minutes) {
        if (this.minutes == null) this.minutes = minutes;
    }

    public void setMonth(Integer month) {
        if (this.month == null) this.month = month;
    }

    /**
     * rawDate is always replaced, but the split fields are write-once, so a field already set
     * through setCommonValue keeps its value and can disagree with rawDate. Calendar months are
     * 0-based, hence the +1.
     */
    public void setDate(Date date) {
        rawDate = date;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        setYear(cal.get(Calendar.YEAR));
        setMonth(cal.get(Calendar.MONTH) + 1);
        setDay(cal.get(Calendar.DAY_OF_MONTH));
        setHour(cal.get(Calendar.HOUR_OF_DAY));
        setMinutes(cal.get(Calendar.MINUTE));
        setSeconds(cal.get(Calendar.SECOND));
    }

    /**
     * Write-once, like the date fields.
     */
    public void setNumberOfHeaders(Integer numberOfHeaders) {
        if (this.numberOfHeaders == null) this.numberOfHeaders = numberOfHeaders;
    }

    public void setNumberOfpoints(Integer numberOfpoints) {
        if (this.numberOfpoints == null) this.numberOfpoints = numberOfpoints;
    }

    /**
     * Stores the id only; unlike the int overload, it leaves the activity type untouched.
     */
    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        this.responseFrameID = responseFrameID;
    }

    // Sets the frame id and derives the activity type from it
    public void setResponseFrameID(int responseFrameID) {
        // The activity type comes from the frame id through getSdkActivityTypeById, so the two are
        // set together.
        this.responseFrameID = responseFrameID;
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    public void setResponseFrameString(String responseFrameString) {
        this.responseFrameString = responseFrameString;
    }

    public void setSeconds(Integer seconds) {
        if (this.seconds == null) this.seconds = seconds;
    }

    /**
     * Unlike the date and count setters, these totals overwrite the previous value on every call.
     */
    public void setTotalActiveTime(Integer totalActiveTime) {
        this.totalActiveTime = totalActiveTime;
    }

    public void setTotalDistance(Integer totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * Write-once, unlike the other totals.
     */
    public void setTotalKCal(Integer totalKCal) {
        if (this.totalKCal == null) {
            this.totalKCal = totalKCal;
        }

    }

    public void setYear(Integer year) {
        if (this.year == null) this.year = year;
    }

    @Override
    public String toString() {

        // With monitoring off, no CSV is built and the result is an empty string.
        if (!SdkConfig.isMonitoringEnabled()) return "";
        String monitoringString = null;
        // The device type picks the CSV column layout, and every nullable field is replaced with
        // SdkActivity.DUMB_EMPTY_VALUE so the writers receive no nulls.
        switch (BuisinessDevice.getSdkDeviceType()) {
            case ONMOVE200:
            case ONMOVE220:
            case ONMOVE500: {
                monitoringString = CSVUtils.writeCommonHeaderOnMove200(
                                responseFrameString,
                                this.responseFrameID == null ? SdkActivity.DUMB_EMPTY_VALUE : this.responseFrameID,
                                this.totalDistance == null ? SdkActivity.DUMB_EMPTY_VALUE : this.totalDistance,
                                this.totalDuration == null ? SdkActivity.DUMB_EMPTY_VALUE : this.totalDuration,
                                this.avgSpeed == null ? SdkActivity.DUMB_EMPTY_VALUE : this.avgSpeed,
                                this.maxSpeed == null ? SdkActivity.DUMB_EMPTY_VALUE : this.maxSpeed,
                                this.totalKCal == null ? SdkActivity.DUMB_EMPTY_VALUE : this.totalKCal,
                                this.avgHR == null ? SdkActivity.DUMB_EMPTY_VALUE : this.avgHR,
                                this.maxHR == null ? SdkActivity.DUMB_EMPTY_VALUE : this.maxHR,
                                this.year == null ? SdkActivity.DUMB_EMPTY_VALUE : this.year,
                                this.month == null ? SdkActivity.DUMB_EMPTY_VALUE : this.month,
                                this.day == null ? SdkActivity.DUMB_EMPTY_VALUE : this.day,
                                this.hour == null ? SdkActivity.DUMB_EMPTY_VALUE : this.hour,
                                this.minutes == null ? SdkActivity.DUMB_EMPTY_VALUE : this.minutes,
                                this.activityID == null ? SdkActivity.DUMB_EMPTY_VALUE : this.activityID

                        );
                break;
            }
            // This layout carries totalActiveTime and seconds but no distance, speed or heart
            // rate.
            case KIPRUN500:
            case KIPRUN550: {
                monitoringString = CSVUtils.writeCommonHeaderOnMove900(
                                responseFrameString,
                                this.responseFrameID == null ? SdkActivity.DUMB_EMPTY_VALUE : this.responseFrameID,
                                this.totalKCal == null ? SdkActivity.DUMB_EMPTY_VALUE : this.totalKCal,
                                this.totalActiveTime == null ? SdkActivity.DUMB_EMPTY_VALUE : this.totalActiveTime,
                                this.year == null ? SdkActivity.DUMB_EMPTY_VALUE : this.year,
                                this.month == null ? SdkActivity.DUMB_EMPTY_VALUE : this.month,
                                this.day == null ? SdkActivity.DUMB_EMPTY_VALUE : this.day,
                                this.hour == null ? SdkActivity.DUMB_EMPTY_VALUE : this.hour,
                                this.minutes == null ? SdkActivity.DUMB_EMPTY_VALUE : this.minutes,
                                this.seconds == null ? SdkActivity.DUMB_EMPTY_VALUE : this.seconds,
                                this.activityID == null ? SdkActivity.DUMB_EMPTY_VALUE : this.activityID
                        );


                break;
            }

            // This group's line omits responseFrameString and the frame id.
            case IDO:
            case CW900:
            case CW500M:
            case CW500S:
            case CW900B: {
                String stringForMonitoring = CSVUtils.writeCommonHeaderIDO(
                        this.totalDistance == null ? SdkActivity.DUMB_EMPTY_VALUE : this.totalDistance,
                        this.totalDuration == null ? SdkActivity.DUMB_EMPTY_VALUE : this.totalDuration,
                        this.totalKCal == null ? SdkActivity.DUMB_EMPTY_VALUE : this.totalKCal,
                        this.year == null ? SdkActivity.DUMB_EMPTY_VALUE : this.year,
                        this.month == null ? SdkActivity.DUMB_EMPTY_VALUE : this.month,
                        this.day == null ? SdkActivity.DUMB_EMPTY_VALUE : this.day,
                        this.hour == null ? SdkActivity.DUMB_EMPTY_VALUE : this.hour,
                        this.minutes == null ? SdkActivity.DUMB_EMPTY_VALUE : this.minutes,
                        this.seconds == null ? SdkActivity.DUMB_EMPTY_VALUE : this.seconds,
                        this.activityID == null ? SdkActivity.DUMB_EMPTY_VALUE : this.activityID
                );
                monitoringString = stringForMonitoring;
                break;
            }
            // Any device type not listed above falls here; it is the only layout that carries the
            // header and point counts.
            default: {
                monitoringString = CSVUtils.writeCommonHeaderOnTraining(
                                responseFrameString,
                                this.responseFrameID == null ? SdkActivity.DUMB_EMPTY_VALUE : this.responseFrameID,
                                this.numberOfHeaders == null ? SdkActivity.DUMB_EMPTY_VALUE : this.numberOfHeaders,
                                this.numberOfpoints == null ? SdkActivity.DUMB_EMPTY_VALUE : this.numberOfpoints,
                                this.totalKCal == null ? SdkActivity.DUMB_EMPTY_VALUE : this.totalKCal,
                                this.year == null ? SdkActivity.DUMB_EMPTY_VALUE : this.year,
                                this.month == null ? SdkActivity.DUMB_EMPTY_VALUE : this.month,
                                this.day == null ? SdkActivity.DUMB_EMPTY_VALUE : this.day,
                                this.hour == null ? SdkActivity.DUMB_EMPTY_VALUE : this.hour,
                                this.minutes == null ? SdkActivity.DUMB_EMPTY_VALUE : this.minutes,
                                this.seconds == null ? SdkActivity.DUMB_EMPTY_VALUE : this.seconds,
                                this.activityID == null ? SdkActivity.DUMB_EMPTY_VALUE : this.activityID
                        );
            }
        }
        return monitoringString;
    }


    @Override
    public HashMap<String, Object> getMapValues(int index) throws IndexOutOfBoundsException {
        // Keys are the identifier enum names, the same identifiers setCommonValue accepts; fields
        // still null are stored as null values.
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID());
        resultMap.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), getActivityID());
        // year is unboxed here, so it must be set. A four-digit year such as 2023 from setDate
        // becomes 23, and values up to 255 pass through unchanged.
        if (year > 255) {
            resultMap.put(ConfigPayloadIdentifier.YEAR.name(), year - 2000);
        } else {
            resultMap.put(ConfigPayloadIdentifier.YEAR.name(), year);
        }
        resultMap.put(ConfigPayloadIdentifier.MONTH.name(), month);
        resultMap.put(ConfigPayloadIdentifier.DAY.name(), day);
        resultMap.put(ConfigPayloadIdentifier.HOUR.name(), hour);
        resultMap.put(ConfigPayloadIdentifier.MINUTES.name(), minutes);
        resultMap.put(ConfigPayloadIdentifier.SECONDS.name(), seconds);
        resultMap.put(ConfigPayloadIdentifier.TOTAL_KCAL.name(), totalKCal);
        resultMap.put(ConfigPayloadIdentifier.TOTAL_NUMBER_OF_POINTS.name(), numberOfpoints);
        resultMap.put(ConfigPayloadIdentifier.TOTAL_NUMBER_OF_HEADERS.name(), numberOfHeaders);
        resultMap.put(ConfigPayloadIdentifier.TOTAL_ACTIVE_TIME.name(), totalActiveTime);
        resultMap.put(ConfigPayloadIdentifier.TOTAL_DISTANCE.name(), totalDistance);
        resultMap.put(ConfigPayloadIdentifier.TOTAL_DURATION.name(), totalDuration);
        resultMap.put(ConfigPayloadIdentifier.AVERAGE_SPEED.name(), avgSpeed);
        resultMap.put(ConfigPayloadIdentifier.MAXIMUM_SPEED.name(), maxSpeed);
        resultMap.put(ConfigPayloadIdentifier.AVERAGE_HR.name(), avgHR);
        resultMap.put(ConfigPayloadIdentifier.MAXIMUM_HR.name(), maxHR);
        return resultMap;
    }

    public Date getDate() {
        // Returns null unless year, month, day, hour and minutes are all set; only seconds may be
        // missing.
        if ((year != null && month != null && day != null) && (hour != null && minutes != null)) {
            Calendar cal = Calendar.getInstance();
            int year = getYear();
            // Years below 100 are read as offsets from 2000, so 23 becomes 2023, while 2023 stays
            // as it is.
            if (year < 100) {
                year = year + 2000;
            }
            cal.set(Calendar.YEAR, year);
            // The stored month is 1-based and Calendar's is 0-based, so March (3) becomes 2.
            cal.set(Calendar.MONTH, getMonth() - 1);
            cal.set(Calendar.DAY_OF_MONTH, getDay());
            cal.set(Calendar.HOUR_OF_DAY, getHour());
            cal.set(Calendar.MINUTE, getMinutes());
            if (seconds != null) {
                cal.set(Calendar.SECOND, getSeconds());
            } else {
                cal.set(Calendar.SECOND, 0);
            }

            return cal.getTime();
        } else {
            return null;
        }
    }

    @Override
    public Integer getStopWatch() {
        int seconds = 0;
        seconds += this.hour * 60 * 60;
        seconds += this.minutes * 60;
        seconds += this.seconds;

        return seconds;
    }

    public boolean isDailyActivity() {
        // True only for a start at exactly 00:00:00. hour, minutes and seconds must all be set,
        // because the getters' Integer results are unboxed for the comparison.
        if (getHour() == 0 && getMinutes() == 0 && getSeconds() == 0) {
            return true;
        }
        return false;
    }
}
