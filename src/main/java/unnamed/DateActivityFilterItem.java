package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter;

/**
 * Filter item for the date filter.
 */
public final class DateActivityFilterItem extends ActivityFilterItem {
    public final ActivityFilter filter = ActivityFilter.DATE;

    @Override
    public ActivityFilterItem copy() {
        // The copy carries the state and the criteria; the filter is fixed by the class.
        ActivityFilterItem item = new DateActivityFilterItem();
        item.setEnabled(isEnabled());
        item.setCriteria(getCriteria());
        return item;
    }

    @Override
    public ActivityFilter getFilter() {
        return this.filter;
    }
}
