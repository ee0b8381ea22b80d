/*
 * Turns a decoded device activity into a flat list of ValueXML summary entries keyed by numeric
 * value id, and merges two such summaries into one. buildActivityValues drives the first path. It
 * calls the per-metric extractors below, most of which test the concrete SdkActivity subclass,
 * read the matching header, and return -1 (null for the altitude ones) when that class or header
 * does not carry the metric. Missing values are then patched from the MeasureXML list.
 * mergeLinkdata drives the second path: it picks a MergeRule per id through mergeRuleFor and
 * mergeRuleForModel, and recomputes time and steps from the measures when the merged number is not
 * positive. All methods are static and the class keeps no state of its own.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.headerframe.BikingSpeedHeader;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GpsHeader;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityBC100;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityBC900;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityCW500;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityCW700;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnCoach500;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnMove200;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnMove900;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnMove900;

import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

/**
 * Activity Summary mapping logic.
 */
public class ActivitySummaryMapper {

    /**
     * Takes the total duration from the first header that carries one, in a fixed priority per
     * activity class, and returns -1 when the class is not handled or no header is present. The
     * isPerspectiveDiploma flag and the session matter only for SdkActivityOnCoach500 with neither
     * a speed-and-distance nor a swim-lap header. In that case, and only if session is an
     * SdkSportSession, the stopwatch header comes from the activity when the flag is false and
     * from the session when it is true.
     */
    public static int totalDuration(
            SdkActivity activity,
            boolean isPerspectiveDiploma,
            SdkSession session) {
        // -1 marks "no duration". buildActivityValues treats any result of zero or below as
        // missing and falls back to measure-based time.
        int duration = -1;
        if (activity instanceof SdkActivityOnMove200) {
            final SdkActivityOnMove200 act = (SdkActivityOnMove200) activity;
            if (act.getHeader().getCommonHeader() != null) {
                duration = act.getHeader().getCommonHeader().getTotalDuration();
            }
        } else if (activity instanceof SdkActivityOnCoach500) {
            final SdkActivityOnCoach500 act = (SdkActivityOnCoach500) activity;
            if (act.getSpeedAndDistanceHeader() != null) {
                duration = act.getSpeedAndDistanceHeader().getTotalDuration();
            } else if (act.getSwimLapHeader() != null) {
                duration = act.getSwimLapHeader().getTotalDuration();
            } else if (session instanceof SdkSportSession) {
                if (!isPerspectiveDiploma) {
                    if (act.getStopWatchHeader() != null) {
                        duration = act.getStopWatchHeader().getTotalDuration();
                    }
                } else if (session.getStopWatchHeader() != null) {
                    duration = session.getStopWatchHeader().getTotalDuration();
                }
            }
        } else if (activity instanceof SdkActivityOnMove900) {
            // The header is read through the base getter and cast, so this branch relies on an
            // SdkActivityOnMove900 returning an SdkHeaderOnMove900 from getHeader().
            final SdkHeaderOnMove900 header = (SdkHeaderOnMove900) activity.getHeader();
            if (header != null) {
                // For this class the generic sport header wins, then speed-and-distance, swim-lap
                // and stopwatch, in that order. A generic header whose duration is null falls
                // through to the next header instead of giving -1.
                if (header.getGenericSportHeader() != null
                        && header.getGenericSportHeader().getTotalDuration() != null) {
                    duration = header.getGenericSportHeader().getTotalDuration().intValue();
                } else if (header.getSpeedAndDistanceHeader() != null) {
                    duration = header.getSpeedAndDistanceHeader().getTotalDuration();
                } else if (header.getSwimLapHeader() != null) {
                    duration = header.getSwimLapHeader().getTotalDuration();
                } else if (header.getStopWatchHeader() != null) {
                    duration = header.getStopWatchHeader().getTotalDuration();
                }
            }
        } else if (activity instanceof SdkActivityBC900) {
            final SdkActivityBC900 act = (SdkActivityBC900) activity;
            if (act.getBikingSpeedHeader() != null) {
                duration = act.getBikingSpeedHeader().getTotalDuration();
            } else if (act.getStopWatchHeader() != null) {
                duration = act.getStopWatchHeader().getTotalDuration();
            }
        } else if (activity instanceof SdkActivityBC100) {
            // Only the generic sport header is consulted here, so an SdkActivityBC100 without it
            // yields -1 even if other headers carry a duration.
            final SdkActivityBC100 act = (SdkActivityBC100) activity;
            if (act.getGenericSportHeader() != null
                    && act.getGenericSportHeader().getTotalDuration() != null) {
                duration = act.getGenericSportHeader().getTotalDuration().intValue();
            }
        } else if (activity instanceof SdkActivityCW700) {
            final SdkActivityCW700 act = (SdkActivityCW700) activity;
            if (act.getHeader().getCommonHeader() != null) {
                duration = act.getHeader().getCommonHeader().getTotalDuration();
            }
        }
        return duration;
    }

    /**
     * For a daily activity the result is the largest getElapsedTime among all measures. For any
     * other activity it is the last measure's elapsed time minus the first one's, taken in list
     * order, and it needs at least two measures; with fewer it returns -1.
     */
    public static int elapsedSeconds(List<MeasureXML> measures, boolean isDailyActivity) {
        int elapsedSeconds = -1;
        if (isDailyActivity) {
            Optional<MeasureXML> lastMeasure = measures
                    .stream()
                    .max(Comparator.comparing(MeasureXML::getElapsedTime));
            // The long elapsed time is narrowed with an int cast. An empty list gives -1 here,
            // which leads into the midnight fallback below.
            elapsedSeconds = lastMeasure.isPresent() ? (int) lastMeasure.get().getElapsedTime() : -1;
            // Reached with an empty list or a negative largest elapsed time. Example: called at
            // 09:30:00 local time, the span since local midnight is 9 × 3600 + 30 × 60 = 34200
            // seconds.
            if (elapsedSeconds < 0) {
                // compute elapsed time since the beginning of the day
                ZonedDateTime now = ZonedDateTime.now();
                // Midnight is taken in the zone of ZonedDateTime.now(), the system default. On a
                // day with a daylight-saving change the result counts real elapsed seconds, not
                // wall-clock hours.
                Instant todayStart = now.toLocalDate().atStartOfDay(now.getZone()).toInstant();
                elapsedSeconds = (int) Duration.between(todayStart, Instant.now()).getSeconds();
            }
        } else if (measures.size() > 1) {
            // Example: measures with elapsed times 30, 90 and 630 give 630 - 30 = 600, and the
            // middle entry is ignored. No sorting is done, so the result depends on the list's
            // order.
            elapsedSeconds = (int) (measures.get(measures.size() - 1).getElapsedTime()
                    - measures.get(0).getElapsedTime());
        }
        return elapsedSeconds;
    }

