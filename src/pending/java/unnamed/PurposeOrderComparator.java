/*
 * Orders PurposeItems by the index of the matching entry in a category list, matching each item's
 * id against each category's f().
 */
package unnamed;

import io.didomi.sdk.purpose.PurposeCategory;

import java.util.Comparator;
import java.util.List;

public class PurposeOrderComparator implements Comparator<PurposeItem> {

    public List<PurposeCategory> categories;

    public PurposeOrderComparator(List<PurposeCategory> categories) {
        this.categories = categories;
    }

    @Override
    public int compare(PurposeItem lhs, PurposeItem rhs) {
        // Items with no match keep MAX_VALUE and sort after every matched item. If several
        // categories match, the last index wins. For example, ids matching indexes 2 and 0 give a
        // positive result, placing lhs after rhs.
        int indexLhs = Integer.MAX_VALUE;
        int indexRhs = Integer.MAX_VALUE;
        for (int i = 0; i < categories.size(); i++) {
            PurposeCategory element = this.categories.get(i);
            if (lhs.getId().equals(element.f())) {
                indexLhs = i;
            }
            if (rhs.getId().equals(element.f())) {
                indexRhs = i;
            }
        }
        return Integer.compare(indexLhs, indexRhs);
    }
}
