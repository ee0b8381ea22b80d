/*
 * Turns a list of activities into a flat list of display items for a paged list. Activities are
 * sorted newest first and grouped by a year-month key. Each month then gives an optional summary
 * header followed by activity rows separated by dividers. After the groups, one marker item may be
 * appended for an empty result and another for a further page. buildHeaderItem and
 * buildActivityItem each build a single item and are public in their own right.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActivityItemBuilder {
    public static final String TAG = "u5";

    /**
     * Format::
     * [HeaderItem]
     * [ActivityItem(2)]
     */
    public static List<DiffableItem> buildItems(List<IActivityLinkdata> activities, boolean withHeaders, boolean hasNextPage, boolean noResults) {
        // Grouping below relies on this order: months keep their first-seen order, so after a
        // newest-first sort the newest month comes first and each month's rows stay newest first.
        ActivityXMLMethods.sortActivitiesDescDate(activities);

        // map which keeps insertion order
        LinkedHashMap<String, List<IActivityLinkdata>> activitiesMapped = new LinkedHashMap<>();

        // sort into map
        for (IActivityLinkdata activity : activities) {
            // This formatted key is also the group identity and is parsed back with the same
            // format in buildHeaderItem, so the two formats must stay in step.
            String activityYearMonth = DateFormatUtils.yearMonthFormat().format(activity.getStartDate());

            List<IActivityLinkdata> activitiesOfDate = activitiesMapped.get(activityYearMonth);
            if (activitiesOfDate == null) {
                activitiesOfDate = new ArrayList<>();
                activitiesMapped.put(activityYearMonth, activitiesOfDate);
            }
            activitiesOfDate.add(activity);
        }

        List<DiffableItem> items = new ArrayList<>();

        // insert section per activity within a certain month separated with headers
        if(!activitiesMapped.isEmpty()) {
            for(Map.Entry<String, List<IActivityLinkdata>> entry : activitiesMapped.entrySet()) {
                String yearMonth = entry.getKey();
                List<IActivityLinkdata> activitiesInMonth = entry.getValue();

                // insert activity date header
                if (withHeaders) {
                    ActivitySummaryRecord header = buildHeaderItem(yearMonth, activitiesInMonth);
                    items.add(header);
                }

                for (int i = 0; i < activitiesInMonth.size(); i++) {
                    // add a divider between items but not after the header (which comes automatically when no header above)
                    if (i > 0 || !withHeaders && !items.isEmpty()) {
                        items.add(new DividerItem());
                    }

                    ActivityListItem item = buildActivityItem(activitiesInMonth.get(i));
                    items.add(item);
                }
            }
        }

        // At most one of the two trailing markers follows any call: the empty-result item needs no
        // activities and the next-page item needs at least one.
        if(activities.isEmpty() && noResults) {
            items.add(new SameTypeMatcher());
        }

        // add load indicator if more page available
        if(hasNextPage && !activities.isEmpty()) {
            items.add(new ClassTypeMatcher());
        }

        return items;
    }

    public static ActivitySummaryRecord buildHeaderItem(String yearMonth, List<IActivityLinkdata> activitiesInMonth) {
        try {
            ActivitySummaryRecord item = new ActivitySummaryRecord();

            Date dateActivity = DateFormatUtils.yearMonthFormat().parse(yearMonth);
            item.setTitle(DateFormatUtils.monthYearFormat().format(dateActivity));
            item.setActivityCount(activitiesInMonth.size());

            long totalDistance = 0;
            for (IActivityLinkdata a : activitiesInMonth) {
                // Each distance is cast to long before adding, so any fractional part is dropped
                // per activity: 1.7 and 2.6 sum to 3, not 4.
                totalDistance += (long) ActivityXMLMethods.getActivityDistance(a.getDataSummary());
            }
            item.setTotalDistance(totalDistance);

            return item;
        } catch (ParseException e) {
            Logger.logError(TAG, "buildHeaderItemFromActivitiesInMonth", e);
            return null;
        }
    }

    public static ActivityListItem buildActivityItem(IActivityLinkdata activity) {
        ActivityListItem item = new ActivityListItem();
        item.setLinkData(activity);

        item.setCount(activity.getSportId());
        item.setTitle(activity.getName());
        item.setDate(activity.getStartDate());
        item.setDuration(ActivityXMLMethods.getActivityDistance(activity.getDataSummary()));
        item.setTimestamp(ActivityXMLMethods.getActivityDuration(activity.getDataSummary()));
        item.setScore(ActivityXMLMethods.getActivityAverageSpeed(activity.getDataSummary()));
        item.setLevel(ActivityXMLMethods.getSwolf(activity.getDataSummary()));
        item.setMaxValue(ActivityXMLMethods.getCalories(activity.getDataSummary()));
        item.setMinValue(ActivityXMLMethods.getAverageHeartrate(activity.getDataSummary()));

        return item;
    }
}
