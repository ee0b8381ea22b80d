/*
 * Keeps the selected tab in LiveData starting at 0, so observers get the latest value at once. The
 * value lives as long as the ViewModel, across configuration changes.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The period tab selected on the night details, shared by the fragments under one parent.
 */
public class DailyDetailsNightViewModel extends ViewModel {

    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);

    public LiveData<Integer> getSelectedTab() {
        return selectedTab;
    }

    /**
     * setValue must run on the main thread; from other threads postValue would be needed.
     */
    public void setSelectedTab(int tab) {
        selectedTab.setValue(tab);
    }
}
