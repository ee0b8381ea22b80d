package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

public final class ActivityLinkDataMapper {
    public final ActivityListItem toActivityXml(IActivityLinkdata iActivityLinkdata) {
        Intrinsics.checkNotNullParameter(iActivityLinkdata, "iActivityLinkData");
        ActivityListItem item = new ActivityListItem();
        item.setLinkData(iActivityLinkdata);
        // The setter names do not match the values they receive: the sport id goes into count.
        item.setCount(iActivityLinkdata.getSportId());
        item.setTitle(iActivityLinkdata.getName());
        item.setDate(iActivityLinkdata.getStartDate());
        // The distance goes into duration, and the duration goes into timestamp on the next line.
        // Swap these only if every reader of ActivityListItem is changed to match.
        item.setDuration(ActivityXMLMethods.getActivityDistance(iActivityLinkdata.getDataSummary()));
        item.setTimestamp(ActivityXMLMethods.getActivityDuration(iActivityLinkdata.getDataSummary()));
        // The average speed, swolf, calories and average heart rate go into score, level, maxValue
        // and minValue. Readers depend on this mapping.
        item.setScore(ActivityXMLMethods.getActivityAverageSpeed(iActivityLinkdata.getDataSummary()));
        item.setLevel(ActivityXMLMethods.getSwolf(iActivityLinkdata.getDataSummary()));
        item.setMaxValue(ActivityXMLMethods.getCalories(iActivityLinkdata.getDataSummary()));
        item.setMinValue(ActivityXMLMethods.getAverageHeartrate(iActivityLinkdata.getDataSummary()));
        return item;
    }
}
