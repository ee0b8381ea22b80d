/*
 * A session of general activity built on SdkSession, either from a response-frame identifier or
 * from the measure that starts it; its only addition is a text dump of its timing and per-measure
 * details.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;

@SuppressWarnings("JavaDoc")
public class SdkGeneralSession extends SdkSession {

    public SdkGeneralSession(ConfigResponseFrameIdentifier activityType) {
        super(activityType);
    }

    public SdkGeneralSession(SdkActivityMeasure startMeasureOfTheSession) {
        super(startMeasureOfTheSession);
    }

    /**
     * describes the session and its measures.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("->Session info :\n");
        sb.append("-start time : " + getStartTime());
        sb.append("-\nend time : " + getEndTime());
        sb.append("-\nduration : " + getElapsedTimeInSession());
        sb.append("\n->Session measures :\n");

        // Walks the inherited session measure map in that map's own order; each line gives the
        // measure's type, its starting stop watch and the elapsed time computed from that stop
        // watch.
        for (SdkActivityMeasure measure : hmSessionMeasures.values()) {
            sb.append(" - Measure Type : " + measure.getActivityType() + " | measure beginning: " + measure.getStopWatch());
            sb.append(" | measure duration : " + getElapsedTimeForThisMeasure(measure.getStopWatch()) + "|\n");
        }

        return sb.toString();
    }
}
