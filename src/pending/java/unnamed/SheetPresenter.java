/*
 * Holds the latest non-empty list of track entries and pushes it to an optional ItemsView. Every
 * view call is skipped while setListener has not supplied a view. onItemsChanged stores the list,
 * then resets and redraws the view and marks the track's endpoints. onStop reshows the stored
 * list, and onPositionSelected switches display modes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SheetPresenter implements ItemsPresenter {

    @Nullable
    public ItemsView view;

    /**
     * Starts empty and is replaced only by non-empty lists, so onStop shows either nothing or the
     * last non-empty list.
     */
    @NonNull
    public List<TrackEntry> items = new ArrayList<>();

    @Override
    public void onStart() {
        if (view != null) {
            view.showInitialState();
        }
    }

    @Override
    public void onStop() {
        if (view != null) {
            view.showItems(items);
        }
    }

    @Override
    public void onItemsChanged(List<TrackEntry> list) {
        // Null or empty input keeps the previous items and leaves the view untouched.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.items = list;

        if (view != null) {
            // Reset comes first so the new list is drawn on a cleared view.
            view.reset();
            view.drawItems(list);
            view.showItems(list);

            PolylineBuilder.Companion companion = PolylineBuilder.companion;
            // Either endpoint may be null, and each marker is shown only when its point is found.
            TrackPoint lastTrackPoint = companion.lastPointOf(list);
            TrackPoint firstTrackPoint = companion.firstPointOf(list);
            if (lastTrackPoint != null) {
                view.showLastPoint(lastTrackPoint);
            }
            if (firstTrackPoint != null) {
                view.showFirstPoint(firstTrackPoint);
            }
        }
    }

    @Override
    public void onPositionSelected(int position) {
        if (view == null) {
            return;
        }
        // Only position 2 selects the alternate mode. Any other value, such as 0, 1 or 3, selects
        // the default mode.
        if (position == 2) {
            view.showAlternateMode();
        } else {
            view.showDefaultMode();
        }
    }

    @Override
    public void setListener(ItemsView view) {
        this.view = view;
    }
}
