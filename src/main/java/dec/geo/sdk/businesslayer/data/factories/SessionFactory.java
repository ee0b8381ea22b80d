/*
 * Turns a decoded list of response frames into sessions by walking the frames in order and
 * dispatching each one to a typed handler chosen by its frame type.
 * generateActivityFlowAndSessions fixes the call order: init once, then initFrame, one handler and
 * cleanFrame for each frame, then close once after the last frame. Header frames hand their first
 * data object to a handler, while data frames hand over the whole object list. Every handler here
 * throws NoSuchMethodError except rfCommonHeader, which does nothing, so a subclass must override
 * the handlers for the frame types it expects and fill the protected session maps that the getters
 * and setters expose.
 */
package dec.geo.sdk.businesslayer.data.factories;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkGeneralSession;
import dec.geo.sdk.businesslayer.data.SdkIdleSession;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSleepSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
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
import dec.geo.sdk.businesslayer.data.headerframe.RunningHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLapHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLengthHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimmingHeader;
import dec.geo.sdk.businesslayer.data.headerframe.VO2MaxCFIHeader;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;

/**
 * Subclasses supply the four lifecycle hooks and the handlers for their device's frame types; the
 * maps below are never assigned in this class, only by a subclass or a setter.
 */
public abstract class SessionFactory {

	 private final static String TAG = SessionFactory.class.getSimpleName();

	// collections of sessions organized by class
	protected SortedMap<Integer, SdkSportSession>    smSportSessions;
	/**
	 * Sorted maps keep their sessions in ascending Integer key order, so iterating one yields
	 * sessions by index; each map holds a single session class.
	 */
	protected SortedMap<Integer, SdkSleepSession>    smSleepSessions;
	protected SortedMap<Integer, SdkGeneralSession> smGeneralSessions;
	protected SortedMap<Integer, SdkIdleSession>     smIdleSessions;


	/**
	 * Holds sessions of any kind by Integer key, without ordering; SessionFactoryOnMove200 puts
	 * its session both here and in the sport map under the same index.
	 */
	protected HashMap<Integer, SdkSession>  hmSessions;

	/**
	 * getHmSessions
	 * 
	 * Gets the hmSessions Hash Map
	 * 
	 * @return HashMap<Integer, SdkSession>
	 */
	public HashMap<Integer, SdkSession> getHmSessions() {
		// Returns the field itself, not a copy, so callers see and can change the map the factory
		// fills; it is null until a subclass or the setter assigns it.
		return hmSessions;
	}

	/**
	 * setHmSessions
	 * 
	 * Sets the hmSessions Hash Map
	 * 
	 * @param hmSessions
	 */
	public void setHmSessions(HashMap<Integer, SdkSession> hmSessions) {
		// A map set here can be replaced by a later run, since a subclass init may assign a new
		// one, as SessionFactoryOnMove200 does.
		this.hmSessions = hmSessions;
	}


	/**
	 * getSmSportSessions
	 * 
	 * Gets the SdkSportSession Sorted Map
	 * 
	 * @return SortedMap<Integer, SdkSportSession>
	 */
	public SortedMap<Integer, SdkSportSession> getSmSportSessions() {
		return smSportSessions;
	}

	/**
	 * setSmSportSessions
	 * 
	 * Sets the SdkSportSession sorted map
	 * 
	 * @param smSportSessions
	 */
	public void setSmSportSessions(SortedMap<Integer, SdkSportSession> smSportSessions) {
		// Any SortedMap implementation is accepted; SessionFactoryOnMove200's init replaces it
		// with a new TreeMap on each run.
		this.smSportSessions = smSportSessions;
	}

	/**
	 * getSmSleepSessions
	 * 
	 * Gets the SdkSleepSession Sorted Map
	 * 
	 * @return SortedMap<Integer, SdkSleepSession>
	 */
	public SortedMap<Integer, SdkSleepSession> getSmSleepSessions() {
		return smSleepSessions;
	}

	/**
	 * setSmSleepSessions
	 * 
	 * Sets the SdkSleepSession sorted map
	 * 
	 * @param smSleepSessions
	 */
	public void setSmSleepSessions(SortedMap<Integer, SdkSleepSession> smSleepSessions) {
		this.smSleepSessions = smSleepSessions;
	}

	/**
	 * getSmGeneralSessions
	 * 
	 * Gets the SdkGeneralSession Sorted Map
	 * 
	 * @return SortedMap<Integer, SdkGeneralSession>
	 */
	public SortedMap<Integer, SdkGeneralSession> getSmGeneralSessions() {
		return smGeneralSessions;
	}

