/*
 * Fluent builder that collects query parameters as string pairs in one map. Every with method
 * writes its keys and returns the same builder, and build hands out a copy. Enum values and
 * numbers are turned into text here.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.network.ws.utils.StdDateOrder;
import com.torrodex.decathlonconnect.dependencies.network.ws.utils.StdDateQueryType;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the query map of Linkdata activity and record requests. Dates are compact yyyyMMdd
 * days, as DateFormatUtils writes them.
 */
public class QueryBuilder {

    /**
     * Keys are unique, so calling a setter twice keeps only the last value; for example,
     * withPage(1) then withPage(2) leaves page=2.
     */
    private final Map<String, String> query = new HashMap<>();

    /**
     * Filters on the start date, e.g. AFTER gives startdate[after].
     */
    public QueryBuilder withDate(Date date, StdDateQueryType queryType) {
        query.put("startdate[" + queryType.name().toLowerCase(Locale.ROOT) + "]", DateFormatUtils.compactDateFormat().format(date));
        return this;
    }

    public QueryBuilder withDateRange(Date startDate, Date endDate) {
        query.putAll(DateFormatUtils.dateRangeFilter(startDate, endDate));
        return this;
    }

    public QueryBuilder withOrder(StdDateOrder order) {
        query.put("order[startdate]", order.getTextValue());
        return this;
    }

    /**
     * The activity the records belong to.
     */
    public QueryBuilder withType(String activity) {
        query.put("activity", activity);
        return this;
    }

    /**
     * The sport the records belong to.
     */
    public QueryBuilder withMetric(int sport) {
        query.put("sport", String.valueOf(sport));
        return this;
    }

    public QueryBuilder withPage(int page) {
        query.put("page", String.valueOf(page));
        return this;
    }

    public Map<String, String> build() {
        // Returns a new map on each call, so later with calls do not change maps already built.
        return new HashMap<>(query);
    }
}
