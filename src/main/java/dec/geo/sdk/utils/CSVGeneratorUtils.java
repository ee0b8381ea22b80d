/*
 * Turns one measured frame of an activity session into a semicolon separated CSV line, and
 * supplies the header line naming its columns. generateCsvString writes five leading fields and
 * then switches on the frame type. Each case casts the measure to the class that frame type is
 * read as and places its readings at fixed positions among 36 further fields. Every other position
 * gets NO_DATA. getCommonColumnHeader returns the column names in the same order, so the positions
 * hard-coded in each case only mean something while they line up with it. Moving or adding a
 * column means editing the header and every case of the switch together.
 */
package dec.geo.sdk.utils;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.dataframe.BikingCadenceData;
import dec.geo.sdk.businesslayer.data.dataframe.BikingPowerData;
import dec.geo.sdk.businesslayer.data.dataframe.BikingSpeedData;
import dec.geo.sdk.businesslayer.data.dataframe.GpsData;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.businesslayer.data.dataframe.LapData;
import dec.geo.sdk.businesslayer.data.dataframe.MultiAltimeterData;
import dec.geo.sdk.businesslayer.data.dataframe.PointData;
import dec.geo.sdk.businesslayer.data.dataframe.RunningData;
import dec.geo.sdk.businesslayer.data.dataframe.SleepingData;
import dec.geo.sdk.businesslayer.data.dataframe.SpeedAndDistanceData;
import dec.geo.sdk.businesslayer.data.dataframe.SwimLengthData;
import dec.geo.sdk.businesslayer.data.headerframe.AltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingSpeedHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GpsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.HeartRateHeader;
import dec.geo.sdk.businesslayer.data.headerframe.MultiAltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLapHeader;
import dec.geo.sdk.utils.logger.SdkLog;

/**
 * Has only static members and keeps no state between calls. The one shared, changeable value is
 * the NO_DATA field, which every case of generateCsvString reads.
 */
public class CSVGeneratorUtils{

	/**
	 * Appended for every column a frame does not fill. It is public and not final, so any value
	 * assigned to it at run time appears in every such column of every line built afterwards, for
	 * all frame types.
	 */
	public static String NO_DATA = "";

	/**
	 * Log tag for the error logged when generateCsvString meets a frame type it has no case for.
	 */
	private static final String TAG = CSVGeneratorUtils.class.getSimpleName();