	/**
	 * setSmGeneralSessions
	 * 
	 * Sets the SdkGeneralSession sorted map
	 * 
	 * @param smGeneralSessions
	 */
	public void setSmGeneralSessions(SortedMap<Integer, SdkGeneralSession> smGeneralSessions) {
		this.smGeneralSessions = smGeneralSessions;
	}

	/**
	 * getSmIdleSessions   
	 * 
	 * Gets the SdkIdleSession Sorted Map
	 * 
	 * @return SortedMap<Integer, SdkIdleSession>
	 */
	public SortedMap<Integer, SdkIdleSession> getSmIdleSessions() {
		return smIdleSessions;
	}

	/**
	 * setSmIdleSessions
	 * 
	 * Sets the SdkIdleSession sorted map
	 * 
	 * @param smIdleSessions
	 */
	public void setSmIdleSessions(SortedMap<Integer, SdkIdleSession> smIdleSessions) {
		this.smIdleSessions = smIdleSessions;
	}



	/**
	 * Runs one full pass over the frames, and state from a previous call is not kept, because init
	 * runs first and may replace the maps. Any exception from a handler, such as the
	 * NoSuchMethodError from a stub that was not overridden, leaves the loop at once, so
	 * cleanFrame for that frame and close are never reached.
	 */
	public  void generateActivityFlowAndSessions(List<ResponseFrame> rfActivity) {
		init();

		// Frames are handled strictly in list order; an empty list still runs init and close, so a
		// subclass close must cope with no frames.
		for (ResponseFrame responseFrame : rfActivity) {
			
			// A null frame type would make the switch below throw NullPointerException, since Java
			// does not allow switching on a null enum.
			ConfigResponseFrameIdentifier FrameType = responseFrame.getFrameType();
			@SuppressWarnings("rawtypes")
			ArrayList dataObjects = responseFrame.getDataObjects();

			// initFrame runs before dispatch so the handler can read per-frame state the subclass
			// stored, such as the frame itself in SessionFactoryOnMove200.
			initFrame(responseFrame);

			// choose which type of response to process

			switch (FrameType) {

			// Header cases pass only element 0, cast to the expected header class: an empty list
			// throws IndexOutOfBoundsException, a different class throws ClassCastException, and
			// any extra elements are ignored.
			case COMMON_HEADER:
				rfCommonHeader((CommonHeader)dataObjects.get(0));
				break;
			case DAILY_HEADER :
				rfDailyHeader((DailyHeader)dataObjects.get(0));
				break;
			case GENERIC_SPORT_HEADER :
				rfGenericSportHeader((GenericSportHeader)dataObjects.get(0));
				break;
			case RUNNING_HEADER :
				rfRunningHeader((RunningHeader)dataObjects.get(0));
				break;
			case SPEED_AND_DISTANCE_HEADER:
				rfSpeedAndDistanceHeader((SpeedAndDistanceHeader)dataObjects.get(0));
				break;
			case SWIMLAP_HEADER:
				rfSwimLapHeader((SwimLapHeader)dataObjects.get(0));
				break;
			case SWIMMING_HEADER:
				rfSwimmingHeader((SwimmingHeader)dataObjects.get(0));
				break;
			case STOP_WATCH_HEADER :
				rfStopWatchHeader((StopWatchHeader)dataObjects.get(0));
				break;
			case HEART_RATE_HEADER:
				rfHeartRateHeader((HeartRateHeader)dataObjects.get(0));		 
				break;
			case GPS_HEADER:
				rfGpsHeader((GpsHeader)dataObjects.get(0));		 
				break;
			case ALTIMETER_HEADER:
				rfAltimeterHeader((AltimeterHeader)dataObjects.get(0));		 
				break;
			case MULTI_ALTIMETER_HEADER:
				rfMultiAltimeterHeader((MultiAltimeterHeader)dataObjects.get(0));		 
				break;
			case VO2MAX_CFI_HEADER:
				rfVO2MaxCFIHeader((VO2MaxCFIHeader)dataObjects.get(0));		 
				break;
			case BIKING_SPEED_HEADER:
				rfBikingSpeedHeader((BikingSpeedHeader)dataObjects.get(0));		 
				break;
			// Data cases pass the raw list unchanged, so each handler casts the elements itself
			// and receives however many objects the frame holds, including none.
			case DAILY_WALKING_DATA  :
				rfDailyWalkingData(dataObjects);
				break;
			case SLEEPING_DATA  :
				rfSleepingData(dataObjects);
				break;
			case RUNNING_DATA  :
				rfRunningData(dataObjects);
				break;
			case SPEED_AND_DISTANCE_DATA :
				rfSpeedAndDistanceData (dataObjects);
				break;
			case LAP_DATA :
				rfLapData (dataObjects);
				break;
			case HEART_RATE_DATA :
				rfHeartRateData (dataObjects);
				break;
			case GPS_DATA :
				rfGpsData (dataObjects);
				break;
			case ALTIMETER_DATA :
				rfAltimeterData (dataObjects);
				break;
			case MULTI_ALTIMETER_DATA :
				rfMultiAltimeterData (dataObjects);
				break;
			case BIKING_SPEED_DATA :
				rfBikingSpeedData (dataObjects);
				break;
			case BIKING_POWER_DATA :
				rfBikingPowerData (dataObjects);
				break;
			case BIKING_CADENCE_DATA :
				rfBikingCadenceData (dataObjects);
				break;
			case POINT_DATA:
				rfPointData (dataObjects);		 
				break;
			case BIKING_POWER_HEADER:
				rfBikingPowerHeader ((BikingPowerHeader)dataObjects.get(0));		 
				break;
			case BIKING_CADENCE_HEADER:
				rfBikingCadenceHeader ((BikingCadenceHeader)dataObjects.get(0));		 
				break;
			case SWIM_LENGTH_HEADER:
				rfSwimLengthHeader ((SwimLengthHeader)dataObjects.get(0));		 
				break;
			case SWIM_LENGTH_DATA:
				rfSwimLengthData (dataObjects);		 
				break;
			// Frame types without a case here are only logged and skipped; cleanFrame still runs
			// for them.
			default:
				SdkLog.e(TAG,"Unknown response type");
				break;

			}
			cleanFrame();
		}
		// close runs once, after every frame has passed through cleanFrame.
		close();
	}
	 
