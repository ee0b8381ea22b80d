/*
 * Converts data stream points between PriorityItem and MeasureXML in both directions. The point's
 * priority becomes the measure's elapsed time and its title becomes the unit id, while its items
 * go through DataSummaryMapper to and from value elements. The single-item methods do the mapping,
 * and the list methods loop over them in order.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for [MeasureXML] and [PriorityItem]: one data stream point, its elapsed time, unit and
 * values.
 */
public final class DatastreamMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final MeasureXML toXml(PriorityItem point) {
            // Copies the mapped values into a new ArrayList, so the MeasureXML owns its own list.
            List<ValueXML> values = new ArrayList<>(DataSummaryMapper.Companion.toXmlList(point.readItems()));
            return new MeasureXML(point.readPriority(), point.readTitle(), values);
        }

        public final List<MeasureXML> toXmlList(List<? extends PriorityItem> points) {
            List<MeasureXML> list = new ArrayList<>();
            for (PriorityItem point : points) {
                list.add(toXml(point));
            }
            return list;
        }

        public final PriorityItem fromXml(MeasureXML measure) {
            PriorityItem point = new PriorityItem();
            point.writePriority(measure.getElapsedTime());
            point.writeTitle(measure.getUnitid());
            point.replaceItems(DataSummaryMapper.Companion.fromXmlList(measure.getValues()));
            return point;
        }

        public final List<PriorityItem> fromXmlList(List<MeasureXML> measures) {
            List<PriorityItem> list = new ArrayList<>();
            // A null list gives an empty result, while toXmlList throws on a null list.
            if (measures != null) {
                for (MeasureXML measure : measures) {
                    list.add(fromXml(measure));
                }
            }
            return list;
        }
    }
}
