package unnamed;

import java.time.YearMonth;
import java.util.Date;

/**
 * The view side of the statistics screen, plus a monthly paged data loader.
 */
public interface StatisticsSource {

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showError(String errorMessage);

    void clearRecords();

    void showRecord(FilterCriteria filterCriteria);

    PagedDataSource<YearMonth, DiffableItem> loadMonthlyData(boolean includeSleepData, Date startDate, Date endDate);

}
