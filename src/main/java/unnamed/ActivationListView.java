/*
 * Declares the operations a screen must offer to show, count, select and enable sports and to show
 * or hide its content.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.Sports;

public interface ActivationListView {
    void dispose();

    void hideContent();

    void setPresenter(SportSelectionView presenter);

    void setSelectable(boolean selectable);

    void showContent();

    void showCount(int count);

    void showSport(String name, boolean selected, Sports.Sport sport, boolean enabled);
}
