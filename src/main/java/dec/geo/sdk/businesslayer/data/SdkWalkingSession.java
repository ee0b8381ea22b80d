/*
 * Walking session built from a frame identifier, with all its behaviour inherited from
 * SdkGeneralSession.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;

import java.util.SortedMap;

/**
 * Session of walking activity.
 */
public class SdkWalkingSession extends SdkGeneralSession
{

	private SortedMap<Integer,SdkActivityMeasureOnCoach> smSessionsMeasures;
    public SdkWalkingSession (ConfigResponseFrameIdentifier frameID)
    {
        super(frameID);
    }






}
