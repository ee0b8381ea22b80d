/*
 * SumUpPresenter calls showActivityData once per activity it receives, then hides loading, and
 * calls showRecords only when records with positive values exist.
 */
package unnamed;

import android.util.Pair;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.sport.SportData;

import java.util.List;

/**
 * The sum-up tab of an activity's details, as its presenter drives it: the summary measures, the
 * records the activity set, and the loading state.
 */
public interface SumUpView {

    void showActivityData(List<Pair<SportData, Double>> data, Sports.Sport sport);

    void showRecords(List<UserRecord> records);

    void hideLoading();

    void showLoading();
}
