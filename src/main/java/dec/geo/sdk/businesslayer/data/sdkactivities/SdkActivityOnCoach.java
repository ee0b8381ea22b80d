/*
 * Collects the measures of one daily on-coach activity, sends each one to an idle, sport or
 * general session collection as it arrives, and once the last measure is in, cleans the sleep
 * records and builds sessions on demand. processMeasure is called for each decoded measure
 * together with its frame text. It stores the measure by stopwatch value and keeps a CSV line for
 * it. setAllMeasuresAlreadySet(true) then writes the raw CSV, renumbers the measures in stopwatch
 * order, runs the sleep filter and writes the cleaned CSV. The session getters generate their
 * sessions lazily, only after that flag is set, and pass the end bound chosen by
 * setEndOfActivityTime, so that method is expected to run before the first getter call.
 */
package dec.geo.sdk.businesslayer.data.sdkactivities;

import android.media.NotProvisionedException;

import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasureOnCoach;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.SdkGeneralSession;
import dec.geo.sdk.businesslayer.data.SdkGeneralSessionsOnCoach;
import dec.geo.sdk.businesslayer.data.SdkIdleSession;
import dec.geo.sdk.businesslayer.data.SdkIdleSessionsOnCoach;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSleepSession;
import dec.geo.sdk.businesslayer.data.SdkSleepSessionsOnCoach;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.SdkSportSessionsOnCoach;
import dec.geo.sdk.businesslayer.data.headerframe.AltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingCadenceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingPowerHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingSpeedHeader;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GpsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.HeartRateHeader;
import dec.geo.sdk.businesslayer.data.headerframe.MultiAltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLapHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLengthHeader;
import dec.geo.sdk.businesslayer.data.headerframe.VO2MaxCFIHeader;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeader;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnCoach;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import unnamed.StringMatcher;

public class SdkActivityOnCoach extends SdkActivity
{
    public static final String TAG = "SdkActivityOnCoach";
	/**
	 * End bound passed to every session generator; it is null until setEndOfActivityTime runs, and
	 * then holds either the given time or SdkSession.ENDOFDAY.
	 */
	private Integer theoricalEndOfActivity;
	private List<String> activityFrames;
	/**
	 * Gate for lazy session generation: while it is false, the session getters return whatever the
	 * collections already hold and generate nothing.
	 */
	private boolean isAllMeasuresAlreadySet;
	private SdkSleepSessionsOnCoach sleepSessions;
	private SdkSportSessionsOnCoach sportSessions;
	private SdkGeneralSessionsOnCoach generalSessions;
	private SdkIdleSessionsOnCoach idleSessions;
	/**
	 * Measures keyed by consecutive positions 0..n-1 in stopwatch order, filled only by
	 * reorderActivityFlow. After cleanSleepMeasures removes entries the keys have gaps, so get(i)
	 * can return null.
	 */
	protected SortedMap<Integer, SdkActivityMeasure> activityFlow;
	/**
	 * Measures keyed by stopwatch value, so a second measure with the same stopwatch replaces the
	 * first. The sport and general getters replace this map with whatever their generators return.
	 */
	private SortedMap<Integer, SdkActivityMeasure> activityFlowByTimeStamp;
	/**
	 * CSV line of each measure keyed by stopwatch, so rawCsv writes the lines in time order
	 * whatever order they arrived in.
	 */
	private SortedMap<Integer, String> activityFlowString;

	public SdkActivityOnCoach()
	{
		this.theoricalEndOfActivity = null;
		this.activityFrames = null;
		this.isAllMeasuresAlreadySet = false;

		this.sleepSessions = new SdkSleepSessionsOnCoach();
		this.sportSessions = new SdkSportSessionsOnCoach();
		this.generalSessions = new SdkGeneralSessionsOnCoach();
		this.idleSessions = new SdkIdleSessionsOnCoach();

		this.activityFlow = new TreeMap<Integer, SdkActivityMeasure>();
		this.activityFlowByTimeStamp = new TreeMap<Integer, SdkActivityMeasure>();
		this.activityFrames = new ArrayList<String>();
		this.activityFlowString = new TreeMap<Integer, String>();
	}

