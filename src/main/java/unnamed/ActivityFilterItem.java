/*
 * Base for filter items: subclasses supply which filter they stand for and how to copy themselves,
 * while the enabled flag and criteria live here.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter;

/**
 * One filter of the activity list (sport or date): whether it is applied and the criteria it
 * applies. The list view model copies an item before changing it, so observers get new items.
 */
public abstract class ActivityFilterItem {
    private boolean enabled;
    /**
     * Starts as a new FilterCriteria, so getCriteria returns non-null unless setCriteria is given
     * null.
     */
    private FilterCriteria criteria = new FilterCriteria();

    public abstract ActivityFilter getFilter();

    public abstract ActivityFilterItem copy();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public FilterCriteria getCriteria() {
        return criteria;
    }

    public void setCriteria(FilterCriteria criteria) {
        this.criteria = criteria;
    }
}
