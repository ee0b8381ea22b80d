/*
 * An idle session built on SdkSession from a response-frame identifier or from its starting
 * measure, with no behaviour of its own.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;

@SuppressWarnings("JavaDoc")
public class SdkIdleSession extends SdkSession {

    public SdkIdleSession(ConfigResponseFrameIdentifier activityType) {
        super(activityType);
    }

    public SdkIdleSession(SdkActivityMeasure startMeasureOfTheSession) {
        super(startMeasureOfTheSession);
    }
}
