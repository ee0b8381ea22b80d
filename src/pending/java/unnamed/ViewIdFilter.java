/*
 * Singleton matcher that reports a view as private when its id equals the id of any view in
 * ThemeManager's private-view collection, which is fetched afresh on each call.
 */
package unnamed;

import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class ViewIdFilter implements PrivateViewMatcher {

    public static final ViewIdFilter INSTANCE = new ViewIdFilter();

    @Override
    public boolean isPrivateView(View view) {
        Collection<View> privateViews = ThemeManager.getInstance().getPrivateViews();
        Collection<View> collection = privateViews;
        // An empty collection leaves found false without iterating.
        boolean found = false;
        if (!collection.isEmpty()) {
            Iterator<View> iterator = collection.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                View privateView = iterator.next();
                // Ids are boxed so that null views can be compared: a null view matches a null
                // entry, since Objects.equals(null, null) is true. Any two views that share an id
                // match, including two with no id assigned.
                Integer viewId = view == null ? null : Integer.valueOf(view.getId());
                Integer privateViewId = privateView == null ? null : Integer.valueOf(privateView.getId());
                if (Objects.equals(viewId, privateViewId)) {
                    // The first match ends the loop.
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

}
