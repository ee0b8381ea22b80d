package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

public final class ActivityLinkDataMapper {
    public final ActivityListItem toActivityXml(IActivityLinkdata linkdata) {
        Intrinsics.checkNotNullParameter(linkdata, "iActivityLinkData");
        ActivityListItem activity = new ActivityListItem();
        activity.setLinkData(linkdata);
        // The setter names do not match the values they receive: the sport id goes into count.
        activity.setCount(linkdata.getSportId());
        activity.setTitle(linkdata.getName());
        activity.setDate(linkdata.getStartDate());
        // The distance goes into duration, and the duration goes into timestamp on the next line.
        // Swap these only if every reader of ActivityListItem is changed to match.
        activity.setDuration(ActivityXMLMethods.getActivityDistance(linkdata.getDataSummary()));
        activity.setTimestamp(ActivityXMLMethods.getActivityDuration(linkdata.getDataSummary()));
        // The average speed, swolf, calories and average heart rate go into score, level, maxValue
        // and minValue. Readers depend on this mapping.
        activity.setScore(ActivityXMLMethods.getActivityAverageSpeed(linkdata.getDataSummary()));
        activity.setLevel(ActivityXMLMethods.getSwolf(linkdata.getDataSummary()));
        activity.setMaxValue(ActivityXMLMethods.getCalories(linkdata.getDataSummary()));
        activity.setMinValue(ActivityXMLMethods.getAverageHeartrate(linkdata.getDataSummary()));
        return activity;
    }
}
