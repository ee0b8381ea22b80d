package unnamed;

import androidx.paging.PagingSource;

import java.time.YearMonth;
import java.util.Date;

/**
 * The activity list's paging source factory: hides activities waiting for deletion, holds the
 * filter criteria and creates the monthly paging sources.
 */
public interface StatisticsSource {

    void removeActivity(String databaseId);

    void hideActivity(String databaseId);

    void restoreActivity(String databaseId);

    void onNoActivityFound();

    void updateFilterCriteria(FilterCriteria filterCriteria);

    PagingSource<YearMonth, DiffableItem> createPagingSource(boolean enabled, Date newestDate, Date oldestDate);

}
