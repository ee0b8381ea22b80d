/*
 * Sleep sessions reuse all of the general session logic unchanged; both constructors only forward
 * either a frame identifier or the first measure to the parent.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;

/**
 * A session of sleep measures.
 */
public class SdkSleepSession extends SdkSession {
    public SdkSleepSession(ConfigResponseFrameIdentifier frameID) {
        super(frameID);
    }

    public SdkSleepSession(SdkActivityMeasure sessionmeasure) {
        super(sessionmeasure);
    }
}
