/*
 * Holds one device date and time as plain int fields, along with a day of week, fractions256, an
 * adjust reason and a time zone offset. A response frame passes each parsed payload to setValue or
 * setCommonValue. Both route it by ConfigPayloadIdentifier to the matching setter, so the object
 * fills one field per call, in any order. equals and hashCode compare only the nine date and time
 * fields. toString builds a short log label from the calendar and clock parts.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.logger.SdkLog;

/**
 * POJO class to represent the device date and time.
 */
public class DateTime extends Data {

    private String TAG = DateTime.class.getSimpleName();

    /**
     * Every field starts at 0 and stays 0 until its payload arrives, since nothing else sets them.
     */
    int year;
    int month;
    int day;
    int hour;
    int minutes;
    int seconds;
    int dayOfWeek;
    int fractions256;
    int adjustReason;

    /**
     * The time zone offset is kept apart from the other fields and plays no part in equals,
     * hashCode or toString.
     */
    int timeZoneOffsetHour;
    int timeZoneOffsetMinute;


    /**
     * Routes a payload by identifier to its setter. The value must be an Integer: any other type
     * fails the cast, and null fails when it is unboxed into the int setter. setCommonValue uses
     * the same mapping, so the result does not depend on which of the two a frame calls.
     */
    @Override
    public void setValue(ConfigPayloadIdentifier payloadID, Object value) {
        Integer iValue = (Integer) value;
        switch (payloadID) {
            case YEAR:
                setYear(iValue);
                break;
            case MONTH:
                setMonth(iValue);
                break;
            case DAY:
                setDay(iValue);
                break;
            case HOUR:
                setHour(iValue);
                break;
            case MINUTES:
                setMinutes(iValue);
                break;
            case SECONDS:
                setSeconds(iValue);
                break;
            case DAY_OF_WEEK:
                setDayOfWeek(iValue);
                break;
            case FRACTIONS256:
                setFractions256(iValue);
                break;
            case ADJUST_REASON:
                setAdjustReason(iValue);
                break;
            case TIMEZONE_HOUR:
                setTimeZoneOffsetHour(iValue);
                break;
            case TIMEZONE_MINUTE:
                setTimeZoneOffsetMinute(iValue);
                break;
            default:
                // Unknown identifiers change nothing and are only logged; value.toString() here
                // needs a non-null value.
                SdkLog.e(TAG, "unknown payload : " + payloadID.name() + " value: " + value.toString());
                break;
        }
    }

    /**
     * Same routing as setValue, reached when the frame treats this object as its only or common
     * data set.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadID, Object value) {
        Integer iValue = (Integer) value;
        switch (payloadID) {
            case YEAR:
                setYear(iValue);
                break;
            case MONTH:
                setMonth(iValue);
                break;
            case DAY:
                setDay(iValue);
                break;
            case HOUR:
                setHour(iValue);
                break;
            case MINUTES:
                setMinutes(iValue);
                break;
            case SECONDS:
                setSeconds(iValue);
                break;
            case DAY_OF_WEEK:
                setDayOfWeek(iValue);
                break;
            case FRACTIONS256:
                setFractions256(iValue);
                break;
            case ADJUST_REASON:
                setAdjustReason(iValue);
                break;
            case TIMEZONE_HOUR:
                setTimeZoneOffsetHour(iValue);
                break;
            case TIMEZONE_MINUTE:
                setTimeZoneOffsetMinute(iValue);
                break;
            default:
                SdkLog.e(TAG, "unknown payload : " + payloadID.name() + " value: " + value.toString());
                break;
        }
    }

    /**
     * Two instances are equal only when they are the same class and all of these match: year,
     * month, day, hour, minutes, seconds, dayOfWeek, fractions256 and adjustReason. Differing time
     * zone offsets do not make them unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DateTime dateTime = (DateTime) o;

        if (year != dateTime.year) {
            return false;
        }
        if (month != dateTime.month) {
            return false;
        }
        if (day != dateTime.day) {
            return false;
        }
        if (hour != dateTime.hour) {
            return false;
        }
        if (minutes != dateTime.minutes) {
            return false;
        }
        if (seconds != dateTime.seconds) {
            return false;
        }
        if (dayOfWeek != dateTime.dayOfWeek) {
            return false;
        }
        if (fractions256 != dateTime.fractions256) {
            return false;
        }
        return adjustReason == dateTime.adjustReason;
    }

    /**
     * Folds the same nine fields that equals checks into a multiply-by-31 chain, so equal objects
     * hash alike. For example, with every field 0 except adjustReason 1, the result is 1.
     */
    @Override
    public int hashCode() {
        int result = year;
        result = 31 * result + month;
        result = 31 * result + day;
        result = 31 * result + hour;
        result = 31 * result + minutes;
        result = 31 * result + seconds;
        result = 31 * result + dayOfWeek;
        result = 31 * result + fractions256;
        result = 31 * result + adjustReason;
        return result;
    }

    /**
     * Builds the label with no zero padding: year 1, month 2, day 3, hour 4, minutes 5 and seconds
     * 6 give LOG : 1/2/3-4h5m6s.
     */
    @Override
    public String toString() {

        String logFileName = "LOG : " + year + "/" + month + "/" + day + "-" + hour + "h" + minutes + "m" + seconds + "s";

        return logFileName;
    }

    /**
     * getters and setters
     **/


    public int getTimeZoneOffsetHour() {
        return timeZoneOffsetHour;
    }

    public void setTimeZoneOffsetHour(int timeZoneOffsetHour) {
        this.timeZoneOffsetHour = timeZoneOffsetHour;
    }

    public int getTimeZoneOffsetMinute() {
        return timeZoneOffsetMinute;
    }

    public void setTimeZoneOffsetMinute(int timeZoneOffsetMinute) {
        this.timeZoneOffsetMinute = timeZoneOffsetMinute;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getFractions256() {
        return fractions256;
    }

    public void setFractions256(int fractions256) {
        this.fractions256 = fractions256;
    }

    public int getAdjustReason() {
        return adjustReason;
    }

    public void setAdjustReason(int adjustReason) {
        this.adjustReason = adjustReason;
    }

    /**
     * Does nothing, so the frame ID that ResponseFrame passes when it creates this object is not
     * kept.
     */
    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
    }

}