	/***********************************************************************************/
	/* header methods                                                                  */
	/***********************************************************************************/   
	public void rfCommonHeader(CommonHeader rfHeader) 
	throws NoSuchMethodError
	{}
	/**
	 * Unlike rfCommonHeader, which accepts a common header and does nothing, this and the
	 * remaining stubs throw NoSuchMethodError, so a frame whose handler the subclass does not
	 * override aborts the whole run.
	 */
	public void rfDailyHeader(DailyHeader rfHeader) 
	throws NoSuchMethodError
	{
	        throw new NoSuchMethodError();
	}
	public void rfGenericSportHeader(GenericSportHeader rfHeader) 
	throws NoSuchMethodError
	{
	        throw new NoSuchMethodError();
	}
	public void rfRunningHeader(RunningHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfSpeedAndDistanceHeader(SpeedAndDistanceHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfSwimmingHeader(SwimmingHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfSwimLapHeader(SwimLapHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfStopWatchHeader(StopWatchHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfHeartRateHeader(HeartRateHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfGpsHeader(GpsHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfAltimeterHeader(AltimeterHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfMultiAltimeterHeader(MultiAltimeterHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfVO2MaxCFIHeader(VO2MaxCFIHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfBikingSpeedHeader(BikingSpeedHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfBikingCadenceHeader(BikingCadenceHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	/**
	 * There is no throws clause here, but the behaviour matches the others: NoSuchMethodError is
	 * an Error, so declaring it is never required.
	 */
	public void rfBikingPowerHeader(BikingPowerHeader rfHeader) 
	{
		throw new NoSuchMethodError();
	}
	public void rfSwimLengthHeader(SwimLengthHeader rfHeader) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	/***********************************************************************************/
	/* data methods                                                                    */
	/***********************************************************************************/   
	public void rfDailyWalkingData(List rfData) 
	throws NoSuchMethodError
	{
		// Data stubs take a raw List, and no element type is checked before the call, so an
		// overriding handler decides what the elements must be.
		throw new NoSuchMethodError();
	}
	public void rfSleepingData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfRunningData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfSpeedAndDistanceData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfLapData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfHeartRateData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}	
	public void rfGpsData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfAltimeterData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfMultiAltimeterData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	public void rfBikingSpeedData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}	
	public void rfBikingCadenceData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}	
	public void rfBikingPowerData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}	
	public void rfPointData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}	
	public void rfSwimLengthData(List rfData) 
	throws NoSuchMethodError
	{
		throw new NoSuchMethodError();
	}
	
	/***********************************************************************************/
	/* abstract methods to implement by sublasses                                      */
	/***********************************************************************************/
	 // Place init code here
   public abstract void init();
	// Place cleanup code here
   public abstract void close();
	// Place per frame initialization code here
   public abstract void initFrame(ResponseFrame  frame);
	// Place per frame cleanup code here
   public abstract void cleanFrame();

}
