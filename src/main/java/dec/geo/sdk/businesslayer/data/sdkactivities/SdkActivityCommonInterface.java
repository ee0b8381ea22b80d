/*
 * Declares the contract for an activity record that holds one header object per kind of data
 * (altimeter, biking cadence, power and speed, GPS, heart rate, swim laps and lengths, VO2 max and
 * others), accepts response frames, and can create further instances of itself. Each header has a
 * setter, and most also have a getter; speed-and-distance and stop-watch headers have only
 * setters, so they can be handed in but not read back through this type.
 */
package dec.geo.sdk.businesslayer.data.sdkactivities;

import dec.geo.sdk.businesslayer.data.ResponseFrame;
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

public interface SdkActivityCommonInterface
{
	/**
	 * Hands one received response frame to the activity; the on-coach activity leaves this empty
	 * and takes its measures through processMeasure instead.
	 */
	public void addToFrameFlow(ResponseFrame frame);

	/**
	 * Note the capital ID: the on-coach activity returns null here, while its separate
	 * getActivityId reads the id from its header.
	 */
	public Integer getActivityID();

	public AltimeterHeader getAltimeterHeader();

	public BikingCadenceHeader getBikingCadenceHeader();

	public BikingPowerHeader getBikingPowerHeader();

	public BikingSpeedHeader getBikingSpeedHeader();

	public CommonHeader getCommonHeader();

	public DailyHeader getDailyHeader();

	public GenericSportHeader getGenericSportHeader();

	public GpsHeader getGpsHeader();

	public HeartRateHeader getHeartRateHeader();

	public MultiAltimeterHeader getMultiAltimeterHeader();

	public SwimLapHeader getSwimLapHeader();

	public SwimLengthHeader getSwimLengthHeader();

	public VO2MaxCFIHeader getVO2MaxCFIHeader();

	/**
	 * Factory method that builds another activity from an int and a common header; the on-coach
	 * implementation names the int activityId and returns null.
	 */
	public SdkActivityCommonInterface newInstance(int position, CommonHeader commonHeader);

	public void setAltimeterHeader(AltimeterHeader altimeterHeader);

	public void setBikingCadenceHeader(BikingCadenceHeader bikingCadenceHeader);

	public void setBikingPowerHeader(BikingPowerHeader bikingPowerHeader);

	public void setBikingSpeedHeader(BikingSpeedHeader bikingSpeedHeader);

	public void setCommonHeader(CommonHeader commonHeader);

	public void setDailyHeader(DailyHeader dailyHeader);

	public void setGenericSportHeader(GenericSportHeader genericSportHeader);

	public void setGpsHeader(GpsHeader gpsHeader);

	public void setHeartRateHeader(HeartRateHeader heartRateHeader);

	public void setMultiAltimeterHeader(MultiAltimeterHeader multiAltimeterHeader);

	public void setVO2MaxCFIHeader(VO2MaxCFIHeader vo2MaxCFIHeader);

	public void setSpeedAndDistanceHeader(SpeedAndDistanceHeader speedAndDistanceHeader);

	public void setStopWatchHeader(StopWatchHeader stopWatchHeader);

	public void setSwimLapHeader(SwimLapHeader swimLapHeader);

	public void setSwimLengthHeader(SwimLengthHeader swimLengthHeader);
}