	/**
	 * Filters the sleep records in activityFlow in place, by position. Deep sleep stays only right
	 * after a light sleep, or at position 0 when its stopwatch is at most 10800 (3 hours). Each
	 * light sleep starts a forward scan that stops at the first non-sleep record or at the last
	 * record. The scan decides whether the sleep event is dropped, and if so whether its first
	 * record is turned into idle or removed.
	 */
	private void cleanSleepMeasures()
	{
		try
		{
			int i = 0;
			// The size is read once, so removals below do not shrink the range of positions
			// visited; positions already removed are skipped by the null test.
			int iMax = this.activityFlow.size();

			while (i < iMax)
			{
				// The cast assumes every stored measure is an on-coach measure; a
				// ClassCastException would be caught below and would end the pass.
				SdkActivityMeasureOnCoach currentMeasure = (SdkActivityMeasureOnCoach) this.activityFlow.get(i);

				if (currentMeasure != null)
					switch (currentMeasure.getActivityType())
					{
					// A deep sleep whose predecessor position was already removed is treated
					// as not following a light sleep.
					case ONCOACH_DEEP_SLEEP:
						/**
						 * Deep sleep is kept only after a light sleep, or as
						 * the first measure within the first 3 hours.
						 */
						if (i > 0)
						{
							SdkActivityMeasureOnCoach previousMeasure = (SdkActivityMeasureOnCoach) this.activityFlow.get(i - 1);
							if (previousMeasure == null || SdkActivityType.ONCOACH_LIGHT_SLEEP != previousMeasure.getActivityType())
								this.activityFlow.remove(i);
						}
						else
							// Case i == 0
							if (currentMeasure.getStopWatch() > 3 * 60 * 60)
								this.activityFlow.remove(i);
						break;

					case ONCOACH_LIGHT_SLEEP:
						// Scan state: the start time of the event, whether a deleted event keeps
						// its first record as idle rather than losing it, and the last position
						// that belongs to the event.
						int j = i;
						long lastLightSleepTimeIndex = -1;
						boolean shouldTransformInIdle = true;
						boolean shouldBeDeleted = false;
						boolean prematureEnd = false;
						int endOfLastLightSleep = 0;

						// Explore following records
						while (j < iMax)
						{
							// A position removed earlier in the pass gives null here; the
							// resulting NullPointerException is caught by the outer handler and
							// stops the whole cleaning.
							SdkActivityMeasureOnCoach exploredMeasure = (SdkActivityMeasureOnCoach) this.activityFlow.get(j);

							switch (exploredMeasure.getActivityType())
							{
							// Example: a light sleep that is the last record at stopwatch 70000 is
							// under 72000 (20 hours) and marks the event for deletion; a light
							// sleep that is not the last record marks it only when the next record
							// is more than 10800 later.
							case ONCOACH_LIGHT_SLEEP:
								// Record the time of the first light sleep as start point
								if (lastLightSleepTimeIndex < 0)
									lastLightSleepTimeIndex = exploredMeasure.getStopWatch();

								// We've come to an end
								if (j == iMax - 1)
								{
									// Test if short sleep
									if (exploredMeasure.getStopWatch() < 72000)
										shouldBeDeleted = true;

									// Last measure, store its index as end
									endOfLastLightSleep = j;
								}
								else
								// Test if the gap to the next measure exceeds 3 hours
								if (((SdkActivityMeasureOnCoach)this.activityFlow.get((j + 1))).getStopWatch()
										- exploredMeasure.getStopWatch() > 3 * 60 * 60)
									shouldBeDeleted = true;
								break;

							// Deep sleep uses the same 10800 gap test, but as the final record it
							// marks deletion when its stopwatch is under 79200 (22 hours), a
							// higher bar than the 72000 used for a closing light sleep.
							case ONCOACH_DEEP_SLEEP:
								if (j < iMax - 1)
								{
									// Test if the gap to the next measure exceeds 3 hours
									if (((SdkActivityMeasureOnCoach)this.activityFlow.get((j + 1))).getStopWatch()
											- exploredMeasure.getStopWatch() > 3 * 60 * 60)
										shouldBeDeleted = true;
								}
								else
								{
									// We've come to an end, test if short sleep
									if (exploredMeasure.getStopWatch() < 22 * 60 * 60)
										shouldBeDeleted = true;
									endOfLastLightSleep = j;
								}
								break;

							// Any non-sleep record ends the event just before itself. Example: a
							// light sleep at 3600 followed by walking at 4800 lasts 1200, under
							// 1800, so the event is deleted while shouldTransformInIdle stays true
							// and its first record becomes idle. Walking at 9000 instead gives
							// 5400, so the event is deleted only if a gap test fired, and then its
							// records are removed rather than turned into idle.
							case ONCOACH_WALKING:
							case ONCOACH_IN_SPORT_MODE:
							case ONCOACH_OUT_SPORT_MODE:
							default:
								// Test if the sleep has lasted less than 30min
								if (exploredMeasure.getStopWatch() - lastLightSleepTimeIndex < 30 * 60)
									shouldBeDeleted = true;
								else
									shouldTransformInIdle = false;
								endOfLastLightSleep = j - 1;
								prematureEnd = true;
								break;
							}

							// Leaving at the first non-sleep record limits the scan to one sleep
							// event.
							if (prematureEnd)
								break;
							j++;
						}

						// Explored up to the last record
						if (!prematureEnd)
							shouldTransformInIdle = false;

						// A deleted event that ran to the end of the flow is removed outright,
						// because shouldTransformInIdle was cleared just above.
						if (shouldBeDeleted)
						{
							SdkActivityMeasureOnCoach firstMeasureOfEvent = (SdkActivityMeasureOnCoach) this.activityFlow.get(i);

							// Either turn the first measure into Idle or drop it
							if (shouldTransformInIdle)
								firstMeasureOfEvent.setActivityType(SdkActivityType.ONCOACH_IDLE);
							else
								this.activityFlow.remove(i);

							// Remove the following measures of the sleep event
							if (endOfLastLightSleep - i > 0)
								for (int l = i + 1; l <= endOfLastLightSleep; l++)
								{
									// Removes positions i+1 through endOfLastLightSleep; removing
									// a key that is already absent does nothing, so positions
									// emptied earlier cause no harm.
									SdkActivityMeasureOnCoach measureToRemove = (SdkActivityMeasureOnCoach) this.activityFlow.get(l);
									this.activityFlow.remove(l);
								}
						}
						break;

					default:
						break;

					}
				// The outer loop moves on by one position, so each later light sleep of the same
				// event starts its own scan over the records that remain.
				i++;
			}
		}
		catch (Exception e)
		{
			// The exception is only logged, so activityFlow can be left partly cleaned and
			// setAllMeasuresAlreadySet goes on to write the CSV.
			SdkLog.e(TAG, "Something wrong happened during sleep algo cleaning.", e);
		}
	}

