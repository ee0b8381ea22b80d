/*
 * Holds one month header of the activity list and answers a list differ's two questions about it.
 * Identity rests on the title alone. Contents compare the count and the distance only once
 * identity holds, so a header whose title changed counts as a new row rather than an updated one.
 */
package unnamed;

/**
 * Month header of the sport activity list: the month's title, how many activities it holds and
 * their summed distance. Headers are the list's view type 0.
 */
public class ActivitySummaryRecord extends DiffableItem {

    public int activityCount;
    public String title;
    public long totalDistance;

    public ActivitySummaryRecord() {
        super(0);
    }

    /**
     * One header per month, so the title tells two headers apart.
     */
    @Override
    public boolean isSameItem(DiffableItem other) {
        return other instanceof ActivitySummaryRecord && java.util.Objects.equals(((ActivitySummaryRecord) other).title, this.title);
    }

    @Override
    public boolean isContentsSame(DiffableItem other) {
        // Checking identity first also makes the cast below safe from ClassCastException, because
        // isSameItem has already tested instanceof.
        if (!isSameItem(other)) {
            return false;
        }
        ActivitySummaryRecord otherHeader = (ActivitySummaryRecord) other;
        return otherHeader.activityCount == this.activityCount && otherHeader.totalDistance == this.totalDistance;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(long totalDistance) {
        this.totalDistance = totalDistance;
    }
}
