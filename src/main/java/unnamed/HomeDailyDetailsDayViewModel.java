/*
 * Stores the selected period in LiveData, exposed read-only through getSelectedPeriod and written
 * through setSelectedPeriod.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the period selected in the day details tab bar, observed by the page to swap its period
 * fragment.
 */
public final class HomeDailyDetailsDayViewModel {

    public final MutableLiveData<Integer> selectedPeriod = new MutableLiveData<>();

    public LiveData<Integer> getSelectedPeriod() {
        return selectedPeriod;
    }

    public void setSelectedPeriod(int period) {
        // setValue must be called on the main thread.
        selectedPeriod.setValue(period);
    }
}