	/**
	 * Returns the first stored frame whose text contains the stopwatch value as formatted by
	 * BytesStringUtils.IntToStopWatchString, or a fixed error text when no frame matches.
	 */
	private String getMeasuresFrame(Integer stopWatch)
	{
		for (int i = 0; i < this.activityFrames.size(); i++)
		{
			String frame = this.activityFrames.get(i);
			if (StringMatcher.contains(frame, BytesStringUtils.IntToStopWatchString(stopWatch)))
				return frame;
		}
		return "No Frame Found! Sdk error";
	}

	/**
	 * Null frames are skipped, so activityFrames holds only frame strings, in arrival order.
	 */
	public void addFrameToActivityFrames(String frameString)
	{
		if (frameString != null)
			this.activityFrames.add(frameString);
	}

	/**
	 * The getActivity* accessors read the inherited sdkHeader, which setActivityHeader sets, so
	 * that header must be set before any of them is called.
	 */
	@Override
	public Integer getActivityDay()
	{
		return this.sdkHeader.getDay();
	}

	@Override
	public Integer getActivityHour()
	{
		return this.sdkHeader.getHour();
	}

	public Integer getActivityId()
	{
		return this.sdkHeader.getActivityId();
	}

	@Override
	public Integer getActivityMinutes()
	{
		return this.sdkHeader.getMinutes();
	}

	@Override
	public Integer getActivityMonth()
	{
		return this.sdkHeader.getMonth();
	}

	@Override
	public Integer getActivityNumberOfRecords()
	{
		return this.sdkHeader.getNumberOfRecords();
	}

	public Integer getActivitySportModeDuration()
	{
		return this.sdkHeader.getSportModeDuration();
	}

	@Override
	public Integer getActivityStepObjective()
	{
		return this.sdkHeader.getStepObjective();
	}

	@Override
	public Integer getActivityTotalSteps()
	{
		return this.sdkHeader.getTotalSteps();
	}

