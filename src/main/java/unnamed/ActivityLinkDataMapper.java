package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

public final class ActivityLinkDataMapper {
    public final ActivityRecord2 toActivityXml(IActivityLinkdata iActivityLinkdata) {
        Intrinsics.checkNotNullParameter(iActivityLinkdata, "iActivityLinkData");
        ActivityRecord2 activityRecord2 = new ActivityRecord2();
        activityRecord2.setLinkData(iActivityLinkdata);
        // The setter names do not match the values they receive: the sport id goes into count.
        activityRecord2.setCount(iActivityLinkdata.getSportId());
        activityRecord2.setTitle(iActivityLinkdata.getName());
        activityRecord2.setDate(iActivityLinkdata.getStartDate());
        // The distance goes into duration, and the duration goes into timestamp on the next line.
        // Swap these only if every reader of ActivityRecord2 is changed to match.
        activityRecord2.setDuration(ActivityXMLMethods.getActivityDistance(iActivityLinkdata.getDataSummary()));
        activityRecord2.setTimestamp(ActivityXMLMethods.getActivityDuration(iActivityLinkdata.getDataSummary()));
        // The average speed, swolf, calories and average heart rate go into score, level, maxValue
        // and minValue. Readers depend on this mapping.
        activityRecord2.setScore(ActivityXMLMethods.getActivityAverageSpeed(iActivityLinkdata.getDataSummary()));
        activityRecord2.setLevel(ActivityXMLMethods.getSwolf(iActivityLinkdata.getDataSummary()));
        activityRecord2.setMaxValue(ActivityXMLMethods.getCalories(iActivityLinkdata.getDataSummary()));
        activityRecord2.setMinValue(ActivityXMLMethods.getAverageHeartrate(iActivityLinkdata.getDataSummary()));
        return activityRecord2;
    }
}
