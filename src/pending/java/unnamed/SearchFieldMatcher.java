/*
 * Treats a view as a search field if it is an EditText, an AndroidX SearchView or a platform
 * SearchView; any other view, or null, gives false.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

public final class SearchFieldMatcher implements SearchFieldPredicate {
    public static final SearchFieldMatcher INSTANCE = new SearchFieldMatcher();

    @Override
    public boolean isSearchField(View view) {
        return (view instanceof EditText)
                || (view instanceof SearchView)
                || (view instanceof android.widget.SearchView);
    }
}