	@Override
	public Integer getActivityYear()
	{
		return this.sdkHeader.getYear();
	}

	@Override
	public Date getDate()
	{
		// Builds the date with the deprecated java.util.Date year, month, day, hour, minute
		// constructor, so the seconds are zero.
		return new Date(this.getActivityYear(), this.getActivityMonth(), this.getActivityDay(), this.getActivityHour(),
				this.getActivityMinutes());
	}

	@Override
	public SortedMap<Integer, SdkGeneralSession> getGeneralSessions()
	{
		// General sessions are generated once, and only after all measures are in. The generator's
		// returned map replaces activityFlowByTimeStamp, so whichever of the general and sport
		// getters runs second works on the map returned by the first.
		if (this.isAllMeasuresAlreadySet && !this.generalSessions.isGeneralSessionsAlreadySet())
			this.activityFlowByTimeStamp = this.generalSessions.generateGeneralSessions(this.activityFlowByTimeStamp,
					this.theoricalEndOfActivity);
		return this.generalSessions.getSessions();
	}

	@Override
	public SortedMap<Integer, SdkIdleSession> getIdleSessions()
	{
		// Idle and sleep sessions are built from the renumbered, sleep-cleaned activityFlow rather
		// than from the stopwatch-keyed map.
		if (this.isAllMeasuresAlreadySet && !this.idleSessions.isIdleSessionsAlreadySet())
			this.idleSessions.generateIdleSessions(this.activityFlow, this.theoricalEndOfActivity);
		return this.idleSessions.getSessions();
	}

	@Override
	public SortedMap<Integer, SdkSleepSession> getSleepSessions()
	{
		if (this.isAllMeasuresAlreadySet && !this.sleepSessions.isSleepSessionsAlreadySet())
			this.sleepSessions.generateSleepSessions(this.activityFlow, this.theoricalEndOfActivity);
		return this.sleepSessions.getSessions();
	}

	@Override
	public SortedMap<Integer, SdkSportSession> getSportSessions()
	{
		if (this.isAllMeasuresAlreadySet && !this.sportSessions.isSportSessionsAlreadySet())
			this.activityFlowByTimeStamp = this.sportSessions.generateSportSessions(this.activityFlowByTimeStamp,
					this.theoricalEndOfActivity);
		return this.sportSessions.getSessions();
	}

	/**
	 * Routes a measure by type: idle goes to idle sessions, in or out of sport mode to sport
	 * sessions, and walking, running or other to general sessions. Sleep and any other type join
	 * no collection here and reach sessions only through activityFlow later. Every measure,
	 * whatever its type, is stored by stopwatch and gets a CSV line.
	 */
	public void processMeasure(SdkActivityMeasureOnCoach measureOnCoach, String frame)
	{
		switch (measureOnCoach.getActivityType())
		{
		case ONCOACH_IDLE:
			this.idleSessions.addNewMeasure(measureOnCoach);
			break;
		case ONCOACH_IN_SPORT_MODE:
		case ONCOACH_OUT_SPORT_MODE:
			this.sportSessions.addNewMeasure(measureOnCoach);
			break;
		case ONCOACH_WALKING:
		case ONCOACH_RUNNING:
		case ONCOACH_OTHER:
			this.generalSessions.addNewMeasure(measureOnCoach);
			break;
		default:
			break;
		}
		this.activityFlowByTimeStamp.put(measureOnCoach.getStopWatch(), measureOnCoach);
		this.addFrameToActivityFrames(frame);

        // Build the csv line of this measure
        String csvComplete = frame + ";"
                + measureOnCoach.getStopWatch() + ";"
                + measureOnCoach.getNbOfSteps() + ";"
                + measureOnCoach.getActivityType().name() + ";"
                + this.getActivityId() + "\n";
        // This uses the same stopwatch key as the measure map, so a repeated stopwatch overwrites
        // both the measure and its CSV line.
        activityFlowString.put(measureOnCoach.getStopWatch(), csvComplete);
	}

    /**
     * Writes the CSV lines collected by processMeasure in stopwatch order, before any cleaning.
     */
    public void rawCsv()
    {
        for (Map.Entry<Integer, String> activity : activityFlowString.entrySet())
        {
                CSVUtils.writeActivity(activity.getValue());
        }
    }

