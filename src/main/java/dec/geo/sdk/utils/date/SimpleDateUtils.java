/*
 * Builds date and time values as ConfigPayloadIdentifier-keyed maps, readable strings and
 * underscore-joined strings from the current Calendar or from epoch milliseconds, and produces
 * random timestamps and random date maps. Which keys and value ranges a map gets depends on the
 * SdkDeviceType or its family, as in getDateTimeHMFromMillis. All methods are static. Calendar,
 * LocalDate, LocalDateTime and SimpleDateFormat reads use the JVM default time zone and locale.
 * The only shared state is the SecureRandom used by the random helpers, and DATE_AND_TIME_INDEXES
 * fixes the key order that the map builders rely on.
 */
package dec.geo.sdk.utils.date;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public abstract class SimpleDateUtils {

    private static final String TAG = SimpleDateUtils.class.getSimpleName();

    /**
     * Always throws, so even reflective instantiation fails; because the constructor is private,
     * no subclass outside this class can be created.
     */
    private SimpleDateUtils(){
        throw new IllegalStateException("Static class");
    }

    private static final String DATE_FORMAT_YEAR_MONTH_DAY = "yyyy-MM-dd";
    private static final String DATE_FORMAT_HOURS_MINUTES_SECONDS = "HH:mm:ss";

    /**
     * Exact seconds per day; also bounds the random offset in getRandomLongDate.
     */
    private static final int SECONDS_IN_DAY = 86400;
    /**
     * These are averaged year and month lengths used by getCurrentDateTimeInt; the month value is
     * the year value divided by 12 and truncated (31556926 / 12 ≈ 2629743.8).
     */
    private static final int SECONDS_IN_YEAR = 31556926;
    private static final int SECONDS_IN_MONTH = 2629743;
    private static final int SECONDS_IN_ONE_HOUR = 3600;
    private static final int SECONDS_IN_ONE_MINUTE = 60;
    /**
     * Added by getCurrentTimezoneOffsetByHours, so an offset of -12 h maps to 0 and an offset of
     * +1 h maps to 13.
     */
    private static final int TIMEZONE_HOUR_OFFSET = 12;

    /**
     * A single instance is shared by getRandomLongDate and getRandomDateAndTimeInts.
     */
    private static final SecureRandom secureRandom = new SecureRandom();


    /**
     * The order matters: getCurrentDateAndTimeInts pairs the first six names with Calendar fields
     * by index, and getRandomDateAndTimeInts fills the first length - 3 = 8 names, which leaves
     * out ADJUST_REASON and both timezone keys.
     */
    protected static final String [] DATE_AND_TIME_INDEXES = {ConfigPayloadIdentifier.YEAR.name()
            , ConfigPayloadIdentifier.MONTH.name()
            , ConfigPayloadIdentifier.DAY.name()
            , ConfigPayloadIdentifier.HOUR.name()
            , ConfigPayloadIdentifier.MINUTES.name()
            , ConfigPayloadIdentifier.SECONDS.name()
            , ConfigPayloadIdentifier.DAY_OF_WEEK.name()
            , ConfigPayloadIdentifier.FRACTIONS256.name()
            , ConfigPayloadIdentifier.ADJUST_REASON.name()
            , ConfigPayloadIdentifier.TIMEZONE_HOUR.name()
            , ConfigPayloadIdentifier.TIMEZONE_MINUTE.name()};

    /**
     * Adds 1 to 86399 random seconds to getCurrentDateTimeInt's approximate second count and then
     * scales to milliseconds; the multiply is done on a long, so it cannot overflow int.
     */
    public static Long getRandomLongDate(){
        long result = getCurrentDateTimeInt() + (secureRandom.nextInt(SECONDS_IN_DAY-1)+1);
        Long resultMilliseconds = result * 1000L;

        SdkLog.d(TAG, "date time : " + resultMilliseconds);
        return resultMilliseconds;
    }

    /**
     * Formats the same Date instance twice so the date part and the time part agree, giving a
     * result shaped yyyy-MM-dd_HH-mm-ss; getCurrentDateTime produces the identical format.
     */
    public static String getCurrentDate() {
        Date date = new Date();

        String result = getNewDateStringYearMonthDate(date);
        result += "_" + getNewDateStringHoursMinutesSeconds(date, "HH-mm-ss");

        return result;
    }

    public static String getCurrentDateTime() {
        Date date = new Date();

        String result = getNewDateStringYearMonthDate(date);
        result += "_" + getNewDateStringHoursMinutesSeconds(date, "HH-mm-ss");

        return result;
    }

    /**
     * Subtracts one when this year's day-of-year is still before the birth day-of-year: with 30
     * years apart, now on day 150 and the birth on day 200, the result is 29. A future birth date
     * gives a negative age.
     */
    public static int getAgeFromBirthDate(LocalDate localDate){
        LocalDate now = LocalDate.now();
        int age = (now.getYear() - localDate.getYear());

        if(now.getDayOfYear() < localDate.getDayOfYear())
            age--;

        return age;
    }

    /**
     * Splits a duration: 3725 s gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 120 - 3600 =
     * 5. Zero or negative input returns {0, 0, 0}, and hours are not wrapped at 24.
     */
    public static int[] secondsToHoursMinutesSeconds(long seconds){
        int hours = 0;
        int minutes = 0;
        int second = 0;

        if (seconds > 0) {
            hours = (int) (seconds / SECONDS_IN_ONE_HOUR);
            minutes =  (int) (seconds /SECONDS_IN_ONE_MINUTE) - (hours * SECONDS_IN_ONE_MINUTE);
            second = (int) (seconds - (minutes * SECONDS_IN_ONE_MINUTE) - (hours * SECONDS_IN_ONE_HOUR));
        }

        return new int[] {hours, minutes, second} ;
    }

    /**
     * Each call builds its own SimpleDateFormat with the default locale, so no formatter instance
     * is shared between threads.
     */
    public static String getNewDateStringYearMonthDate(Date date){
        SimpleDateFormat sdf;

        sdf = new SimpleDateFormat(DATE_FORMAT_YEAR_MONTH_DAY, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * The caller supplies the pattern; getCurrentDate and getCurrentDateTime pass HH-mm-ss.
     */
    public static String getNewDateStringHoursMinutesSeconds(Date date, String format){
        SimpleDateFormat sdf;

        sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Uses the colon pattern HH:mm:ss.
     */
    public static String getNewDateStringHoursMinutesSeconds(Date date){
        SimpleDateFormat sdf;

        sdf = new SimpleDateFormat(DATE_FORMAT_HOURS_MINUTES_SECONDS, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Adds, to the seconds since local midnight, (year - 1970) averaged years, the zero-based
     * month times the averaged month, and the day of month times a day. The sum is an approximate
     * count rather than an epoch value, and it is held in an int.
     */
    public static int getCurrentDateTimeInt() {
        Integer result = getCurrentTimeInt();
        Calendar calendar = Calendar.getInstance();
        int yearOffset = (calendar.get(Calendar.YEAR) -1970) * SECONDS_IN_YEAR;
        int monthOffset = calendar.get(Calendar.MONTH) * SECONDS_IN_MONTH;
        int dayOffset = calendar.get(Calendar.DAY_OF_MONTH) * SECONDS_IN_DAY;

        result += yearOffset + monthOffset + dayOffset;

        return result;
    }

    /**
     * Seconds since local midnight: 13:05:09 gives 46800 + 300 + 9 = 47109.
     */
    public static Integer getCurrentTimeInt(){
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE) * SECONDS_IN_ONE_MINUTE;
        int seconds = calendar.get(Calendar.SECOND);

        int hoursOffset = hours * SECONDS_IN_ONE_HOUR;

        return (hoursOffset + minutes + seconds);
    }

    /**
     * Integer division truncates toward zero before the 12-hour shift: 3600000 ms gives 1 + 12 =
     * 13, and -19800000 ms gives -5 + 12 = 7.
     */
    public static int getCurrentTimezoneOffsetByHours(int millis){
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes/60;

        return hours + TIMEZONE_HOUR_OFFSET;
    }

    /**
     * Returns the minutes left after whole hours, keeping the sign of the input: 19800000 ms gives
     * 330 % 60 = 30, and -19800000 ms gives -30.
     */
    public static Integer getCurrentTimezoneOffsetByMinutes(int millis){
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int remainingMinutes = minutes % 60;

        return remainingMinutes;
    }

    /**
     * Builds text shaped "Monday - d/m/yyyy - h:m:s" with the month made 1-based and no zero
     * padding, so 9:07:03 prints as 9:7:3. Every type takes the default branch, and a null type
     * throws NullPointerException at the switch.
     */
    public static String getDateTimeStringFromMillis(SdkDeviceType type, long dateTimeInMillis){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTimeInMillis);
        StringBuilder builder = new StringBuilder();

        Map<String, Object> indexes = new HashMap<>();

        Integer year = calendar.get(Calendar.YEAR);
        Integer month = calendar.get(Calendar.MONTH) + 1;
        Integer day = calendar.get(Calendar.DAY_OF_MONTH);
        Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
        Integer minute = calendar.get(Calendar.MINUTE);
        Integer second = calendar.get(Calendar.SECOND);

        switch (type){
            default:
                int calendarDay = calendar.get(Calendar.DAY_OF_WEEK);

                switch (calendarDay){
                    case Calendar.SUNDAY:
                        builder.append("Sunday");
                        break;
                    case Calendar.MONDAY:
                        builder.append("Monday");
                        break;
                    case Calendar.TUESDAY:
                        builder.append("Tuesday");
                        break;
                    case Calendar.WEDNESDAY:
                        builder.append("Wednesday");
                        break;
                    case Calendar.THURSDAY:
                        builder.append("Thursday");
                        break;
                    case Calendar.FRIDAY:
                        builder.append("Friday");
                        break;
                    case Calendar.SATURDAY:
                        builder.append("Saturday");
                        break;
                    default:
                        // Reached only if Calendar reports a day outside SUNDAY..SATURDAY.
                        builder.append("?");

                }

                builder.append(" - " + day + "/" + month + "/" + year)
                        .append(" - " + hour + ":" + minute +":" + second);
                break;

        }


        return builder.toString();
    }

    /**
     * Returns a map with the current date and time under the following keys :<br>
     * ConfigPayloadIdentifier.YEAR (modulo 2000)<br>
     * ConfigPayloadIdentifier.MONTH (starting at 1)<br>
     * ConfigPayloadIdentifier.DAY<br>
     * ConfigPayloadIdentifier.HOUR<br>
     * ConfigPayloadIdentifier.MINUTES<br>
     * ConfigPayloadIdentifier.SECONDS<br>
     * @return the current date and time values
     */
    public static HashMap<String, Object> getCurrentDateAndTimeInts() {
        HashMap<String, Object> map = new HashMap<>();

        Calendar calendar = Calendar.getInstance();

        int [] types = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

        for (int i = 0; i < types.length; i++){
            SdkLog.d(TAG, i + " : " + DATE_AND_TIME_INDEXES[i]  +" / " + types[i] + " : " + calendar.get(types[i]));

            // All six reads come from the one Calendar created above, so the fields belong to the
            // same moment.
            map.put(DATE_AND_TIME_INDEXES[i], calendar.get(types[i]));
        }

        // Runs after the loop because both raw values are already in the map; the cast unboxes the
        // stored Integer, and Calendar's zero-based month is what makes the +1 needed.
        map.put(ConfigPayloadIdentifier.YEAR.name(), ((int)map.get(ConfigPayloadIdentifier.YEAR.name()) % 2000));
        map.put(ConfigPayloadIdentifier.MONTH.name(), ((int)map.get(ConfigPayloadIdentifier.MONTH.name()) + 1 )) ;

        return map;
    }

    /**
     * Both branches fill YEAR through FRACTIONS256 with 0 to 22. Types other than ONCOACH100,
     * including null, then get DAY_OF_WEEK replaced with 1 to 5, FRACTIONS256 set to 127 and
     * ADJUST_REASON set to 3. MONTH is finally replaced with 1 to 10 for every type, and the
     * timezone keys are never set.
     */
    public static HashMap<String, Object> getRandomDateAndTimeInts(SdkDeviceType type){
        HashMap<String, Object> map = new HashMap<>();

        if(type != SdkDeviceType.ONCOACH100){

            for(int i = 0; i < DATE_AND_TIME_INDEXES.length-3; i++){
                map.put(DATE_AND_TIME_INDEXES[i], secureRandom.nextInt(23));
            }

            int dayOfWeek = secureRandom.nextInt(5);

            map.put(ConfigPayloadIdentifier.DAY_OF_WEEK.name(), dayOfWeek+1);
            map.put(ConfigPayloadIdentifier.FRACTIONS256.name(), 127);
            map.put(ConfigPayloadIdentifier.ADJUST_REASON.name(), 3);

        }else{
            for(int i = 0; i < DATE_AND_TIME_INDEXES.length-3; i++){
                map.put(DATE_AND_TIME_INDEXES[i], secureRandom.nextInt(23));
            }
        }

        Integer month = secureRandom.nextInt(10);
        map.put(ConfigPayloadIdentifier.MONTH.name(), month+1);

        return map;
    }

    /**
     * Fills the same six keys and ranges as the ONCOACH100 and ONMOVE branch of
     * getDateTimeHMFromMillis, read in the default time zone, with no device type involved.
     */
    public static HashMap<String, Object> getLocationDateTimeHMFromMillis(long dateTimeInMillis) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTimeInMillis);

        HashMap<String, Object> map = new HashMap<>();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        map.put(ConfigPayloadIdentifier.YEAR.name(), (year % 2000));
        map.put(ConfigPayloadIdentifier.MONTH.name(), (month)) ;
        map.put(ConfigPayloadIdentifier.DAY.name(), day);
        map.put(ConfigPayloadIdentifier.HOUR.name(), hour);
        map.put(ConfigPayloadIdentifier.MINUTES.name(), minute);
        map.put(ConfigPayloadIdentifier.SECONDS.name(), second);

        return map;
    }

    /**
     * The month is 1-based here, unlike Calendar. LocalDateTime.of throws DateTimeException on
     * out-of-range values, and atZone moves a local time that falls inside a daylight-saving gap
     * forward.
     */
    public static long getDateTimeInMilliseconds(int year, int month, int day, int hour, int minute, int second){

        LocalDateTime localDateTime = LocalDateTime.of(year, month, day, hour, minute, second);

        return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

    }

    /**
     * ONCOACH100 and the ONMOVE types get a two-digit year and six fields. Every other type gets
     * the full year plus the day of week, FRACTIONS256 0 and ADJUST_REASON 3, and the KIPRUN
     * family also gets the timezone hour and minute.
     */
    public static HashMap<String, Object> getDateTimeHMFromMillis(SdkDeviceType type, long dateTimeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTimeInMillis);

        Map<String, Object> indexes = new HashMap<>();

        Integer year = calendar.get(Calendar.YEAR);
        Integer month = calendar.get(Calendar.MONTH) + 1;
        Integer day = calendar.get(Calendar.DAY_OF_MONTH);
        Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
        Integer minute = calendar.get(Calendar.MINUTE);
        Integer second = calendar.get(Calendar.SECOND);

        // A null type throws NullPointerException here.
        switch (type){
            case ONCOACH100:
            case ONMOVE200:
            case ONMOVE220:
            case ONMOVE500:
                indexes.put(ConfigPayloadIdentifier.YEAR.name(), (year % 2000));
                indexes.put(ConfigPayloadIdentifier.MONTH.name(), (month)) ;
                indexes.put(ConfigPayloadIdentifier.DAY.name(), day);
                indexes.put(ConfigPayloadIdentifier.HOUR.name(), hour);
                indexes.put(ConfigPayloadIdentifier.MINUTES.name(), minute);
                indexes.put(ConfigPayloadIdentifier.SECONDS.name(), second);
                break;
            default:
                int calendarDay = calendar.get(Calendar.DAY_OF_WEEK);
                // Remaps Calendar's Sunday = 1 numbering to Monday = 1 through Sunday = 7; the
                // value 8 remains only for a calendar value outside that range.
                int dayOfWeek = 8;
                switch (calendarDay){
                    case Calendar.SUNDAY:
                        dayOfWeek = 7;
                        break;
                    case Calendar.MONDAY:
                        dayOfWeek = 1;
                        break;
                    case Calendar.TUESDAY:
                        dayOfWeek = 2;
                        break;
                    case Calendar.WEDNESDAY:
                        dayOfWeek = 3;
                        break;
                    case Calendar.THURSDAY:
                        dayOfWeek = 4;
                        break;
                    case Calendar.FRIDAY:
                        dayOfWeek = 5;
                        break;
                    case Calendar.SATURDAY:
                        dayOfWeek = 6;
                        break;
                    default:
                        break;
                }
                indexes.put(ConfigPayloadIdentifier.YEAR.name(), year);
                indexes.put(ConfigPayloadIdentifier.MONTH.name(), month) ;
                indexes.put(ConfigPayloadIdentifier.DAY.name(), day);
                indexes.put(ConfigPayloadIdentifier.HOUR.name(), hour);
                indexes.put(ConfigPayloadIdentifier.MINUTES.name(), minute);
                indexes.put(ConfigPayloadIdentifier.SECONDS.name(), second);
                indexes.put(ConfigPayloadIdentifier.DAY_OF_WEEK.name(), dayOfWeek);
                indexes.put(ConfigPayloadIdentifier.FRACTIONS256.name(), 0);
                indexes.put(ConfigPayloadIdentifier.ADJUST_REASON.name(), 3);

                if(type.getFamily() == SdkFamilyDeviceType.KIPRUN){
                    // DST savings are added to the raw offset when daylight time is in effect at
                    // the current moment, not at dateTimeInMillis. For example, +1 h plus 1 h of
                    // DST gives 7200000 ms, which becomes hour 14 and minute 0.
                    TimeZone timeZone = calendar.getTimeZone();
                    int offset = timeZone.getRawOffset();

                    if(timeZone.inDaylightTime(new Date()))
                        offset += timeZone.getDSTSavings();

                    Integer tzHour = getCurrentTimezoneOffsetByHours(offset);
                    Integer tzMinute = getCurrentTimezoneOffsetByMinutes(offset);

                    indexes.put(ConfigPayloadIdentifier.TIMEZONE_HOUR.name(), tzHour);
                    indexes.put(ConfigPayloadIdentifier.TIMEZONE_MINUTE.name(), tzMinute);
                }

        }

        // The cast holds because indexes was created as a HashMap.
        return (HashMap<String, Object>) indexes;
    }


}