	/**
	 * Builds one semicolon separated line; after the frame type, every frame writes the 36 columns
	 * of {@link #getCommonColumnHeader()} starting at FLAG, leaving the unused ones empty.
	 *
	 * @return the String to add to a CSV file
	 */
	public static String generateCsvString(String dateDate, int sportType, String sessionType, ConfigResponseFrameIdentifier frameType, SdkActivityMeasure measure, int stopWatch, int elapsedTime) {
		StringBuilder strBuilder = new StringBuilder();
		
		// The five leading fields are, in order, dateDate, sportType, sessionType, the activity
		// type's name and the frame type's name. A null activity type gives an empty field here. A
		// null measure or frameType throws a NullPointerException on this line, before the switch
		// is reached.
		strBuilder.append(dateDate + ";" + sportType + ";" + sessionType + ";" + (measure.getActivityType() !=null ? measure.getActivityType().name() : "" ) + ";" + frameType.name());
		
		// Each case casts measure to the class its frame type is read as, so a measure of another
		// class throws ClassCastException at the cast. Positions in the comments below count the
		// 36 fields after FRAME TYPE, starting from 1. A field's header column number is its
		// position plus 5: speed at position 6 lands in column 11, SPEED, and heart rate at
		// position 7 lands in column 12, HEART RATE.
		switch (frameType) {

			case SPEED_AND_DISTANCE_DATA:
				SpeedAndDistanceData dailyCurrentSpeed = (SpeedAndDistanceData) measure;
				// The flag goes to position 1 (FLAG) through getName(). The step count is read
				// from the base SdkActivityMeasure, not from the cast object. Speed sits at
				// position 6, and position 5 (calories) stays empty.
				strBuilder.append(";" + dailyCurrentSpeed.getFlag().getName() +
					";" + measure.getNbOfSteps() +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + dailyCurrentSpeed.getSpeed() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case RUNNING_DATA:
				RunningData dailyCurrentRun = (RunningData) measure; 
				// Same layout as SPEED_AND_DISTANCE_DATA: flag name, step count, stop watch and
				// elapsed time, then speed at position 6 and nothing else.
				strBuilder.append(";" + dailyCurrentRun.getFlag().getName() +
					";" + measure.getNbOfSteps() +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + dailyCurrentRun.getSpeed() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case HEART_RATE_DATA:
				HeartRateData dailyHeartRate = (HeartRateData) measure;
				// Apart from the two times, only the heart rate value is filled, at position 7.
				// Flag and step number stay empty.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + dailyHeartRate.getHrValue() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case GPS_HEADER:
				GpsHeader gpsHeader = (GpsHeader) measure;
				// Total distance lands at position 16 (DISTANCE). Positions 21 to 27 take, in
				// order, average speed, the low and high speed limits, minimal and maximal
				// altitude, height gain and height loss. These match the header columns AVERAGE
				// SPEED through HEIGH LOSS.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + gpsHeader.getTotalDistance() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + gpsHeader.getAverageSpeed() +
					";" + gpsHeader.getSpeedLimitLow() +
					";" + gpsHeader.getSpeedLimitHigh() +
					";" + gpsHeader.getMinimalAltitude() +
					";" + gpsHeader.getMaximalAltitude() +
					";" + gpsHeader.getHeightGain() +
					";" + gpsHeader.getHeightLoss() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case GPS_DATA:
				GpsData gpsData = (GpsData) measure;
				// Speed goes to position 6, as for the running frames. Positions 16 to 20 then
				// hold distance, altitude, latitude, longitude and GPS status, in the header's
				// DISTANCE to GPS STATUS order.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + gpsData.getSpeed() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + gpsData.getDistance() +
					";" + gpsData.getAltitude() +
					";" + gpsData.getLatitude() +
					";" + gpsData.getLongitude() +
					";" + gpsData.getGpsStatus() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

				case POINT_DATA:
					PointData pointData = (PointData) measure;
					// Besides calories, speed and heart rate at fields 5 to 7, lap and cad are
					// written at fields 31 and 32, which are the LAP and CAD positions.
					strBuilder.append(";" + NO_DATA +
						";" + NO_DATA +
						";" + stopWatch +
						";" + elapsedTime +
						";" + pointData.getCalories() +
						";" + pointData.getSpeed() +
						";" + pointData.getHeartrate() +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + pointData.getLap() +
						";" + pointData.getCad() +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA +
						";" + NO_DATA
				);
				break;

			case LAP_DATA:
				LapData lapData = (LapData) measure;
				// A lap frame carries only its flag name at position 1 and the two times. The
				// other 33 positions are left to NO_DATA.
				strBuilder.append(";" + lapData.getFlag().getName() +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;
				
			case STOP_WATCH_HEADER:
				StopWatchHeader stopWatchHeader = (StopWatchHeader) measure;
				// The sport type is written at position 1, under the FLAG column. The total
				// duration goes to position 28, which is column 33, TOTAL DURATION.
				strBuilder.append(";" + stopWatchHeader.getSportType() +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatchHeader.getTotalDuration() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;
				
			case SLEEPING_DATA:
				SleepingData sleepingData = (SleepingData) measure;
				// The flag text here comes from name(), while the speed, running and lap cases
				// call getName(). The FLAG column is therefore filled through a different method
				// for this frame type than for those.
				strBuilder.append(";" + sleepingData.getFlag().name() +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;
				
			case OTHER_DATA:
				// No cast is made here, and position 1 takes the activity type's name. Unlike the
				// line prefix, this reads getActivityType() without a null check. An OTHER_DATA
				// measure therefore needs a non-null activity type, or this line throws a
				// NullPointerException.
				strBuilder.append(";" + measure.getActivityType().getName() +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";"+ NO_DATA
				);
				break;

			case HEART_RATE_HEADER:
				HeartRateHeader hrHeader = (HeartRateHeader) measure;
				// Positions 8 to 15 hold average and maximum heart rate, three time-in-zone
				// values, the low and high limits, and resting heart rate. getTimeInZone0,
				// getTimeInZone1 and getTimeInZone2 fill the columns headed TIME IN ZONE 1, 2 and
				// 3. Zone numbers in the file thus run one above the getter numbers.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + hrHeader.getAverageHR() +
					";" + hrHeader.getMaximumHR() +
					";" + hrHeader.getTimeInZone0() +
					";" + hrHeader.getTimeInZone1() +
					";" + hrHeader.getTimeInZone2() +
					";" + hrHeader.getHrLimitLow()+
					";" + hrHeader.getHrLimitHigh() +
					";" + hrHeader.getRestHR() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case SPEED_AND_DISTANCE_HEADER:
				SpeedAndDistanceHeader singleHeader = (SpeedAndDistanceHeader) measure; 
				// Position 1 takes the header's type name, and position 3 stays empty, so
				// stopWatch is not written for this frame. Distance goes to position 16 and total
				// duration to position 28, the same columns the GPS and stop watch headers use.
				strBuilder.append(";" + singleHeader.getTypeName() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + singleHeader.getDistance() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + singleHeader.getTotalDuration() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case ALTIMETER_DATA:
				// The measure is cast to GpsData, so an ALTIMETER_DATA measure must be a GpsData
				// instance. Only its altitude is used, at position 17 (column 22, ALTITUDE), the
				// same place GPS_DATA writes altitude.
				GpsData altimeterData = (GpsData) measure;
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + altimeterData.getAltitude() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case MULTI_ALTIMETER_DATA:
				MultiAltimeterData multiAltimeterFrame = (MultiAltimeterData) measure;
				// Altitude is again written at position 17, so single and multi altimeter samples
				// share the ALTITUDE column and can be read together.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + multiAltimeterFrame.getAltitude() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case MULTI_ALTIMETER_HEADER:
				MultiAltimeterHeader multiAltimeterHeaderFrame = (MultiAltimeterHeader) measure;
				// The average vertical speed is written at position 21, under AVERAGE SPEED, and
				// positions 22 and 23 stay empty. Positions 24 to 27 take minimal altitude,
				// maximal altitude, total ascent and total descent, under MINIMAL ALTITUDE through
				// HEIGH LOSS.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + multiAltimeterHeaderFrame.getAvgVerticalSpeed() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + multiAltimeterHeaderFrame.getMinimalAltitude() +
					";" + multiAltimeterHeaderFrame.getMaximalAltitude() +
					";" + multiAltimeterHeaderFrame.getTotalAscent() +
					";" + multiAltimeterHeaderFrame.getTotalDescent() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case ALTIMETER_HEADER:
				AltimeterHeader altimeterHeader = (AltimeterHeader) measure;
				// Fills only positions 24 to 27, with minimal altitude, maximal altitude, height
				// gain and height loss. These are the same columns GPS_HEADER uses for those
				// values.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + altimeterHeader.getMinimalAltitude() +
					";" + altimeterHeader.getMaximalAltitude() +
					";" + altimeterHeader.getHeightGain() +
					";" + altimeterHeader.getHeightLoss() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case DAILY_WALKING_DATA:
				// No cast is made. The step count comes from the base measure at position 2, and
				// the flag position stays empty.
				strBuilder.append(";" + NO_DATA +
					";" + measure.getNbOfSteps() +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case GENERIC_SPORT_HEADER:
				GenericSportHeader genericSportHeader  = (GenericSportHeader) measure;
				// Position 1 holds the result of looking up the header's sport id through
				// GenericSportHeader.SportId.getSportTypeById, turned to text by string
				// concatenation. As with the speed and distance header, position 3 stays empty and
				// stopWatch is not written.
				strBuilder.append(";" + GenericSportHeader.SportId.getSportTypeById(genericSportHeader.getSportId())+
					";" + NO_DATA +
					";" + NO_DATA +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case SWIMLAP_HEADER:
				SwimLapHeader swimLapHeader = (SwimLapHeader) measure;
				// Flag, step count and stopWatch are all left empty; only the elapsed time is
				// written at position 4. Positions 28 to 30 take total duration, number of laps
				// and pool length, matching TOTAL DURATION, NB OF LAPS and SWIMMING POOL LENGTH
				// (columns 33 to 35).
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + swimLapHeader.getTotalDuration() +
					";" + swimLapHeader.getNumberOfLaps() +
					";" + swimLapHeader.getSwimmingPoolLength() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;
				
			case BIKING_CADENCE_DATA:
				BikingCadenceData bikingCadenceData = (BikingCadenceData) measure;
				// Cadence lands at position 35 (column 40, BIKING CADENCE), the next-to-last
				// field. Only the swim length position comes after it.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + bikingCadenceData.getCadence() +
					";" + NO_DATA
				);
				break;

			case BIKING_SPEED_HEADER:
				BikingSpeedHeader bikingSpeedHeader = (BikingSpeedHeader) measure;
				// Only the distance is written, at position 16. That is the same DISTANCE column
				// the GPS and speed and distance headers fill.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + bikingSpeedHeader.getDistance() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;
				
			case BIKING_SPEED_DATA:
				BikingSpeedData bikingSpeedData = (BikingSpeedData) measure; 
				// The flag is concatenated directly instead of through getName(). It goes to
				// position 31, the column headed LAP, not to FLAG. Speed goes to position 33,
				// BIKING SPEED, so it does not share the SPEED column with the running and GPS
				// frames.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + bikingSpeedData.getFlag() +
					";" + NO_DATA +
					";" + bikingSpeedData.getSpeed() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;

			case BIKING_POWER_DATA:
				BikingPowerData bikingPowerData = (BikingPowerData) measure; 
				// The flag is placed at position 31, as for BIKING_SPEED_DATA. Power lands at
				// position 34 (column 39, BIKING POWER), with positions 32 and 33 left empty.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + bikingPowerData.getFlag() +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + bikingPowerData.getPower() +
					";" + NO_DATA +
					";" + NO_DATA
				);
				break;
				
			case SWIM_LENGTH_DATA:
				SwimLengthData swimLengthData = (SwimLengthData) measure;
				// The swim length is the last of the 36 fields: position 36, which is column 41,
				// SWIM LENGTH.
				strBuilder.append(";" + NO_DATA +
					";" + NO_DATA +
					";" + stopWatch +
					";" + elapsedTime +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + NO_DATA +
					";" + swimLengthData.getSwimLength()
				);
				break;

			default:
				// A frame type without a case is logged and gets no fields after the five leading
				// ones. Its line then has 5 fields where every handled frame type has 41.
				SdkLog.e(TAG, "unknown frame type to generate a csv line ! " + frameType.name());
				break;
		}
		// The newline is added on every path, including the default one, so each call returns
		// exactly one line ending in a newline.
		strBuilder.append("\n");
		
		return strBuilder.toString();
	}


	/**
	 * Returns the header line, with one name for each column that generateCsvString can fill, in
	 * the same order.
	 */
	public static String getCommonColumnHeader(){
		// Generated lines match these names by position. The first five columns receive dateDate,
		// sportType, sessionType, the activity type name and the frame type name. FLAG onward
		// match positions 1 to 36 of the switch. The separator after SWIM LENGTH means the header
		// ends in an empty cell, whereas generated lines end with the value at position 36
		// followed by the newline.
		return "FRAME"
			+ ";" + "ACTIVITY ID"
			+ ";" + "SESSION TYPE"
			+ ";" + "SPORT TYPE"
			+ ";" + "FRAME TYPE"
			+ ";" + "FLAG"
			+ ";" + "STEP NUMBER"
			+ ";" + "STOP WATCH"
			+ ";" + "ELAPSED TIME IN SESSION"
			+ ";" + "CALORIES"
			+ ";" + "SPEED"
			+ ";" + "HEART RATE"
			+ ";" + "AVERAGE HEART RATE"
			+ ";" + "MAXIMUM HEART RATE"
			+ ";" + "TIME IN ZONE 1"
			+ ";" + "TIME IN ZONE 2"
			+ ";" + "TIME IN ZONE 3"
			+ ";" + "HEART RATE LIMIT LOW"
			+ ";" + "HEART RATE LIMIT HIGH"
			+ ";" + "REST HR"
			+ ";" + "DISTANCE"
			+ ";" + "ALTITUDE"
			+ ";" + "LATITUDE"
			+ ";" + "LONGITUDE"
			+ ";" + "GPS STATUS"
			+ ";" + "AVERAGE SPEED"
			+ ";" + "SPEED LIMIT LOW"
			+ ";" + "SPEED LIMIT HIGH"
			+ ";" + "MINIMAL ALTITUDE"
			+ ";" + "MAXIMAL ALTITUDE"
			+ ";" + "HEIGH GAIN"
			+ ";" + "HEIGH LOSS"
			+ ";" + "TOTAL DURATION"
			+ ";" + "NB OF LAPS"
			+ ";" + "SWIMMING POOL LENGTH"
			+ ";" + "LAP"
			+ ";" + "CAD"
			+ ";" + "BIKING SPEED"
			+ ";" + "BIKING POWER"
			+ ";" + "BIKING CADENCE"
			+ ";" + "SWIM LENGTH"
			+ ";"
			+"\n";
	}



}
