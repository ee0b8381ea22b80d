/*
 * Mutable holder for one session entry, with public fields and matching setters and getters that
 * do no validation. The constructor sets timestamp to -1, text to an empty string and items to an
 * empty list. Priority and status start at 0, and the other references start as null.
 */
package unnamed;

import com.instabug.library.model.State;

import java.util.ArrayList;
import java.util.List;

public class SessionData2 {

    public State state;
    public String title;
    public String subtitle;
    public String text;
    public String label;
    public String tag;
    public long timestamp;
    public int priority = 0;
    /**
     * Public and replaceable, so it can become null. addItem copes with that, but getItems can
     * then return null.
     */
    public List<SessionItem> items;
    public int status;
    public String summary;

    public SessionData2() {
        timestamp = -1;
        items = new ArrayList<>();
        // Text starts empty rather than null, unlike title, subtitle and the other strings.
        text = "";
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    // A null list is recreated before the item is added
    public void addItem(SessionItem item) {
        if (items == null)
            items = new ArrayList<>();
        items.add(item);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter this object's items.
     */
    public List getItems() {
        return items;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public State getState() {
        return state;
    }
}
