/*
 * Ties a filter item to ActivityFilter.SPORT through getFilter. copy builds a fresh
 * SportFilterItem and carries over the enabled flag and the criteria, so the copy reports the same
 * filter type.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter;

/**
 * Filter item for the sport filter.
 */
public final class SportFilterItem extends ActivityFilterItem {
    public final ActivityFilter filter = ActivityFilter.SPORT;

    @Override
    public ActivityFilterItem copy() {
        ActivityFilterItem item = new SportFilterItem();
        item.setEnabled(isEnabled());
        item.setCriteria(getCriteria());
        return item;
    }

    @Override
    public ActivityFilter getFilter() {
        return this.filter;
    }
}