	/**
	 * The steps run in a fixed order. The raw CSV comes first so it shows the uncleaned measures.
	 * Renumbering must come before the sleep filter, because it fills the activityFlow that the
	 * filter works on. The cleaned CSV comes last.
	 */
	public void setAllMeasuresAlreadySet(boolean isDone)
	{
		this.isAllMeasuresAlreadySet = isDone;
		if (isDone)
		{
            rawCsv();
			// Clean sleep measures
			this.reorderActivityFlow();
			this.cleanSleepMeasures();
            // Write the cleaned activity flow to the csv file
            CSVUtils.writeActivityAlgorithm();
            toCSV();
		}
	}

	@Override
	public void setEndOfActivityTime(Integer endOfActivityTime)
	{
        // If the coach is not provisioned, the count stays null and the end bound falls back to
        // end of day.
        Integer nbOfActivities = null;
        try {
            nbOfActivities = SdkHeaderOnCoach.getNbOfActivities();
        } catch (NotProvisionedException e) {
            SdkLog.e(TAG, e.getMessage(), e);
        }

		// Only the activity whose id equals the total count ends at the given time; any other
		// activity ends at SdkSession.ENDOFDAY. Example: with a count of 3, only activity id 3
		// uses endOfActivityTime.
		if (nbOfActivities != null && this.getActivityId().intValue() == nbOfActivities.intValue())
			this.theoricalEndOfActivity = endOfActivityTime;
		else
			this.theoricalEndOfActivity = SdkSession.ENDOFDAY;
	}

	/**
	 * Copies the stopwatch-keyed measures into activityFlow under positions 0, 1, 2 and so on, in
	 * ascending stopwatch order, which is the position-based view that cleanSleepMeasures needs.
	 */
	private void reorderActivityFlow()
	{
		int i = 0;

		// A measure at stopwatch 0 is dropped before renumbering, so it reaches neither
		// activityFlow nor the sessions later built from the stopwatch map.
		if (this.activityFlowByTimeStamp.containsKey(0))
			this.activityFlowByTimeStamp.remove(0);

		for (SdkActivityMeasure measure : this.activityFlowByTimeStamp.values())
		{
			this.activityFlow.put(i, measure);
			i++;
		}
	}

	@Override
    public void toCSV()
	{
        // Writes each measure left after cleaning; the frame column is a blank because
        // activityFlow holds no frame text.
        for (Map.Entry<Integer, SdkActivityMeasure> activity : activityFlow.entrySet())
        {
            SdkActivityMeasureOnCoach activityMeasureOnCoach = (SdkActivityMeasureOnCoach) activity.getValue();

			// Build the csv line of this measure
			String csv = " " + ";"
					+ activityMeasureOnCoach.getStopWatch() + ";"
					+ activityMeasureOnCoach.getNbOfSteps() + ";"
					+ activityMeasureOnCoach.getActivityType().name() + ";"
					+ this.getActivityId() + "\n";

			CSVUtils.writeInActivityFile(csv);
        }
	}

	@Override
	public String toString()
	{
		// Joins the text of the four session collections in sleep, sport, general, idle order.
		String exitString = "SESSIONS AND MEASURES :\n";

		exitString += this.sleepSessions.tosString();
		exitString += this.sportSessions.toString();
		exitString += this.generalSessions.toString();
		exitString += this.idleSessions.toString();

		return exitString;
	}

	/**
	 * Frames are ignored here; measures enter only through processMeasure.
	 */
	@Override
	public void addToFrameFlow(ResponseFrame frameToAdd)
	{
	}

	// == Getters and Setters == //
	/**
	 * @return the activityFlow
	 */
	public SortedMap<Integer, SdkActivityMeasure> getActivityFlow()
	{
		return this.activityFlow;
	}

	/**
	 * Returns null, unlike getActivityId, which reads the header.
	 */
	@Override
	public Integer getActivityID()
	{
		return null;
	}

	/**
	 * The per-sensor header getters return null and the matching setters below ignore their
	 * argument; the only header this activity keeps is the one given to setActivityHeader.
	 */
	@Override
	public AltimeterHeader getAltimeterHeader()
	{
		return null;
	}

	@Override
	public BikingCadenceHeader getBikingCadenceHeader()
	{
		return null;
	}

	@Override
	public BikingPowerHeader getBikingPowerHeader()
	{
		return null;
	}

	@Override
	public BikingSpeedHeader getBikingSpeedHeader()
	{
		return null;
	}

