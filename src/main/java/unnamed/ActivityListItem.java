/*
 * Holds one row of an activity list: display values such as date, score, duration, count, title
 * and a min/max range, plus the link data that identifies the activity. Diffing first calls
 * isSameItem to pair old and new rows, then isContentsSame, which runs isSameItem again before it
 * compares name, sport id and start date. All other fields are plain state with no checks, read
 * and written through the getters and setters.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.Date;
import java.util.Objects;

/**
 * List row with a date, score, duration and link data; identity in diffing comes only from the
 * link data's id or database id.
 */
public class ActivityListItem extends DiffableItem {

    public Date date;
    public float score;
    public long duration;
    public long timestamp;
    public IActivityLinkdata linkData;
    public int count;
    public String title;
    public int minValue;
    public int maxValue;
    public int level;
    /**
     * flagged has a getter but no setter, so it changes only through direct field access; like
     * enabled it starts false.
     */
    public boolean flagged = false;
    public boolean enabled = false;

    /**
     * Passes 1 to the base class for every row of this type.
     */
    public ActivityListItem(){ super(1); }

    @Override
    public boolean isSameItem(DiffableItem other){
        // Rows of any other DiffableItem type never match.
        if (other instanceof ActivityListItem){
            ActivityListItem otherActivityRow = (ActivityListItem) other;
            // Identity depends on the other row's status: SIMPLE rows match by id, PENDING rows by
            // database id. Any other status never matches, and a null link data on either side
            // throws.
            if (otherActivityRow.getLinkData().getStatus() == IActivityLinkdata.Status.SIMPLE){
                // getId() is called on the other row's link data, so a null id there throws; a
                // null id on this side makes equals return false.
                return otherActivityRow.getLinkData().getId().equals(this.getLinkData().getId());
            }else if (otherActivityRow.getLinkData().getStatus() == IActivityLinkdata.Status.PENDING){
                // The same holds for database ids: null on the other side throws, null on this
                // side gives false.
                return otherActivityRow.getLinkData().getDatabaseId().equals(this.getLinkData().getDatabaseId());
            }
        }
        return false;
    }

    @Override
    public boolean isContentsSame(DiffableItem other) {
        // The same activity with the name, sport and start the row shows (an edited activity is
        // drawn again).
        if (!this.isSameItem(other)) {
            return false;
        }
        // The cast holds because isSameItem returns true only for an ActivityListItem.
        IActivityLinkdata shown = ((ActivityListItem) other).getLinkData();
        // Name and start date go through Objects.equals, so two nulls count as equal and a null on
        // one side counts as a change.
        return Objects.equals(shown.getName(), linkData.getName()) && shown.getSportId() == linkData.getSportId()
                && Objects.equals(shown.getStartDate(), linkData.getStartDate());
    }

    public Date getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public IActivityLinkdata getLinkData() {
        return linkData;
    }

    public float getScore() {
        return score;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getLevel() {
        return level;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isEnabled() { return enabled; }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLinkData(IActivityLinkdata linkData) {
        this.linkData = linkData;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
