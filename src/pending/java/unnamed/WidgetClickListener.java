/*
 * The dashboard's widgets report taps through these callbacks, one per widget or button. An
 * activity tap passes the tapped IActivityLinkdata and an item tap passes its id.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

/**
 * Told what the user taps in the dashboard's widgets.
 */
public interface WidgetClickListener {

    void onSleepWidgetClicked();

    void onWeighingWidgetClicked();

    void onDailyWidgetClicked();

    void onAllActivitiesClicked();

    void onActivityClicked(IActivityLinkdata activity);

    void onItemClicked(String id);

    void onEditWidgetsClicked();

    void onRetryClicked();
}
