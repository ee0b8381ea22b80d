/*
 * Finds, in both the incoming activities and the stored activities, the ones that start exactly at
 * the window's start and end dates, and merges each matching pair for the device model. It returns
 * the merged start activity, the daily activity and the merged end activity as a three-element
 * list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class MergeRealmActivities extends Lambda<SingleSource<? extends List<? extends IActivityLinkdata>>> implements Function1<List<? extends IActivityLinkdata>, SingleSource<? extends List<? extends IActivityLinkdata>>> {
    /**
     * The incoming activity list passed to mergeWithDatabase, searched for the activities at the
     * window bounds.
     */
    public final List<IActivityLinkdata> activities;
    public final DailyActivityLinkDataModifier modifier;
    public final ConfigDeviceModel configDevice;
    /**
     * The bounds of the window around the daily activity, used as exact start times to match, not
     * as a range.
     */
    public final Date startDate;
    public final Date endDate;
    public final IActivityLinkdata daily;

    public MergeRealmActivities(final List<? extends IActivityLinkdata> list, DailyActivityLinkDataModifier modifier, final ConfigDeviceModel configDevice, final Date date, final Date date2, final IActivityLinkdata daily) {
        super(1);
        this.activities = (List<IActivityLinkdata>) list;
        this.modifier = modifier;
        this.configDevice = configDevice;
        this.startDate = date;
        this.endDate = date2;
        this.daily = daily;
    }

    /**
     * The list always has three slots, and the first and last can be null when no activity matched
     * a bound.
     */
    public static final List combineDailyActivities(IActivityLinkdata mergedActivity1, IActivityLinkdata daily, IActivityLinkdata mergedActivity2) {
        Intrinsics.checkNotNullParameter(daily, "$daily");
        return CollectionsKt.listOf(new IActivityLinkdata[]{mergedActivity1, daily, mergedActivity2});
    }

    @Override
    public final SingleSource<? extends List<IActivityLinkdata>> invoke(List<? extends IActivityLinkdata> list) {
        Intrinsics.checkNotNullParameter(list, "realmActivities");
        List activityList = this.activities;
        Object element = null;
        Date date = this.startDate;
        Iterator it = activityList.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            IActivityLinkdata activity1 = (IActivityLinkdata) obj;
            // A match needs the exact same instant, because compareTo returns 0 only then. The
            // first match in list order wins.
            if (activity1.getStartDate().compareTo(date) == 0) {
                element = obj;
                break;
            }
        }
        IActivityLinkdata dailyActivity1 = (IActivityLinkdata) element;
        Object element1 = null;
        Date date1 = this.endDate;
        Iterator it1 = activityList.iterator();
        while (it1.hasNext()) {
            Object obj1 = it1.next();
            IActivityLinkdata activity2 = (IActivityLinkdata) obj1;
            if (activity2.getStartDate().compareTo(date1) == 0) {
                element1 = obj1;
                break;
            }
        }
        IActivityLinkdata dailyActivity2 = (IActivityLinkdata) element1;
        Object element2 = null;
        Date date2 = this.startDate;
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            Object obj2 = it2.next();
            IActivityLinkdata activity3 = (IActivityLinkdata) obj2;
            // The same exact-start test is applied to the stored activities, once for each bound.
            if (activity3.getStartDate().compareTo(date2) == 0) {
                element2 = obj2;
                break;
            }
        }
        IActivityLinkdata dbActivity1 = (IActivityLinkdata) element2;
        Object element3 = null;
        Date date3 = this.endDate;
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            Object obj3 = it3.next();
            IActivityLinkdata activity4 = (IActivityLinkdata) obj3;
            if (activity4.getStartDate().compareTo(date3) == 0) {
                element3 = obj3;
                break;
            }
        }
        IActivityLinkdata dbActivity2 = (IActivityLinkdata) element3;
        // mergeLinkdata merges the pair when both sides exist, returns whichever side exists
        // otherwise, and returns null when neither does.
        IActivityLinkdata mergedActivity1 = DailyActivityLinkDataModifier.mergeForModel(this.modifier, this.configDevice, dailyActivity1, dbActivity1);
        IActivityLinkdata mergedActivity2 = DailyActivityLinkDataModifier.mergeForModel(this.modifier, this.configDevice, dailyActivity2, dbActivity2);
        // The daily activity itself sits in the middle of the list, unmerged.
        return Single.fromCallable(() -> combineDailyActivities(mergedActivity1, daily, mergedActivity2));
    }
}
