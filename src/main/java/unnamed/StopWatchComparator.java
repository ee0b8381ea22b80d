/*
 * Orders activity measures by ascending stop-watch reading.
 */
package unnamed;

import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;

import java.util.Comparator;

public class StopWatchComparator implements Comparator<SdkActivityMeasure> {

    @Override
    public int compare(SdkActivityMeasure elem1, SdkActivityMeasure elem2) {
        // Uses explicit comparisons rather than subtraction, so large readings cannot overflow; a
        // null reading throws NullPointerException.
        if(elem1.getStopWatch().intValue() < elem2.getStopWatch().intValue())
            return -1;
        else if(elem1.getStopWatch().intValue() > elem2.getStopWatch().intValue())
            return 1;
        else
            return 0;
    }
}
