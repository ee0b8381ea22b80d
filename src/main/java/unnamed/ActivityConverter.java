/*
 * Turns SDK activities into link-data records: each activity gives one record per sport session,
 * followed by at most one daily record built from its general, sleep and idle sessions. For each
 * record, measures are gathered through the merger and sorted by time, and a GPS track with
 * per-measure distances is added. Then a summary is computed and a header is built from it, in
 * that order because the header reads its duration from the summary. buildTrackLocations also
 * writes the elevation range of the session it last processed into two shared fields.
 */
package unnamed;

import android.util.SparseArray;
import android.util.LongSparseArray;

import android.content.Context;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.DeviceXML;
import com.torrodex.decathlonconnect.data.network.linkdata.HeaderXML;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.LocationXML;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;
import com.torrodex.decathlonconnect.data.network.linkdata.factory.IActivityLinkdataFactory;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.dataframe.GpsData;
import dec.geo.sdk.businesslayer.data.dataframe.MultiAltimeterData;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeader;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderBC900;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnMove200;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnMove900;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ActivityConverter {
    public static final String TAG = "yi7";

    /**
     * Used by SportIdResolver and SportNames to resolve sport ids and display names.
     */
    public final Context context;
    /**
     * Supplies the ldid tag written into every header.
     */
    public final DatabaseUserInfo profile;
    /**
     * Built from the settings in the constructor and handed to every measure collection call.
     */
    public final MeasureMerger measureMerger;
    public final UserMeasures settings;

    /**
     * Its model, serial number and firmware id go into every header.
     */
    public final UserDeviceSdk userDevice;
    public final PreferencesAppManager dataStore;

    /**
     * Highest and lowest elevation seen by the latest buildTrackLocations call: null when that
     * session had no altimeter measures, otherwise starting from 0. Each call resets both, so they
     * describe only the most recent track.
     */
    public Integer maxElevation = null;
    public Integer minElevation = null;

    public ActivityConverter(Context context, UserMeasures settings, DatabaseUserInfo profile, UserDeviceSdk device, PreferencesAppManager dataStore) {
        this.context = context;
        this.profile = profile;
        this.settings = settings;
        this.measureMerger = new MeasureMerger(settings);
        this.userDevice = device;
        this.dataStore = dataStore;
    }

    /**
     * A null list gives an empty result; otherwise the per-activity lists are joined in input
     * order.
     */
    public List<IActivityLinkdata> convertActivities(List<SdkActivity> sdkActivities) {
        List<IActivityLinkdata> linkdataList = new ArrayList<>();
        if (sdkActivities != null) {
            Logger.debug(TAG, "Convert sdk activities size " + sdkActivities.size());
            for (SdkActivity sdkActivity : sdkActivities) {
                linkdataList.addAll(convertActivity(sdkActivity));
            }
        }
        return linkdataList;
    }

    /**
     * Sport-session records come first, and the daily record, when there is one, is appended last.
     */
    public List<IActivityLinkdata> convertActivity(SdkActivity sdkActivity) {
        List<IActivityLinkdata> linkdataList = new ArrayList<>();
        List<IActivityLinkdata> sessionLinkdataList = convertSportActivity(sdkActivity);
        if (!sessionLinkdataList.isEmpty())
            linkdataList.addAll(sessionLinkdataList);
        IActivityLinkdata dailyLinkdata = convertDailyActivity(sdkActivity);
        if (dailyLinkdata != null)
            linkdataList.add(dailyLinkdata);
        return linkdataList;
    }

    /**
     * Sessions are taken in ascending key order from the sorted map; an activity without sport
     * sessions gives an empty list.
     */
    public List<IActivityLinkdata> convertSportActivity(SdkActivity sdkActivity) {
        List<IActivityLinkdata> linkdataList = new ArrayList<>();
        SortedMap<Integer, SdkSportSession> sportSessions = sdkActivity.getSportSessions();
        if (!sportSessions.isEmpty()) {
            Collection<SdkSportSession> sdkSessionsForSport = sportSessions.values();
            int trackerType = detectTrackerType(sdkActivity);
            // detectTrackerType only returns 0 or 1, so every activity with sessions takes one of
            // these two paths.
            if (trackerType == 1) {
                linkdataList = convertSessionsWithStopWatch(sdkSessionsForSport, sdkActivity);
            } else if (trackerType == 0) {
                linkdataList = convertSessionsSimple(sdkSessionsForSport, sdkActivity);
            }
        }
        return linkdataList;
    }

    /**
     * Returns null when the activity has no general, sleep or idle sessions, or when they produce
     * no measures.
     */
    public IActivityLinkdata convertDailyActivity(SdkActivity sdkActivity) {
        TreeMap<Integer, SdkSession> generalSessions = new TreeMap<>();
        try {
            if (sdkActivity.getGeneralSessions() != null) {
                generalSessions.putAll(sdkActivity.getGeneralSessions());
            }
        } catch (NoSuchMethodError e) {
            Logger.logThrowable(TAG, "NoSuchMethodError getGeneralSessions", e);
        }

        // Sleep and idle sessions get keys that continue from the current map size: with 3 general
        // sessions, the first sleep session goes under key 4, the next under 5, and idle sessions
        // follow on.
        int generalSessionId = generalSessions.size();
        try {
            if (sdkActivity.getSleepSessions() != null) {
                for (Map.Entry session : sdkActivity.getSleepSessions().entrySet()) {
                    generalSessions.put(++generalSessionId, (SdkSession) session.getValue());
                }
            }
        } catch (NoSuchMethodError e) {
            Logger.logThrowable(TAG, "NoSuchMethodError getSleepSessions", e);
        }
        try {
            if (sdkActivity.getIdleSessions() != null) {
                for (Map.Entry session : sdkActivity.getIdleSessions().entrySet()) {
                    generalSessions.put(++generalSessionId, (SdkSession) session.getValue());
                }
            }
        } catch (NoSuchMethodError e) {
            Logger.logThrowable(TAG, "NoSuchMethodError getIdleSessions", e);
        }

        IActivityLinkdata linkdata = null;
        if (!generalSessions.isEmpty()) {
            List<MeasureXML> measureList = new ArrayList<>();
            // A stop-watch value of 0 makes buildActivityDate use the activity's own hour, minute
            // and second.
            Date measureTime = buildActivityDate(sdkActivity, 0);

            linkdata = IActivityLinkdataFactory.create(IActivityLinkdata.Status.PENDING);
            collectMeasures(sdkActivity, measureList, generalSessions.values());
            // Measures from several sessions arrive interleaved, so they are sorted before
            // MeasureHelper.enforceMonotonicSteps sees them; both the datastream and the summary
            // use its result.
            Collections.sort(measureList, new MeasureComparator());

            List<MeasureXML> monotonicMeasures = MeasureHelper.enforceMonotonicSteps(measureList);
            linkdata.setDatastream(new ArrayList<>(monotonicMeasures));
            linkdata.setDataSummary(ActivitySummaryMapper.buildActivityValues(sdkActivity,
                    monotonicMeasures,
                    settings,
                    false,
                    null));

            // 402 is the sport id of the daily activity
            linkdata.setHeader(buildHeader(linkdata,
                    402,
                    GenericSportHeader.SportId.OTHERS.getSportID(),
                    measureTime,
                    userDevice));

            // The database id is the record's start date in milliseconds, read back once the
            // header is set.
            linkdata.setDatabaseId(String.valueOf(linkdata.getStartDate().getTime()));

            Logger.debug(TAG, "The daily activity " + linkdata.getName() + " of the " + linkdata.getStartDate() + " has been converted to XML ");

            // A record whose stream ends up empty is discarded, so callers get null instead.
            if (linkdata.getDatastream().size() <= 0)
                linkdata = null;
        }
        return linkdata;
    }

    /**
     * True only when hour, minute and second are all zero; a start at 00:00:01 does not count.
     */
    public final boolean isStartAtMidnight(SdkActivity sdkActivity) {
        return sdkActivity.getActivityHour() == 0 && sdkActivity.getActivityMinutes() == 0
                && sdkActivity.getActivitySeconds() == 0;
    }

    /**
     * Produces one record per sport session without any stop-watch shift; every session of the
     * activity gets the start time from the activity's date fields.
     */
    public final List<IActivityLinkdata> convertSessionsSimple(Collection<SdkSportSession> sdkSessionsForSport, SdkActivity sdkActivity) {
        List<IActivityLinkdata> linkdataList = new ArrayList<>();
        for (SdkSportSession sdkSession : sdkSessionsForSport) {
            Date measureTime = buildActivityDate(sdkActivity, 0);
            IActivityLinkdata linkdata = IActivityLinkdataFactory.create(IActivityLinkdata.Status.PENDING);

            // The stream is filled in place through the record's own list and then sorted, because
            // attachTrack walks it in time order to compute distances.
            collectSessionMeasures(sdkActivity, linkdata.getDatastream(), sdkSession);
            Collections.sort(linkdata.getDatastream(), new MeasureComparator());
            int sportId = computeSportId(sdkSession, sdkActivity, context, false);
            // Track and distances are attached before the summary so the summary sees the
            // filled-in distances; the header comes after the summary because buildHeader reads
            // its duration from it.
            attachTrack(sdkSession, linkdata);
            linkdata.setDataSummary(ActivitySummaryMapper.buildActivityValues(sdkActivity,
                    linkdata.getDatastream(),
                    settings,
                    false,
                    null));
            // A pentathlon transition keeps the generic header's sport id as both activity type
            // and generic sport; any other session uses the resolved sport id with OTHERS as the
            // generic sport.
            linkdata.setHeader(sdkActivity.getGenericSportHeader() != null && sdkActivity.getGenericSportHeader().getSportId() == GenericSportHeader.SportId.PENTATHLON_TRANSITION.getSportID()
                    ? buildHeader(linkdata,
                    sdkActivity.getGenericSportHeader().getSportId(),
                    sdkActivity.getGenericSportHeader().getSportId(),
                    measureTime,
                    userDevice)
                    : buildHeader(linkdata,
                    sportId,
                    GenericSportHeader.SportId.OTHERS.getSportID(),
                    measureTime,
                    userDevice));
            linkdata.setDatabaseId(String.valueOf(measureTime.getTime()));
            Logger.debug(TAG, "The sport activity " + linkdata.getName() + " of the " + linkdata.getStartDate() + " has been converted to XML ");
            linkdataList.add(linkdata);
        }
        return linkdataList;
    }

    /**
     * Follows the simple path, but when a session's stop-watch header carries a total duration the
     * start time comes from the stop-watch value, and for activities starting at midnight the
     * measure times are shifted and padded by applyStopWatch.
     */
    public final List<IActivityLinkdata> convertSessionsWithStopWatch(Collection<SdkSportSession> sportSessionXMLList, SdkActivity sdkActivity) {
        List<IActivityLinkdata> linkdataList = new ArrayList<>();
        for (SdkSportSession sportSessionModel : sportSessionXMLList) {
            boolean isStartAtMidnight = false;
            StopWatchHeader stopWatchHeader = sportSessionModel.getStopWatchHeader();
            Date measureTime = buildActivityDate(sdkActivity, 0);
            IActivityLinkdata linkdata = IActivityLinkdataFactory.create(IActivityLinkdata.Status.PENDING);
            // Alias to the record's own stream, so the collection and the sort below fill the
            // record directly.
            List<MeasureXML> measureLinks = linkdata.getDatastream();
            collectSessionMeasures(sdkActivity, measureLinks, sportSessionModel);
            Collections.sort(measureLinks, new MeasureComparator());
            // Without a total duration the session is handled like the simple path, with
            // isStartAtMidnight left false.
            if (stopWatchHeader != null && stopWatchHeader.getTotalDuration() != null) {
                isStartAtMidnight = isStartAtMidnight(sdkActivity);
                if (isStartAtMidnight) {
                    // Shifting only happens for midnight starts; the same flag is passed on to
                    // sport id resolution and to the summary.
                    applyStopWatch(linkdata.getDatastream(), stopWatchHeader);
                }
                if (stopWatchHeader.getStopWatch() != null) {
                    int stopWatch = stopWatchHeader.getStopWatch();
                    // A zero stop-watch is replaced by 5 so that buildActivityDate takes its
                    // stop-watch branch, which it only does for values above 0, instead of the
                    // activity's own time.
                    if (stopWatch == 0) {
                        stopWatch = 5;
                    }
                    measureTime = buildActivityDate(sdkActivity, stopWatch);
                }
            }
            int sportId = computeSportId(sportSessionModel, sdkActivity, context, isStartAtMidnight);
            attachTrack(sportSessionModel, linkdata);
            linkdata.setDataSummary(ActivitySummaryMapper.buildActivityValues(sdkActivity,
                    linkdata.getDatastream(),
                    settings,
                    isStartAtMidnight,
                    sportSessionModel));
            // Falls back to OTHERS when the activity has no generic sport header.
            int genericSportId = GenericSportHeader.SportId.OTHERS.getSportID();
            if (sdkActivity.getGenericSportHeader() != null)
                genericSportId = sdkActivity.getGenericSportHeader().getSportId();
            linkdata.setHeader(buildHeader(linkdata,
                    sportId,
                    genericSportId,
                    measureTime,
                    userDevice));
            linkdata.setDatabaseId(String.valueOf(measureTime.getTime()));
            Logger.debug(TAG, "The sport activity " + linkdata.getName() + " of the " + linkdata.getStartDate() + " has been converted to XML ");
            linkdataList.add(linkdata);
        }
        return linkdataList;
    }

    /**
     * Delegates to SportIdResolver; midnightHour carries the isStartAtMidnight flag.
     */
    public final int computeSportId(SdkSportSession session, SdkActivity sdkActivity, Context context, boolean midnightHour) {
        return SportIdResolver.resolve(session, sdkActivity, context, midnightHour);
    }

    /**
     * Wraps the single session in a list so it can share collectMeasures with the daily path.
     */
    public final void collectSessionMeasures(SdkActivity sdkActivity, List<MeasureXML> dest, SdkSportSession session) {
        List<SdkSession> sessions = new ArrayList<>();
        sessions.add(session);
        collectMeasures(sdkActivity, dest, sessions);
    }

    /**
     * Appends into dest through LinkdataMeasureUtils, using the merger built from the user's
     * settings; callers sort dest afterwards.
     */
    public final void collectMeasures(SdkActivity sdkActivity, List<MeasureXML> dest, Collection<? extends SdkSession> sessions) {
        LinkdataMeasureUtils.collectMeasures(measureMerger, sdkActivity, dest, sessions);
    }

    /**
     * Returns 0 for OnMove200, OnMove900 and BC900 headers. It returns 1 for any other header, for
     * a null header, or when getHeader is missing from the SDK class linked at runtime.
     */
    public final int detectTrackerType(SdkActivity sdkActivity) {
        try {
            SdkHeader header = sdkActivity.getHeader();
            if (header instanceof SdkHeaderOnMove200 || header instanceof SdkHeaderOnMove900 || header instanceof SdkHeaderBC900) {
                return 0;
            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
            Logger.debug(TAG, "no header defined into the SdkActivity, let's consider it's a normal tracker");
        }
        return 1;
    }

    /**
     * Subtracts the stop-watch value from every elapsed time, then adds empty measures where
     * needed so the stream has one at 0 and one at the total duration. Example: stop-watch 5,
     * total duration 60 and measures at 10 and 40 become 5 and 35; an empty measure at 0 is
     * inserted at the front and one at 60 is appended.
     */
    public final void applyStopWatch(List<MeasureXML> measures, StopWatchHeader stopWatchHeader) {
        LongSparseArray<MeasureXML> indexedList = new LongSparseArray<MeasureXML>();
        Integer stopWatchValue = stopWatchHeader.getStopWatch();
        // A null stop-watch means no shift.
        int shift = stopWatchValue != null ? stopWatchValue : 0;
        for (MeasureXML measure : measures) {
            measure.setElapsedTime(measure.getElapsedTime() - shift);
            // Keyed by the shifted time and used only to test whether the two boundary times are
            // already present.
            indexedList.put(measure.getElapsedTime(), measure);
        }
        if (indexedList.indexOfKey(0L) < 0) {
            MeasureXML startMeasure = new MeasureXML();
            startMeasure.setElapsedTime(0L);
            // Inserted at index 0, and the end marker is appended last, so time order holds as
            // long as the shifted times stay between 0 and the total duration.
            measures.add(0, startMeasure);
            indexedList.put(startMeasure.getElapsedTime(), startMeasure);
        }
        if (indexedList.indexOfKey(stopWatchHeader.getTotalDuration()) < 0) {
            MeasureXML endMeasure = new MeasureXML();
            endMeasure.setElapsedTime(stopWatchHeader.getTotalDuration());
            measures.add(endMeasure);
            indexedList.put(endMeasure.getElapsedTime(), endMeasure);
        }
    }

    /**
     * Builds the start from the activity's year, month and day. The time of day is either the
     * stop-watch value split into hours, minutes and seconds when stopWatch is above 0, or the
     * activity's own hour, minute and second.
     */
    public final Date buildActivityDate(SdkActivity sdkActivity, int stopWatch) {
        Calendar activityDate = Calendar.getInstance();
        int year = sdkActivity.getActivityYear();
        // Only a year written with exactly two digits is expanded: SimpleDateFormat's yy pattern
        // places it within 80 years before and 20 years after the current date. If parsing fails,
        // the two-digit value is kept.
        if (String.valueOf(year).length() == 2) {
            SimpleDateFormat df = new SimpleDateFormat("yy");
            try {
                Date date = df.parse(String.valueOf(year));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
            } catch (ParseException e) {
                Logger.logError(TAG, "", e);
            }
        }

        activityDate.set(Calendar.YEAR, year);
        // The SDK month is 1-based while Calendar months are 0-based, so month 1 becomes
        // Calendar.JANUARY (0).
        activityDate.set(Calendar.MONTH, sdkActivity.getActivityMonth() - 1);
        activityDate.set(Calendar.DAY_OF_MONTH, sdkActivity.getActivityDay());
        if (stopWatch > 0) {
            int[] hms = DurationParts.toHourMinuteSecond(stopWatch);
            activityDate.set(Calendar.HOUR_OF_DAY, hms[0]);
            activityDate.set(Calendar.MINUTE, hms[1]);
            activityDate.set(Calendar.SECOND, hms[2]);
        } else {
            activityDate.set(Calendar.HOUR_OF_DAY, sdkActivity.getActivityHour());
            activityDate.set(Calendar.MINUTE, sdkActivity.getActivityMinutes());
            try {
                activityDate.set(Calendar.SECOND, sdkActivity.getActivitySeconds());
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
                activityDate.set(Calendar.SECOND, 0);
            }
        }
        // Calendar.getInstance starts from the current time, so milliseconds are cleared;
        // otherwise two calls for the same activity would give different dates and database ids.
        activityDate.set(Calendar.MILLISECOND, 0);
        return activityDate.getTime();
    }

    /**
     * activityType becomes the header's sport id and its default name; genericSport only decides
     * whether a swimming name replaces it. The summary must already be set on linkdata, since the
     * duration is read from it.
     */
    public final HeaderXML buildHeader(IActivityLinkdata linkdata,
                                       int activityType,
                                       int genericSport,
                                       Date date,
                                       UserDeviceSdk uDevice) {
        HeaderXML header = new HeaderXML();
        DateFormat dateFormat = DateFormatUtils.isoOffsetFormat();
        String stringDate = dateFormat.format(date);

        header.setLdidTag(profile.getLdidTag());
        header.setDate(stringDate);
        header.setManual(false);
        header.setSportId(activityType);

        int duration = ActivityXMLMethods.getActivityDuration(linkdata.getDataSummary());
        header.setDuration(duration);

        String name = SportNames.fromSportId(context, activityType);
        // swimming sessions take the name of their swimming sport
        if (genericSport == GenericSportHeader.SportId.SWIMMING_POOL.getSportID()) {
            name = SportNames.fromSport(context, Sports.Sport.SWIMMING_POOL);
        } else if (genericSport == GenericSportHeader.SportId.OPEN_WATER.getSportID()) {
            name = SportNames.fromSport(context, Sports.Sport.SWIMMING_OPEN);
        }

        header.setName(name);
        header.setConnector("802");
        int deviceModelId = uDevice.getDeviceModel();
        // Without a positive numeric model, the model string is parsed instead; a non-numeric or
        // null string gives 0, since Integer.parseInt throws NumberFormatException for both.
        if (deviceModelId <= 0) {
            try {
                deviceModelId = Integer.parseInt(uDevice.getDeviceModelStr());
            } catch (NumberFormatException ignored) {
                deviceModelId = 0;
            }
        }
        DeviceXML deviceXML = new DeviceXML(String.valueOf(deviceModelId),
                uDevice.getDeviceSerialNumber(),
                uDevice.getDeviceFirmwareId());

        header.setDevice(deviceXML);

        return header;
    }

    /**
     * Builds the track from the session's GPS points and altimeter readings. It also writes a
     * segment distance into each measure of finalStream, which must already be sorted by elapsed
     * time, and it resets and updates the elevation range fields.
     */
    public final List<LocationXML> buildTrackLocations(SdkSession sdkSession,
                                                       List<MeasureXML> finalStream) {
        List<LocationXML> locations = new ArrayList<>();
        maxElevation = null;
        minElevation = null;
        // GPS points keyed by stop-watch time and looked up below by each measure's elapsed time;
        // gpsMeasureMap lets altimeter readings find the location at the same time.
        LongSparseArray<GpsData> gpsIndexedList = new LongSparseArray<>();
        SparseArray<LocationXML> gpsMeasureMap = new SparseArray<>();
        for (SdkActivityMeasure measure : sdkSession.getSessionsGpsMeasures().values()) {
            if (measure instanceof GpsData) {
                GpsData gpsData = (GpsData) measure;
                // Points without both coordinates are left out of the track and of both indexes,
                // so measures at those times count as having no position.
                if (gpsData.getLatitude() != null && gpsData.getLongitude() != null) {
                    LocationXML location = new LocationXML();
                    location.setElapsedTime(gpsData.getStopWatch());
                    location.setLatitude(gpsData.getLatitude());
                    location.setLongitude(gpsData.getLongitude());
                    if (gpsData.getAltitude() != null)
                        location.setElevation(gpsData.getAltitude());
                    locations.add(location);
                    gpsIndexedList.put(gpsData.getStopWatch(), gpsData);
                    gpsMeasureMap.put(measure.getStopWatch(), location);
                }
            }
        }
        // An altimeter reading overwrites the elevation of the location at the same time, or adds
        // an elevation-only location after the GPS ones, so the returned list is not always in
        // time order.
        if (sdkSession.getSessionsAltimeterMeasures() != null && !sdkSession.getSessionsAltimeterMeasures().isEmpty()) {
            // The range starts at 0 whenever altimeter data exists.
            maxElevation = 0;
            minElevation = 0;
            for (SdkActivityMeasure measure : sdkSession.getSessionsAltimeterMeasures().values()) {
                final boolean isGps = measure instanceof GpsData;
                final boolean isMulti = measure instanceof MultiAltimeterData;
                if (!isGps && !isMulti)
                    continue;
                int altitude = 0;
                if (isGps) {
                    altitude = ((GpsData) measure).getAltitude();
                } else if (isMulti) {
                    altitude = ((MultiAltimeterData) measure).getAltitude();
                }

                LocationXML location = gpsMeasureMap.get(measure.getStopWatch());
                if (location != null) {
                    location.setElevation(altitude);
                } else {
                    location = new LocationXML();
                    location.setElapsedTime(measure.getStopWatch());
                    location.setElevation(altitude);
                    locations.add(location);
                }

                if (altitude < minElevation) {
                    minElevation = altitude;
                } else if (altitude > maxElevation) {
                    maxElevation = altitude;
                }
            }
        }
        // distance left over from the previous interpolation
        double rest = 0f;
        // Each measure gets the distance from the previous measure's position to its own. When its
        // own position is missing but both neighbours have one, the neighbours' distance is split
        // in proportion to time and the remainder is carried to the next measure. Example:
        // neighbours at times 10 and 30 lie 100 apart and the measure is at 20, so it gets 100 *
        // 10 / 20 = 50; the next measure, whose previous has no position, takes the remaining 50
        // from rest.
        for (int i = 0; i < finalStream.size(); i++) {
            MeasureXML stream = finalStream.get(i);
            MeasureXML next = null;
            MeasureXML previous = null;
            if (i < finalStream.size() - 1)
                next = finalStream.get(i + 1);
            if (i >= 1)
                previous = finalStream.get(i - 1);

            GpsData gps = gpsIndexedList.get(stream.getElapsedTime());
            GpsData nextGps = null;
            GpsData previousGps = null;
            if (next != null)
                nextGps = gpsIndexedList.get(next.getElapsedTime());
            if (previous != null)
                previousGps = gpsIndexedList.get(previous.getElapsedTime());
            double distance;
            double nextExtraDistance = 0D;
            long elapsedTime = stream.getElapsedTime();
            long nextElapsedTime = 0;
            long previousElapsedTime = 0;
            //get current distance by default
            if (previousGps != null && gps != null && allPositionsValid(previousGps, gps)) {
                // Direct case: this and the previous measure both have a position. A pair at
                // exactly 0,0 fails allPositionsValid and falls through to the other cases.
                distance = distanceBetween(previousGps, gps);
                Logger.debug(TAG, "DISTANCE: elapsedTime=" + elapsedTime +
                        " distance=" + distance +
                        " (" + previousGps.getLatitude() + ";" + previousGps.getLongitude() + ";" + gps.getLatitude() + ";" + gps.getLongitude() + ")");
            } else if (next != null && previous != null) {
                nextElapsedTime = next.getElapsedTime();
                previousElapsedTime = previous.getElapsedTime();
                //Get the linear interpolation distance if the current position is missing
                if (previousGps != null && nextGps != null && allPositionsValid(previousGps, nextGps)) {
                    double nextDistance = distanceBetween(previousGps, nextGps);
                    distance = nextDistance * (elapsedTime - previousElapsedTime) / (nextElapsedTime - previousElapsedTime);
                    nextExtraDistance = nextDistance - distance;
                    Logger.debug(TAG, "DISTANCE interpolation tmpDistance=" + nextDistance + " interpolation=" + distance + " nextExtraDistance=" + nextExtraDistance);
                } else {
                    // Without usable neighbours, the measure only gets the remainder carried from
                    // an interpolation on the previous step, or 0.
                    distance = rest;
                    Logger.debug(TAG, "DISTANCE case 2 distance=" + distance);
                }
            } else {
                // The first and last measures land here unless the direct case applied, taking
                // only the carried remainder.
                distance = rest;
                Logger.debug(TAG, "DISTANCE case 1 distance=" + distance);
            }
            // Rounded to a whole number; rest goes back to 0 after each step unless that step
            // interpolated.
            stream.setDistance(Math.round(distance));
            rest = nextExtraDistance;
        }
        // Called once every measure has its segment distance set.
        MeasureHelper.accumulateTotals(finalStream, true, false);
        return locations;
    }

    /**
     * Delegates to GeoDistance.haversineDistance on the two points' coordinates.
     */
    public static double distanceBetween(GpsData a, GpsData b) {
        return GeoDistance.haversineDistance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    /**
     * Returns false as soon as any point lies at latitude 0 and longitude 0; an empty argument
     * list gives true.
     */
    public static boolean allPositionsValid(GpsData... positions) {
        for (GpsData g : positions) {
            if (g.getLatitude() == 0 && g.getLongitude() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sessions without GPS measures get neither a track nor distances, and an empty track is not
     * set.
     */
    public final void attachTrack(SdkSportSession session, IActivityLinkdata linkdata) {
        if (session.getSessionsGpsMeasures() == null || session.getSessionsGpsMeasures().isEmpty())
            return;
        List<LocationXML> track = buildTrackLocations(session, linkdata.getDatastream());
        if (!track.isEmpty())
            linkdata.setTrack(track);
    }
}
