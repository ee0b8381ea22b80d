/*
 * Orders linkdata measures by ascending elapsed time; Long.compare gives the sign without
 * subtracting, so widely separated times cannot overflow into the wrong order.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;

import java.util.Comparator;

/**
 * Orders measures by elapsed time, earliest first.
 */
public final class MeasureComparator implements Comparator<MeasureXML> {
    @Override
    public int compare(MeasureXML first, MeasureXML second) {
        return Long.compare(first.getElapsedTime(), second.getElapsedTime());
    }
}