    /**
     * Reads total kilocalories from the common header of six handled classes. It returns -1 when
     * the class is not handled, the header is absent or its kCal value is null.
     * SdkActivityOnMove200 reaches the common header through getHeader(), the others through a
     * direct getter.
     */
    public static int totalKCal(SdkActivity activity) {
        int totalKCal = -1;
        if (activity instanceof SdkActivityOnMove200) {
            final SdkActivityOnMove200 act = (SdkActivityOnMove200) activity;
            if (act.getHeader().getCommonHeader() != null
                    && act.getHeader().getCommonHeader().getTotalKCal() != null) {
                totalKCal = act.getHeader().getCommonHeader().getTotalKCal();
            }
        } else if (activity instanceof SdkActivityOnCoach500) {
            final SdkActivityOnCoach500 act = (SdkActivityOnCoach500) activity;
            if (act.getCommonHeader() != null && act.getCommonHeader().getTotalKCal() != null) {
                totalKCal = act.getCommonHeader().getTotalKCal();
            }
        } else if (activity instanceof SdkActivityOnMove900) {
            final SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getCommonHeader() != null && act.getCommonHeader().getTotalKCal() != null) {
                totalKCal = act.getCommonHeader().getTotalKCal();
            }
        } else if (activity instanceof SdkActivityBC900) {
            final SdkActivityBC900 act = (SdkActivityBC900) activity;
            if (act.getCommonHeader() != null && act.getCommonHeader().getTotalKCal() != null) {
                totalKCal = act.getCommonHeader().getTotalKCal();
            }
        } else if (activity instanceof SdkActivityBC100) {
            final SdkActivityBC100 act = (SdkActivityBC100) activity;
            if (act.getCommonHeader() != null && act.getCommonHeader().getTotalKCal() != null) {
                totalKCal = act.getCommonHeader().getTotalKCal();
            }
        } else if (activity instanceof SdkActivityCW700) {
            final SdkActivityCW700 act = (SdkActivityCW700) activity;
            if (act.getCommonHeader() != null && act.getCommonHeader().getTotalKCal() != null) {
                totalKCal = act.getCommonHeader().getTotalKCal();
            }
        }
        return totalKCal;
    }

    /**
     * Adds up per-zone durations over the entries MeasureSeries builds from the raw measures; only
     * entries whose type is 1 contribute. The four sums are longs starting at zero, so an empty
     * list, or one with no type-1 entries, gives a ZoneTotals of all zeros.
     */
    public static ZoneTotals zoneTimeTotals(List<MeasureXML> measures) {
        long zone1 = 0;
        long zone2 = 0;
        long zone3 = 0;
        long zone4 = 0;
        // The entries are sorted first, but the sorting cannot change the totals since they are
        // plain sums.
        List<MeasureEntry> measuresDataList =
                MeasureSeries.sorted(MeasureSeries.MeasureSeriesBuilder.fromMeasures(measures));
        for (MeasureEntry measureEntry : measuresDataList) {
            if (measureEntry.getType() == 1) {
                zone1 += measureEntry.getZone1();
                zone2 += measureEntry.getZone2();
                zone3 += measureEntry.getZone3();
                zone4 += measureEntry.getZone4();
            }
        }
        return new ZoneTotals(zone1, zone2, zone3, zone4);
    }

    /**
     * Total steps come only from the headers of SdkActivityOnCoach500, SdkActivityOnMove900 and
     * SdkActivityCW700. Any other class, a missing header or a null count gives -1, which
     * buildActivityValues replaces with stepsFromMeasures.
     */
    public static int totalSteps(SdkActivity activity) {
        int steps = -1;

        if (activity instanceof SdkActivityOnCoach500) {
            final SdkActivityOnCoach500 act = (SdkActivityOnCoach500) activity;
            if (act.getHeader() != null && act.getHeader().getTotalSteps() != null) {
                steps = act.getHeader().getTotalSteps();
            }
        } else if (activity instanceof SdkActivityOnMove900) {
            final SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getHeader() != null && act.getHeader().getTotalSteps() != null) {
                steps = act.getHeader().getTotalSteps();
            }
        } else if (activity instanceof SdkActivityCW700) {
            final SdkActivityCW700 act = (SdkActivityCW700) activity;
            if (act.getHeader() != null && act.getHeader().getTotalSteps() != null) {
                steps = act.getHeader().getTotalSteps();
            }
        }
        return steps;
    }

    /**
     * Scans every value of every measure for id 29, the id buildActivityValues also writes the
     * step count under. It returns the last such value in list order, parsed as an int; earlier
     * matches are overwritten, not added. Example: id-29 values "1200" then "3400" give 3400. With
     * no id-29 value the result is 0, not -1, and null ValueXML entries are skipped.
     */
    public static int stepsFromMeasures(List<MeasureXML> measures){
        int steps = 0;

        for (MeasureXML m : measures) {
            for (ValueXML v : m.getValues()) {
                if (v != null) {
                    if (v.getId() == 29) {
                        steps = Integer.parseInt(v.getValue());
                    }
                }
            }
        }

        return steps;
    }

    /**
     * VO2max comes only from the VO2Max/CFI header of an SdkActivityOnMove900. cfi and
     * fitnessClassification read that same header, so all three depend on that one header being
     * present.
     */
    public static int vO2Max(SdkActivity activity) {
        int vo2Max = -1;

        if (activity instanceof SdkActivityOnMove900) {
            final SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getVO2MaxCFIHeader() != null) {
                vo2Max = act.getVO2MaxCFIHeader().getVo2Max();
            }
        }
        return vo2Max;
    }

    /**
     * Method used to code intention clearer.
     * Check if a given int is over {@code 0}.
     * @param x value to be verified
     * @return {@code true} if x is positive, {@code false} otherwise.
     */
    public static boolean isPositive(int x) {
        return x > 0;
    }

    /**
     * Builds the summary values for one activity. The time value under id 24 is always written,
     * clamped to at least 0; when isPerspectiveDiploma is true nothing else is added. Otherwise
     * each metric comes from its extractor, some are patched from the measures or recomputed, and
     * most are written only when they differ from their -1 or null marker. A null activity yields
     * an empty list. The measures list is read by the fallbacks, so it must be non-null whenever
     * they run.
     */
    public static List<ValueXML> buildActivityValues(
            SdkActivity activity,
            List<MeasureXML> measures,
            UserMeasures userMeasures,
            boolean isPerspectiveDiploma,
            SdkSession session) {
        final List<ValueXML> result = new ArrayList<>();

        if (activity != null) {
            final List<ValueXML> values = new ArrayList<>();

            // Time falls back in three steps. Example: totalDuration gives -1, the activity is not
            // daily and has a single measure so elapsedSeconds also gives -1, and totalActiveTime
            // gives 1800, so time becomes 1800. Had the active time also been -1, Math.max would
            // turn it into 0.
            final int totalDuration = totalDuration(activity, isPerspectiveDiploma, session);
            int time = totalDuration;
            // A header duration of exactly 0 counts as missing too. The active-time step, however,
            // runs only when elapsedSeconds returned a negative value, so an elapsed span of 0 is
            // kept.
            if (time <= 0) {
                time = elapsedSeconds(measures, activity.isDailyActivity());
            }
            if (time < 0) {
                time = totalActiveTime(activity);
            }
            time = Math.max(0, time);

            // always add time duration
            values.add(new ValueXML(24, String.valueOf(time)));

            // Every extractor is called once up front. Those that do not apply to this activity
            // class return their marker value, which the checks below use to decide what to write.
            if (!isPerspectiveDiploma) {
                final int totalDistance = totalDistance(activity);
                final float maxSpeed = maxSpeed(activity);
                final int totalKCal = totalKCal(activity);
                final int maxHr = maxHeartRate(activity);
                final int stepObjective = stepObjective(activity);
                final int restHr = restHeartRate(activity);
                final int activeTime = totalActiveTime(activity);
                final int averageCadence = averageCadence(activity);
                final float averagePower = averagePower(activity);
                final int poollength = swimmingPoolLength(activity);
                final int nbLengths = numberOfSwimLengths(activity);
                final int sportId = sportId(activity);
                final int stepsTotal = totalSteps(activity);
                final int vO2Max = vO2Max(activity);
                final int cfi = cfi(activity);
                final int fitnessClassification = fitnessClassification(activity);
                final Integer maximalAltitude = maximalAltitude(activity);
                final Integer minimalAltitude = minimalAltitude(activity);
                final Integer totalAscent = totalAscent(activity);
                final Integer totalDescent = totalDescent(activity);

                int updatedDistance = totalDistance;
                // For pool swims on SdkActivityOnMove900 the distance is rebuilt as pool length
                // times number of lengths and replaces the header distance; for example 25 × 40 =
                // 1000. Other classes keep their header distance.
                if (sportId == GenericSportHeader.SportId.SWIMMING_POOL.getSportID()) {
                    if (activity instanceof SdkActivityOnMove900) {
                        updatedDistance = poollength * nbLengths;
                    }
                }

                // A header step count of 0 or -1 is replaced by the last step value found in the
                // measures, which is 0 when there is none.
                int updatedSteps = stepsTotal;
                if(updatedSteps <= 0){
                    updatedSteps = stepsFromMeasures(measures);
                }
                float updatedAverageSpeed = averageSpeed(activity);
                // Float.compare treats -1, 0.0 and -0.0 alike as not positive, so any missing or
                // zero speed is replaced. SpeedCalculator then works from the possibly rebuilt
                // distance and the final time.
                if (Float.compare(updatedAverageSpeed, 0) <= 0) { // to avoid floating point equality issues with 0
                    // Recompute average speed from distance duration if unavailable
                    updatedAverageSpeed = SpeedCalculator.calculate(updatedDistance, time);
                }
                // Only SdkActivityOnMove200 and SdkActivityBC100 provide a header average. For any
                // other class, or when the header value is not positive, the mean of the positive
                // measure heart rates is used.
                int avgHr = averageHeartRate(activity);
                if (avgHr <= 0) {
                    avgHr = averageHeartRateFromMeasures(measures);
                }

                // Uses the patched step count and the final time. With time 0, stepsPerMinute
                // returns 0 instead of dividing by zero.
                int stepsPerMinute = stepsPerMinute(updatedSteps, time);

                // Distance is skipped only for the exact -1 marker.
                if (updatedDistance != -1) {
                    values.add(new ValueXML(5, String.valueOf(updatedDistance)));
                }
                // Daily activities always carry a calorie value, with -1 clamped to 0. Other
                // activities write it only when the extractor found one.
                if (activity.isDailyActivity()) {
                    values.add(new ValueXML(23, String.valueOf(Math.max(0, totalKCal))));
                } else if (totalKCal != -1) {
                    values.add(new ValueXML(23, String.valueOf(totalKCal)));
                }
                if (Float.compare(maxSpeed, -1.0f) != 0) {
                    values.add(new ValueXML(7, String.valueOf(maxSpeed)));
                }
                // The heart-rate values follow three different rules. Rest HR is skipped only when
                // it is -1, and average HR only when it is not positive. Max HR (next) is always
                // written, clamped to 0.
                if (restHr != -1) {
                    values.add(new ValueXML(2, String.valueOf(restHr)));
                }
                if (avgHr > 0) {
                    values.add(new ValueXML(4, String.valueOf(avgHr)));
                }

                values.add(new ValueXML(3, String.valueOf(Math.max(0, maxHr))));

                // Steps and steps per minute are written together. Any activity with a daily
                // header gets them even when the count is 0; other activities get them only when
                // the count is positive.
                if (activity.getDailyHeader() != null || updatedSteps > 0) {
                    values.add(new ValueXML(29, String.valueOf(updatedSteps)));
                    values.add(new ValueXML(13, String.valueOf(stepsPerMinute)));
                }
                // Active time is written from the extractor's value, independently of whether it
                // was used as the time fallback above.
                if (activeTime != -1) {
                    values.add(new ValueXML(30, String.valueOf(activeTime)));
                }
                if (averageCadence != -1) {
                    values.add(new ValueXML(103, String.valueOf(averageCadence)));
                }
                if (Float.compare(averagePower, -1.0f) != 0) {
                    values.add(new ValueXML(180, String.valueOf(averagePower)));
                }

                if (vO2Max != -1) {
                    values.add(new ValueXML(311, String.valueOf(vO2Max)));
                }

                if (cfi != -1) {
                    values.add(new ValueXML(312, String.valueOf(cfi)));
                }

                if (fitnessClassification != -1) {
                    values.add(new ValueXML(313, String.valueOf(fitnessClassification)));
                }

                // The altitude values use null rather than -1 as their missing marker. Once the
                // multi-altimeter header exists, any integer is written, negative ones included.
                if (maximalAltitude != null) {
                    values.add(new ValueXML(15, String.valueOf(maximalAltitude)));
                }

                if (minimalAltitude != null) {
                    values.add(new ValueXML(16, String.valueOf(minimalAltitude)));
                }

                if (totalAscent != null) {
                    values.add(new ValueXML(18, String.valueOf(totalAscent)));
                }

                if (totalDescent != null) {
                    values.add(new ValueXML(19, String.valueOf(totalDescent)));
                }

                // Average speed is written unconditionally, whatever value the fallback produced.
                values.add(new ValueXML(9, String.valueOf(updatedAverageSpeed)));

                // Activities with a daily header also get a step goal, a sleep goal and heart-rate
                // zone durations.
                if (activity.getDailyHeader() != null) {
                    // The step goal is the device's own step objective if positive. Otherwise it
                    // is the user's goal value, provided that goal's id is 29 and the value is
                    // positive. Failing both, it is 10000. Example: with no device objective and a
                    // user goal of id 29 and value 8000 the goal is 8000; a user goal with any
                    // other id gives 10000.
                    if (stepObjective > 0) {
                        values.add(new ValueXML(209, String.valueOf(stepObjective)));
                    } else {
                        long objectiveSteps = 10000;
                        if (userMeasures != null) {
                            if (userMeasures.readActivityGoalId() == 29) {
                                if (userMeasures.readActivityGoalValue() > 0) {
                                    objectiveSteps = userMeasures.readActivityGoalValue();
                                }
                            }
                        }
                        values.add(new ValueXML(209, String.valueOf(objectiveSteps)));
                    }
                    // SLEEP
                    long sleep = 28800; // in s => 8h
                    // A user sleep objective of 0 or below, or no userMeasures at all, leaves the
                    // 28800 default.
                    if (userMeasures != null) {
                        if (userMeasures.readSleepObjective() > 0) {
                            sleep = userMeasures.readSleepObjective();
                        }
                    }
                    values.add(new ValueXML(210, String.valueOf(sleep)));

                    // Zones are summed from the measures, not read from the activity. Id 196
                    // receives zone1 + zone2 + zone3 and leaves zone4 out. Example: 600, 300, 120
                    // and 60 seconds give 1020 under id 196.
                    ZoneTotals zoneTotals = zoneTimeTotals(measures);
                    long durationZone123 = zoneTotals.getZone1()
                            + zoneTotals.getZone2()
                            + zoneTotals.getZone3();
                    values.add(new ValueXML(197, String.valueOf(zoneTotals.getZone1())));
                    values.add(new ValueXML(198, String.valueOf(zoneTotals.getZone2())));
                    values.add(new ValueXML(404, String.valueOf(zoneTotals.getZone3())));
                    values.add(new ValueXML(407, String.valueOf(zoneTotals.getZone4())));
                    values.add(new ValueXML(196, String.valueOf(durationZone123)));
                }

                // Pool length and number of lengths are written only when positive. This keeps out
                // the -1 markers that classes other than SdkActivityOnMove900 and SdkActivityCW500
                // return.
                if (sportId == GenericSportHeader.SportId.SWIMMING_POOL.getSportID()) {
                    if (poollength > 0) {
                        values.add(new ValueXML(34, String.valueOf(poollength)));
                    }
                    if (nbLengths > 0) {
                        values.add(new ValueXML(33, String.valueOf(nbLengths)));
                    }
                    // Swolf is written for every pool swim that has a swim length header, whether
                    // or not the length and pool values were known.
                    if (activity.getSwimLengthHeader() != null) {
                        values.add(new ValueXML(
                                346,
                                String.valueOf(activity.getSwimLengthHeader().getSwolf())));
                    }
                    if (activity.getSwimLengthHeader() != null
                            && activity.getSwimLengthHeader().getSwimmingStroke() != null) {
                        // The stroke is written as its enum ordinal. Reordering the constants of
                        // that enum therefore changes the number written for the same stroke.
                        values.add(new ValueXML(
                                442,
                                String.valueOf(activity.getSwimLengthHeader().getSwimmingStroke().ordinal())));
                    }
                }
            }
            // When the activity is null, everything above is skipped and the empty list is
            // returned.
            result.addAll(values);
        }
        return result;
    }

    /**
     * Returns the mean of the heart rates above 0, truncated toward zero by the int cast. Zeros
     * and negatives are filtered out, and an empty or all-zero list gives 0. Example: rates 0, 120
     * and 131 give (120 + 131) / 2 = 125.5, returned as 125.
     */
    public static int averageHeartRateFromMeasures(List<MeasureXML> measures) {
        int average = (int) measures.stream()
                .mapToInt(MeasureXML::getHr)
                .filter(ActivitySummaryMapper::isPositive)
                .average()
                .orElse(0);
        return average;
    }

    /**
     * Get the merge rule for a given device model.
     * @param deviceModel the device model.
     *
     * @return The merge rule for this type of model.
     */
    public static MergeRule mergeRuleForModel(ConfigDeviceModel deviceModel) {
        MergeRule mergeRule;
        // Only the ONMOVE category gets maxIntegers; any other category falls to addIntegers.
        switch (deviceModel.getCategory()) {
            case ONMOVE:
                mergeRule = MergeRules.maxIntegers;
                break;
            default:
                mergeRule = MergeRules.addIntegers;
                break;
        }
        return mergeRule;
    }

    /**
     * Non-generic devices pick a rule per value id, and ids not listed give null, which means the
     * value is not merged. Generic devices keep the first value (identityOperator) for every id.
     * The exception is the zone ids, which are added up (addIntegers) unless the category is IDO.
     */
    public static MergeRule mergeRuleFor(ConfigDeviceModel deviceModel, int valueId) {
        // Null means "no rule". mergeLinkdata then leaves the first summary's value for that id
        // unchanged.
        MergeRule mergeRule = null;
        if (!deviceModel.isGenericDevice()) {
            switch (valueId) {
                // Distance (5) and time (24) depend on the device category through
                // mergeRuleForModel.
                case 5:
                case 24:
                    mergeRule = mergeRuleForModel(deviceModel);
                    break;
                // These ids match the ones buildActivityValues writes. Rest HR (2) takes
                // minIntegers; max HR (3) and the step and sleep goals (209, 210) take
                // maxIntegers; average HR (4) takes averageIntegers.
                case 2:
                    mergeRule = MergeRules.minIntegers;
                    break;
                case 3:
                case 209:
                case 210:
                    mergeRule = MergeRules.maxIntegers;
                    break;
                case 4:
                    mergeRule = MergeRules.averageIntegers;
                    break;
                case 7:
                case 11:
                    mergeRule = MergeRules.maxFloats;
                    break;
                case 8:
                case 12:
                    mergeRule = MergeRules.minFloats;
                    break;
                // Average speed (9), steps per minute (13), cadence (103) and power (180) take
                // averageFloats.
                case 9:
                case 13:
                case 103:
                case 180:
                    mergeRule = MergeRules.averageFloats;
                    break;
                // Calories (23), steps (29), active time (30) and the zone durations take
                // addIntegers.
                case 23:
                case 29:
                case 30:
                case 196:
                case 197:
                case 198:
                case 404:
                case 407:
                    mergeRule = MergeRules.addIntegers;
                    break;
                default:
                    mergeRule = null;
                    break;
            }
        } else {
            // Generic devices keep the first value for every id except the zone ids, which are
            // added unless the category is IDO.
            switch (valueId) {
                case 196:
                case 197:
                case 198:
                case 404:
                case 407:
                    mergeRule = deviceModel.getCategory() != ConfigDeviceCategory.IDO
                            ? MergeRules.addIntegers
                            : MergeRules.identityOperator;
                    break;
                default:
                    mergeRule = MergeRules.identityOperator;
            }
        }

        return mergeRule;
    }

    /**
     * Merges the summary lists of two linkdata objects into one list keyed by value id. When both
     * are null the result is empty; when only one is null, the other's summary list is returned as
     * it is. Otherwise every id from fromLinkdata is kept, ids found only in toLinkdata are added
     * as new ValueXML objects, and ids in both are combined with the rule from mergeRuleFor. The
     * zone, time and step ids get extra handling.
     */
    public static List<ValueXML> mergeLinkdata(
            ConfigDeviceModel deviceModel,
            IActivityLinkdata fromLinkdata,
            IActivityLinkdata toLinkdata,
            List<MeasureXML> measures) {
        final List<ValueXML> result = new ArrayList<>();
        final IdValueMap<ValueXML> dataToBeMerged = new IdValueMap<>();

        if (fromLinkdata == null && toLinkdata == null) {
            return result;
        }

        // These early returns hand back the list from getDataSummary itself instead of building a
        // new list as the merged path does.
        if (fromLinkdata == null) {
            return toLinkdata.getDataSummary();
        }
        if (toLinkdata == null) {
            return fromLinkdata.getDataSummary();
        }

        // The map stores the ValueXML instances from fromLinkdata's summary, so the setValue calls
        // below change those instances in place rather than copies.
        for (ValueXML v : fromLinkdata.getDataSummary()) {
            dataToBeMerged.put(v.getId(), v);
        }
        for (ValueXML v : toLinkdata.getDataSummary()) {
            // The index is non-negative when the id is already stored. That happens for ids from
            // fromLinkdata, and also for an earlier value in toLinkdata with the same id.
            int index = dataToBeMerged.indexOfKey(v.getId());
            if (index >= 0) { // already in map, requires merge
                ValueXML existingValue = dataToBeMerged.get(v.getId());
                // An id present in the map with a null value is left as it is.
                if (existingValue == null) {
                    continue;
                }
                // A rule is computed for every shared id, even the zone ids on IDO devices, whose
                // result the switch below then overrides.
                MergeRule restMergeRule = mergeRuleFor(deviceModel, v.getId());
                String mergedResults = null;
                if (restMergeRule != null) {
                    mergedResults = restMergeRule.merge(
                            existingValue.getValue(),
                            v.getValue()
                    );
                }

                // Id 196 is not among the zone cases below, so it takes the default branch and
                // uses whatever mergeRuleFor returned.
                switch (v.getId()) {
                    case 197:
                    case 198:
                    case 404:
                    case 407:
                        // IDO devices always keep the first zone duration (identityOperator), whatever
                        // mergeRuleFor returned.
                        if (deviceModel.getCategory() == ConfigDeviceCategory.IDO) {
                            existingValue.setValue(MergeRules.identityOperator.merge(
                                    existingValue.getValue(),
                                    v.getValue()
                            ));
                        } else if (mergedResults != null) {
                            existingValue.setValue(mergedResults);
                        }
                        break;
                    case 24:
                        // Example: both sides carry time 0, the rule gives "0", and so the
                        // duration is recomputed from the measures via elapsedSeconds. The daily
                        // flag is set only when both linkdata sport ids are 402.
                        if (mergedResults != null) {
                            try {
                                int mergeDuration = Integer.parseInt(mergedResults);
                                if (mergeDuration <= 0) {
                                    mergeDuration = elapsedSeconds(
                                            measures,
                                            fromLinkdata.getSportId() == 402
                                                    && toLinkdata.getSportId() == 402
                                    );
                                }
                                existingValue.setValue(String.valueOf(mergeDuration));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                existingValue.setValue(mergedResults);
                            }
                        }
                        break;
                    case 29:
                        if (mergedResults != null) {
                            try {
                                int mergeValue = Integer.parseInt(mergedResults);
                                // A merged step count of 0 or below is replaced by the last step
                                // value in the measures. If the merged string is not numeric, the
                                // stored value is left unchanged.
                                if (mergeValue <= 0) {
                                    mergeValue = stepsFromMeasures(measures);
                                }
                                existingValue.setValue(String.valueOf(mergeValue));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        if (mergedResults != null) {
                            existingValue.setValue(mergedResults);
                        }
                }
            } else {
                // An id seen only in toLinkdata gets a new ValueXML with the same id and value. A
                // later duplicate of that id therefore changes this new object, not the toLinkdata
                // instance.
                dataToBeMerged.put(
                        v.getId(),
                        new ValueXML(v.getId(), v.getValue())
                );
            }
        }

        // Results come back in the map's index order, read through valueAt.
        for (int i = 0; i < dataToBeMerged.size(); ++i) {
            result.add(dataToBeMerged.valueAt(i));
        }
        return result;
    }

    /**
     * Returns the total ascent from the multi-altimeter header of an SdkActivityOnMove900. Any
     * other class, or a missing header, gives null, which buildActivityValues reads as "do not
     * write".
     */
    public static Integer totalAscent(SdkActivity activity) {
        Integer totalAscent = null;
        if (activity instanceof SdkActivityOnMove900) {
            SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getMultiAltimeterHeader() != null) {
                totalAscent = act.getMultiAltimeterHeader().getTotalAscent();
            }
        }
        return totalAscent;
    }

    public static Integer totalDescent(SdkActivity activity) {
        Integer totalDescent = null;
        if (activity instanceof SdkActivityOnMove900) {
            SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getMultiAltimeterHeader() != null) {
                totalDescent = act.getMultiAltimeterHeader().getTotalDescent();
            }
        }
        return totalDescent;
    }

    /**
     * Follows the same class and header test as totalAscent, reading the highest altitude instead.
     */
    public static Integer maximalAltitude(SdkActivity activity) {
        Integer maximalAltitude = null;
        if (activity instanceof SdkActivityOnMove900) {
            SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getMultiAltimeterHeader() != null) {
                maximalAltitude = act.getMultiAltimeterHeader().getMaximalAltitude();
            }
        }
        return maximalAltitude;
    }

    public static Integer minimalAltitude(SdkActivity activity) {
        Integer minimalAltitude = null;
        if (activity instanceof SdkActivityOnMove900) {
            SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getMultiAltimeterHeader() != null) {
                minimalAltitude = act.getMultiAltimeterHeader().getMinimalAltitude();
            }
        }
        return minimalAltitude;
    }

    /**
     * Only SdkActivityOnMove900 and SdkActivityCW500 are accepted, though the header is read
     * through the base SdkActivity getter. Any other class gets -1 even when it has a swim-length
     * header.
     */
    public static int numberOfSwimLengths(SdkActivity activity) {
        int result = -1;
        if ((activity instanceof SdkActivityOnMove900 || activity instanceof SdkActivityCW500)
                && activity.getSwimLengthHeader() != null) {
            result = activity.getSwimLengthHeader().getNumberOfLength();
        }
        return result;
    }

    /**
     * Uses the same class filter as numberOfSwimLengths, reading the pool length from the generic
     * sport header.
     */
    public static int swimmingPoolLength(SdkActivity activity) {
        int result = -1;
        if ((activity instanceof SdkActivityOnMove900 || activity instanceof SdkActivityCW500)
                && activity.getGenericSportHeader() != null) {
            result = activity.getGenericSportHeader().getSwimmingPoolLength();
        }
        return result;
    }

    /**
     * The result is rounded by adding 0.5 before the int cast, which rounds half up for
     * non-negative results. The float arithmetic keeps steps × 60 from being truncated by integer
     * division. Example: 1234 steps over 700 s gives 74040 / 700 = 105.77, plus 0.5 is 106.27,
     * returned as 106. A duration of 0 returns 0.
     */
    public static int stepsPerMinute(int steps, int duration) {
        return duration != 0 ? (int) ((float) steps * 60 / (float) duration + 0.5f) : 0;
    }

    /**
     * Total distance follows a fixed header order per class. Usually GPS comes first, then the
     * speed-and-distance or biking-speed header, then the daily header where the class has one.
     * SdkActivityOnMove200 and SdkActivityCW700 read the common header first, and SdkActivityBC100
     * reads only GPS. The result is -1 for unhandled classes or when no header applies.
     */
    public static int totalDistance(SdkActivity activity) {
        int totalDistance = -1;
        if (activity instanceof SdkActivityOnMove200) {
            final SdkActivityOnMove200 act = (SdkActivityOnMove200) activity;
            if (act.getHeader().getCommonHeader() != null) {
                totalDistance = act.getHeader().getCommonHeader().getTotalDistance();
            }
        } else if (activity instanceof SdkActivityOnCoach500) {
            final SdkActivityOnCoach500 act = (SdkActivityOnCoach500) activity;
            if (act.getGpsHeader() != null) {
                totalDistance = act.getGpsHeader().getTotalDistance();
            } else if (act.getSpeedAndDistanceHeader() != null) {
                totalDistance = act.getSpeedAndDistanceHeader().getDistance();
            } else if (act.getDailyHeader() != null && act.getDailyHeader().getTotalDistance() != null) {
                totalDistance = act.getDailyHeader().getTotalDistance();
            }
        } else if (activity instanceof SdkActivityOnMove900) {
            final SdkHeaderOnMove900 header = (SdkHeaderOnMove900) activity.getHeader();
            if (header != null) {
                if (header.getGpsHeader() != null) {
                    totalDistance = header.getGpsHeader().getTotalDistance();
                } else if (header.getSpeedAndDistanceHeader() != null) {
                    totalDistance = header.getSpeedAndDistanceHeader().getDistance();
                } else if (header.getDailyHeader() != null && header.getDailyHeader().getTotalDistance() != null) {
                    totalDistance = header.getDailyHeader().getTotalDistance();
                }
            }
        } else if (activity instanceof SdkActivityBC900) {
            final SdkActivityBC900 act = (SdkActivityBC900) activity;
            if (act.getGpsHeader() != null) {
                totalDistance = act.getGpsHeader().getTotalDistance();
            } else if (act.getBikingSpeedHeader() != null) {
                totalDistance = act.getBikingSpeedHeader().getDistance();
            }
        } else if (activity instanceof SdkActivityCW700) {
            final SdkActivityCW700 act = (SdkActivityCW700) activity;
            if (act.getHeader().getCommonHeader() != null) {
                totalDistance = act.getHeader().getCommonHeader().getTotalDistance();
            } else if (act.getHeader().getDailyHeader() != null
                    && act.getHeader().getDailyHeader().getTotalDistance() != null) {
                totalDistance = act.getHeader().getDailyHeader().getTotalDistance();
            }
        } else if (activity instanceof SdkActivityBC100) {
            final SdkActivityBC100 act = (SdkActivityBC100) activity;
            if (act.getGpsHeader() != null) {
                totalDistance = act.getGpsHeader().getTotalDistance();
            }
        }
        return totalDistance;
    }

    /**
     * Max speed exists only for SdkActivityOnMove200 and SdkActivityBC100, and is the
     * common-header value multiplied by ten; a header value of 3 gives 30.0. Any other class, a
     * missing header or a null value gives -1.
     */
    public static float maxSpeed(SdkActivity activity) {
        float maxSpeedKmh = -1;
        if (activity instanceof SdkActivityOnMove200) {
            final SdkActivityOnMove200 act = (SdkActivityOnMove200) activity;
            if (act.getHeader().getCommonHeader() != null
                    && act.getHeader().getCommonHeader().getMaxSpeed() != null) {
                maxSpeedKmh = act.getHeader().getCommonHeader().getMaxSpeed() * 10.0F;
            }
        } else if (activity instanceof SdkActivityBC100) {
            final SdkActivityBC100 act = (SdkActivityBC100) activity;
            if (act.getHeader().getCommonHeader() != null
                    && act.getHeader().getCommonHeader().getMaxSpeed() != null) {
                maxSpeedKmh = act.getHeader().getCommonHeader().getMaxSpeed() * 10.0F;
            }
        }
        return maxSpeedKmh;
    }

    /**
     * For SdkActivityOnMove200 the header value loses any fractional part through intValue before
     * being multiplied by ten. SdkActivityBC900 and SdkActivityBC100 compute the speed with
     * SpeedCalculator, preferring the GPS distance. SdkActivityBC100 without a common header falls
     * back to the GPS average speed, truncated but not scaled. Other classes give -1.
     */
    public static float averageSpeed(SdkActivity activity) {
        float averageSpeedKmh = -1;
        if (activity instanceof SdkActivityOnMove200) {
            final SdkActivityOnMove200 act = ((SdkActivityOnMove200) activity);
            if (act.getHeader().getCommonHeader() != null
                    && act.getHeader().getCommonHeader().getAvgSpeed() != null) {
                averageSpeedKmh = act.getHeader().getCommonHeader().getAvgSpeed().intValue() * 10.0F;
            }
        } else if (activity instanceof SdkActivityBC900) {
            final SdkActivityBC900 act = ((SdkActivityBC900) activity);
            BikingSpeedHeader bikingSpeedHeader = act.getBikingSpeedHeader();
            GpsHeader gpsHeader = act.getGpsHeader();
            if (gpsHeader != null && bikingSpeedHeader != null) {
                averageSpeedKmh = SpeedCalculator.calculate(
                        gpsHeader.getTotalDistance(),
                        bikingSpeedHeader.getTotalDuration()
                );
            } else if (bikingSpeedHeader != null) {
                averageSpeedKmh = SpeedCalculator.calculate(
                        bikingSpeedHeader.getDistance(),
                        bikingSpeedHeader.getTotalDuration()
                );
            }
        } else if (activity instanceof SdkActivityBC100) {
            final SdkActivityBC100 act = ((SdkActivityBC100) activity);
            CommonHeader commonHeader = act.getCommonHeader();
            GpsHeader gpsHeader = act.getGpsHeader();
            if (commonHeader != null && gpsHeader != null) {
                averageSpeedKmh = SpeedCalculator.calculate(
                        gpsHeader.getTotalDistance(),
                        commonHeader.getTotalDuration()
                );
            } else if (gpsHeader != null && gpsHeader.getAverageSpeed() != null) {
                averageSpeedKmh = act.getGpsHeader().getAverageSpeed().intValue();
            }
        }
        return averageSpeedKmh;
    }

    /**
     * The average heart rate exists only for SdkActivityOnMove200 (common header) and
     * SdkActivityBC100 (heart-rate header); otherwise the result is -1.
     */
    public static int averageHeartRate(SdkActivity activity) {
        int avgHr = -1;
        if (activity instanceof SdkActivityOnMove200) {
            final SdkActivityOnMove200 act = (SdkActivityOnMove200) activity;
            if (act.getHeader().getCommonHeader() != null
                    && act.getHeader().getCommonHeader().getAvgHR() != null) {
                avgHr = act.getHeader().getCommonHeader().getAvgHR();
            }
        } else if (activity instanceof SdkActivityBC100) {
            final SdkActivityBC100 act = (SdkActivityBC100) activity;
            if (act.getHeader().getHeartRateHeader() != null
                    && act.getHeader().getHeartRateHeader().getAverageHR() != null) {
                avgHr = act.getHeader().getHeartRateHeader().getAverageHR();
            }
        }
        return avgHr;
    }

    /**
     * Max heart rate comes from the common header for SdkActivityOnMove200 and from the heart-rate
     * header for the other five handled classes; anything else gives -1.
     */
    public static int maxHeartRate(SdkActivity activity) {
        int maxHr = -1;
        if (activity instanceof SdkActivityOnMove200) {
            final SdkActivityOnMove200 act = (SdkActivityOnMove200) activity;
            if (act.getHeader().getCommonHeader() != null) {
                maxHr = act.getHeader().getCommonHeader().getMaxHR();
            }
        } else if (activity instanceof SdkActivityOnCoach500) {
            final SdkActivityOnCoach500 act = (SdkActivityOnCoach500) activity;
            if (act.getHeartRateHeader() != null) {
                maxHr = act.getHeartRateHeader().getMaximumHR();
            }
        } else if (activity instanceof SdkActivityOnMove900) {
            final SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getHeartRateHeader() != null) {
                maxHr = act.getHeartRateHeader().getMaximumHR();
            }
        } else if (activity instanceof SdkActivityBC900) {
            final SdkActivityBC900 act = (SdkActivityBC900) activity;
            if (act.getHeartRateHeader() != null) {
                maxHr = act.getHeartRateHeader().getMaximumHR();
            }
        } else if (activity instanceof SdkActivityBC100) {
            final SdkActivityBC100 act = (SdkActivityBC100) activity;
            if (act.getHeartRateHeader() != null) {
                maxHr = act.getHeartRateHeader().getMaximumHR();
            }
        } else if (activity instanceof SdkActivityCW700) {
            final SdkActivityCW700 act = (SdkActivityCW700) activity;
            if (act.getHeartRateHeader() != null) {
                maxHr = act.getHeartRateHeader().getMaximumHR();
            }
        }
        return maxHr;
    }

    /**
     * Rest heart rate comes from the heart-rate header of four classes. SdkActivityOnMove200 and
     * SdkActivityBC100 are not handled here and give -1.
     */
    public static int restHeartRate(SdkActivity activity) {
        int restHr = -1;
        if (activity instanceof SdkActivityOnCoach500) {
            final SdkActivityOnCoach500 act = (SdkActivityOnCoach500) activity;
            if (act.getHeartRateHeader() != null) {
                restHr = act.getHeartRateHeader().getRestHR();
            }
        } else if (activity instanceof SdkActivityOnMove900) {
            final SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getHeartRateHeader() != null) {
                restHr = act.getHeartRateHeader().getRestHR();
            }
        } else if (activity instanceof SdkActivityBC900) {
            final SdkActivityBC900 act = (SdkActivityBC900) activity;
            if (act.getHeartRateHeader() != null) {
                restHr = act.getHeartRateHeader().getRestHR();
            }
        } else if (activity instanceof SdkActivityCW700) {
            final SdkActivityCW700 act = (SdkActivityCW700) activity;
            if (act.getHeartRateHeader() != null) {
                restHr = act.getHeartRateHeader().getRestHR();
            }
        }
        return restHr;
    }

    /**
     * Average power exists only for SdkActivityBC900. The value is truncated to a whole number but
     * returned as a float, so buildActivityValues writes it as, for example, "250.0".
     */
    public static float averagePower(SdkActivity activity) {
        float averagePower = -1;
        if (activity instanceof SdkActivityBC900) {
            final SdkActivityBC900 act = (SdkActivityBC900) activity;
            if (act.getBikingPowerHeader() != null) {
                averagePower = act.getBikingPowerHeader().getAveragePower().intValue();
            }
        }
        return averagePower;
    }

    /**
     * Average cadence exists only for SdkActivityBC900 with a biking cadence header; otherwise the
     * result is -1.
     */
    public static int averageCadence(SdkActivity activity) {
        int averageCadence = -1;
        if (activity instanceof SdkActivityBC900) {
            final SdkActivityBC900 act = (SdkActivityBC900) activity;
            if (act.getBikingCadenceHeader() != null) {
                averageCadence = act.getBikingCadenceHeader().getAverageCadence();
            }
        }
        return averageCadence;
    }

    /**
     * CFI shares the VO2Max/CFI header with vO2Max and fitnessClassification.
     */
    public static int cfi(SdkActivity activity) {
        int cfi = -1;

        if (activity instanceof SdkActivityOnMove900) {
            final SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getVO2MaxCFIHeader() != null) {
                cfi = act.getVO2MaxCFIHeader().getCfi();
            }
        }
        return cfi;
    }

    public static int fitnessClassification(SdkActivity activity) {
        int fitnessClassification = -1;

        if (activity instanceof SdkActivityOnMove900) {
            final SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getVO2MaxCFIHeader() != null) {
                fitnessClassification = act.getVO2MaxCFIHeader().getFitnessClassification();
            }
        }
        return fitnessClassification;
    }

    /**
     * Unlike the other extractors this one does not test the class: any activity with a generic
     * sport header gives its sport id. The activity must not be null.
     */
    public static int sportId(SdkActivity activity) {
        int sportId = -1;
        if (activity.getGenericSportHeader() != null) {
            sportId = activity.getGenericSportHeader().getSportId();
        }
        return sportId;
    }

    /**
     * Reads active time from the common header of five classes. SdkActivityOnMove200 is not
     * handled and gives -1; in buildActivityValues that ends the time fallback at 0 whenever the
     * earlier steps also failed.
     */
    public static int totalActiveTime(SdkActivity activity) {
        int activeTime = -1;
        if (activity instanceof SdkActivityOnCoach500) {
            final SdkActivityOnCoach500 act = (SdkActivityOnCoach500) activity;
            if (act.getCommonHeader() != null && act.getCommonHeader().getTotalActiveTime() != null) {
                activeTime = act.getCommonHeader().getTotalActiveTime();
            }
        } else if (activity instanceof SdkActivityOnMove900) {
            final SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getCommonHeader() != null && act.getCommonHeader().getTotalActiveTime() != null) {
                activeTime = act.getCommonHeader().getTotalActiveTime();
            }
        } else if (activity instanceof SdkActivityBC900) {
            final SdkActivityBC900 act = (SdkActivityBC900) activity;
            if (act.getCommonHeader() != null) {
                activeTime = act.getCommonHeader().getTotalActiveTime();
            }
        } else if (activity instanceof SdkActivityBC100) {
            final SdkActivityBC100 act = (SdkActivityBC100) activity;
            if (act.getCommonHeader() != null) {
                activeTime = act.getCommonHeader().getTotalActiveTime();
            }
        } else if (activity instanceof SdkActivityCW700) {
            final SdkActivityCW700 act = (SdkActivityCW700) activity;
            if (act.getCommonHeader() != null && act.getCommonHeader().getTotalActiveTime() != null) {
                activeTime = act.getCommonHeader().getTotalActiveTime();
            }
        }
        return activeTime;
    }

    /**
     * Step objective comes only from the headers of SdkActivityOnCoach500 and
     * SdkActivityOnMove900. A result of -1 makes buildActivityValues use the user's goal or 10000.
     */
    public static int stepObjective(SdkActivity activity) {
        int stepObjective = -1;
        if (activity instanceof SdkActivityOnCoach500) {
            final SdkActivityOnCoach500 act = (SdkActivityOnCoach500) activity;
            if (act.getHeader() != null && act.getHeader().getStepObjective() != null) {
                stepObjective = act.getHeader().getStepObjective();
            }
        } else if (activity instanceof SdkActivityOnMove900) {
            final SdkActivityOnMove900 act = (SdkActivityOnMove900) activity;
            if (act.getHeader() != null && act.getHeader().getStepObjective() != null) {
                stepObjective = act.getHeader().getStepObjective();
            }
        }
        return stepObjective;
    }
}