	@Override
	public CommonHeader getCommonHeader()
	{
		return null;
	}

	@Override
	public DailyHeader getDailyHeader()
	{
		return null;
	}

	@Override
	public GenericSportHeader getGenericSportHeader()
	{
		return null;
	}

	@Override
	public GpsHeader getGpsHeader()
	{
		return null;
	}

	@Override
	public SdkHeader getHeader()
	{
		return this.sdkHeader;
	}

	@Override
	public HeartRateHeader getHeartRateHeader()
	{
		return null;
	}

	@Override
	public MultiAltimeterHeader getMultiAltimeterHeader()
	{
		return null;
	}

	@Override
	public SdkSession getSession(Integer argIndex)
	{
		return null;
	}

	@Override
	public SwimLapHeader getSwimLapHeader()
	{
		return null;
	}

	@Override
	public SwimLengthHeader getSwimLengthHeader()
	{
		return null;
	}

	@Override
	public VO2MaxCFIHeader getVO2MaxCFIHeader()
	{
		return null;
	}

	/**
	 * @return the isAllMeasuresAlreadySet
	 */
	public boolean isAllMeasuresAlreadySet()
	{
		return this.isAllMeasuresAlreadySet;
	}

	@Override
	public boolean isDailyActivity()
	{
		// Every on-coach activity reports itself as a daily activity.
		return true;
	}

	@Override
	public SdkActivityCommonInterface newInstance(int activityId, CommonHeader commonHeader)
	{
		// Returns null; no instance is built here.
		return null;
	}

	public void setActivityHeader(SdkHeaderOnCoach header)
	{
		// Stores the header read by every getActivity* accessor and by getHeader.
		this.sdkHeader = header;
	}

	@Override
	public void setAltimeterHeader(AltimeterHeader altimeterHeader)
	{
	}

	@Override
	public void setBikingCadenceHeader(BikingCadenceHeader bikingCadenceHeader)
	{
	}

	@Override
	public void setBikingPowerHeader(BikingPowerHeader bikingPowerHeader)
	{
	}

	@Override
	public void setBikingSpeedHeader(BikingSpeedHeader bikingSpeedHeader)
	{
	}

	@Override
	public void setCommonHeader(CommonHeader commonHeader)
	{
	}

	@Override
	public void setDailyHeader(DailyHeader dailyHeader)
	{
	}

	/**
	 * @param generalSessions
	 *            the generalSessions to set
	 */
	public void setGeneralSessions(SdkGeneralSessionsOnCoach generalSessions)
	{
		// Measures already routed to the previous collection are not carried over to the new one;
		// the same holds for the other session setters.
		this.generalSessions = generalSessions;
	}

	@Override
	public void setGenericSportHeader(GenericSportHeader genericSportHeader)
	{
	}

	@Override
	public void setGpsHeader(GpsHeader gpsHeader)
	{
	}

	@Override
	public void setHeartRateHeader(HeartRateHeader heartRateHeader)
	{
	}

	/**
	 * @param idleSessions
	 *            the idleSessions to set
	 */
	public void setIdleSessions(SdkIdleSessionsOnCoach idleSessions)
	{
		this.idleSessions = idleSessions;
	}

	@Override
	public void setMultiAltimeterHeader(MultiAltimeterHeader multiAltimeterHeader)
	{
	}

	/**
	 * @param sleepSessions
	 *            the sleepSessions to set
	 */
	public void setSleepSessions(SdkSleepSessionsOnCoach sleepSessions)
	{
		this.sleepSessions = sleepSessions;
	}

	@Override
	public void setSpeedAndDistanceHeader(SpeedAndDistanceHeader speedAndDistanceHeader)
	{
	}

	/**
	 * @param sportSessions
	 *            the sportSessions to set
	 */
	public void setSportSessions(SdkSportSessionsOnCoach sportSessions)
	{
		this.sportSessions = sportSessions;
	}

	@Override
	public void setStopWatchHeader(StopWatchHeader stopWatchHeader)
	{
	}

	@Override
	public void setSwimLapHeader(SwimLapHeader swimLapHeader)
	{
	}

	@Override
	public void setSwimLengthHeader(SwimLengthHeader swimLengthHeader)
	{
	}

	@Override
	public void setVO2MaxCFIHeader(VO2MaxCFIHeader vo2MaxCFIHeader)
	{
	}
}
