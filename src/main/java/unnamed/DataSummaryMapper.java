/*
 * Converts between stored DataSummary rows and ValueXML values, one at a time or as lists. The
 * methods live on a single static Companion instance, called as DataSummaryMapper.Companion.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for [ValueXML] and [DataSummary]: datatype id, value and update time.
 */
public final class DataSummaryMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final ValueXML toXml(DataSummary dataSummary) {
            // Only id, value and update time go into the XML object. The date field is not copied,
            // so a DataSummary mapped to XML and back comes out without its date.
            ValueXML xml = new ValueXML(dataSummary.getId(), dataSummary.getValue());
            xml.setUpdatedTime(dataSummary.getUpdatedTime());
            return xml;
        }

        /**
         * Keeps the input order. A null list, or a null element inside it, throws
         * NullPointerException, because each one is read directly.
         */
        public final List<ValueXML> toXmlList(List<? extends DataSummary> dataSummaries) {
            List<ValueXML> list = new ArrayList<>();
            for (DataSummary dataSummary : dataSummaries) {
                list.add(toXml(dataSummary));
            }
            return list;
        }

        public final DataSummary fromXml(ValueXML value) {
            DataSummary dataSummary = new DataSummary();
            dataSummary.setId(value.getId());
            dataSummary.setValue(value.getValue());
            dataSummary.setDate(value.getDate());
            dataSummary.setUpdatedTime(value.getUpdatedTime());
            return dataSummary;
        }

        public final List<DataSummary> fromXmlList(List<ValueXML> values) {
            List<DataSummary> list = new ArrayList<>();
            // A null list gives an empty list rather than null, so callers can always iterate the
            // result.
            if (values != null) {
                for (ValueXML value : values) {
                    list.add(fromXml(value));
                }
            }
            return list;
        }
    }
}
