package unnamed;

import java.util.List;

/**
 * The sport ids a filter keeps once the excluded sports are taken out (null: every sport).
 */
public final class ExcludedSportsFilter {
    public final List<Integer> sportIds;

    public ExcludedSportsFilter(List<Integer> sportIds) {
        this.sportIds = sportIds;
    }

    public List<Integer> getSportIds() {
        return sportIds;
    }
}
