/*
 * Builds map polylines from timed GPS points, splitting the track wherever a pause or resume event
 * falls between two consecutive points and dropping points recorded while paused. Points from
 * track points or XML locations go into a time-ordered map, and pause markers from XML measures or
 * session periods go into a list. buildPolylines walks the points in time order against those
 * markers. The Companion reads the first or last point out of a built polyline list. Call
 * setStartDate before addSessionPauses, because that method subtracts startTime from each pause
 * time.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.network.linkdata.LocationXML;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class PolylineBuilder {

    public final static Companion companion = new Companion(null);

    /**
     * Keyed by time, so points come out in ascending order, and a later point with the same time
     * replaces an earlier one.
     */
    public NavigableMap<Long, GeoPoint> pointsByTime = new TreeMap();
    public long startTime;
    public List<Pause> pauses = new ArrayList();
    public int strokeColor;
    public float strokeWidth = 10.0f;

    public final PolylineBuilder setStartDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.startTime = DateUtils.toMillis(date);
        return this;
    }

    public final PolylineBuilder addTrackPoints(List<? extends TrackPoint> track) {
        Intrinsics.checkNotNullParameter(track, "track");
        for (TrackPoint trackPoint : track) {
            this.pointsByTime.put(trackPoint.getTime(), new GeoPoint(trackPoint.getLatitude(), trackPoint.getLongitude()));
        }
        return this;
    }

    public final PolylineBuilder addLocations(List<LocationXML> track, boolean sort) {
        Intrinsics.checkNotNullParameter(track, "track");
        // Because the map orders by key anyway, sorting only decides which location is kept when
        // two share an elapsed time: the later one in iteration order wins.
        List<LocationXML> localisation = sort ? CollectionsKt.sortedWith(track, new LocationXML.LocationXmlComparator()) : track;
        for (LocationXML location : localisation) {
            this.pointsByTime.put(location.getElapsedTime(), new GeoPoint(location.getLatitude(), location.getLongitude()));
        }
        return this;
    }

    public final PolylineBuilder addPauses(List<MeasureXML> datastream) {
        Intrinsics.checkNotNullParameter(datastream, "datastream");
        int i = 0;
        for (MeasureXML measureXML : datastream) {
            if (measureXML.isPause()) {
                i++;
                // The parity of the running marker count sets the flag: the first marker gets
                // false, the second true, the third false, and so on.
                this.pauses.add(new Pause(measureXML.getElapsedTime(), i % 2 == 0));
            }
        }
        return this;
    }

    public final PolylineBuilder addSessionPauses(List<? extends Session> sessions) {
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        int i = 0;
        for (Session session : sessions) {
            for (MeasureRecord measure : session.getPeriods()) {
                if (measure.isPause()) {
                    i++;
                    // The parity here is reversed, so the first marker is a pause and the second a
                    // resume. Times become relative to startTime, so 65000 with a startTime of
                    // 5000 gives 60000.
                    this.pauses.add(new Pause(measure.getElapsedTime() - this.startTime, i % 2 != 0));
                }
            }
        }
        return this;
    }

    public final PolylineBuilder setStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public final PolylineBuilder setStrokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public final List<Polyline> buildPolylines() {
        List<Polyline> result = new ArrayList();
        Map.Entry<Long, GeoPoint> firstEntry = this.pointsByTime.firstEntry();
        Long firstKey = firstEntry != null ? firstEntry.getKey() : null;
        // An empty map gives -1, so only pauses at or below -1 count as being before the start.
        long start = firstKey == null ? -1L : firstKey.longValue();
        List<Pause> pausesBeforeStart = new ArrayList();
        for (Pause pause : this.pauses) {
            if (pause.getStopwatch() <= start) {
                pausesBeforeStart.add(pause);
            }
        }
        // an odd number of pause events before the first point means the track starts paused
        boolean isStartPaused = !pausesBeforeStart.isEmpty() && pausesBeforeStart.size() % 2 != 0;
        List<GeoPoint> polylinePoints = new ArrayList();
        PauseCursor pauseCursor = new PauseCursor();
        for (Map.Entry<Long, GeoPoint> point : this.pointsByTime.entrySet()) {
            Long timestamp = point.getKey();
            GeoPoint geoPoint = point.getValue();
            // points recorded while paused are skipped until the resume time
            if (isStartPaused && pauseCursor.time > timestamp) {
                continue;
            }
            // Once the cursor time has been reached, drawing resumes and stays on until a later
            // pause event.
            if (pauseCursor.time <= timestamp) {
                isStartPaused = false;
            }
            polylinePoints.add(geoPoint);
            // Example with points at 0, 10, 20 and 30, a pause at 15 and a resume at 25. At 10 the
            // pause falls in (10, 20], the cursor moves to 25 and [p0, p10] is closed. The point
            // at 20 is skipped. At 30 the pause clears and p30 ends up alone in the last polyline.
            Map.Entry<Long, GeoPoint> endPoint = this.pointsByTime.higherEntry(timestamp);
            boolean splitPolyline = false;
            if (endPoint != null) {
                List<Pause> pausesInSegment = new ArrayList();
                for (Pause pause : this.pauses) {
                    // A pause belongs to this segment when its time is after this point and at or
                    // before the next point's time.
                    if (pause.getStopwatch() > timestamp && pause.getStopwatch() <= endPoint.getKey().longValue()) {
                        pausesInSegment.add(pause);
                    }
                }
                for (Pause pause : pausesInSegment) {
                    isStartPaused = pause.isPause();
                    if (isStartPaused) {
                        Pause nextResumeBeforeNextPause = null;
                        // Searches the pauses in their stored order for the first resume later
                        // than this pause. If none is found the cursor is set to 0, so any later
                        // point at time 0 or more resumes drawing.
                        for (Pause candidate : this.pauses) {
                            if (candidate.getStopwatch() > pause.getStopwatch() && !candidate.isPause()) {
                                nextResumeBeforeNextPause = candidate;
                                break;
                            }
                        }
                        pauseCursor.time = nextResumeBeforeNextPause != null ? nextResumeBeforeNextPause.getStopwatch() : 0L;
                    }
                    // Any event in the segment, pause or resume, closes the current polyline after
                    // this point.
                    splitPolyline = true;
                }
            }
            if (splitPolyline) {
                result.add(new Polyline(polylinePoints, this.strokeColor, this.strokeWidth));
                polylinePoints = new ArrayList();
            }
        }
        // An empty map, or points all skipped after the last split, add nothing here.
        if (!polylinePoints.isEmpty()) {
            result.add(new Polyline(polylinePoints, this.strokeColor, this.strokeWidth));
        }
        return result;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Passes the list through h0, then that polyline's point list through h0 again; a null at
         * either step, or a null point list, yields null.
         */
        public final GeoPoint firstPointOf(List<Polyline> polylines) {
            GeoPoint point;
            Polyline firstPolyline = (Polyline) CollectionsKt.h0(polylines);
            if (firstPolyline == null) {
                point = null;
            } else {
                List<GeoPoint> points = firstPolyline.getPoints();
                if (points == null) {
                    point = null;
                } else {
                    point = (GeoPoint) CollectionsKt.h0(points);
                }
            }
            return point;
        }

        /**
         * Works like firstPointOf but uses X at both steps.
         */
        public final GeoPoint lastPointOf(List<Polyline> polylines) {
            GeoPoint point;
            Polyline lastPolyline = (Polyline) CollectionsKt.X(polylines);
            if (lastPolyline == null) {
                point = null;
            } else {
                List<GeoPoint> points = lastPolyline.getPoints();
                if (points == null) {
                    point = null;
                } else {
                    point = (GeoPoint) CollectionsKt.X(points);
                }
            }
            return point;
        }
    }

    /**
     * Each entry holds a time and a flag that is true for a pause and false for a resume.
     */
    public static final class Pause {
        public final long stopwatch;
        public final boolean isPause;

        public Pause(long stopwatch, boolean isPause) {
            this.stopwatch = stopwatch;
            this.isPause = isPause;
        }

        public final long getStopwatch() {
            return this.stopwatch;
        }

        public final boolean isPause() {
            return this.isPause;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Pause)) {
                return false;
            }
            Pause pause = (Pause) other;
            if (this.stopwatch != pause.stopwatch) {
                return false;
            }
            return this.isPause == pause.isPause;
        }

        @Override
        public int hashCode() {
            // Equality and hash use both fields, so stopwatch 2 with isPause true hashes to 2*31+1
            // = 63.
            int result = Long.hashCode(this.stopwatch) * 31;
            return result + (this.isPause ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Pause(stopwatch=" + this.stopwatch + ", isPause=" + this.isPause + ")";
        }
    }
}
