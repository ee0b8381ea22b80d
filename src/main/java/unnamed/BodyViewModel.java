package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Shared by a daily details screen and its period pages: the selected period (0 day, 1 week,
 * 2 month, 3 summary or night) and the Linkdata datatype id of the measure shown (181 weight,
 * 182 fat, 184 muscle, 185 bone, 186 water).
 */
public class BodyViewModel {

    public final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(0);

    public final MutableLiveData<Integer> selectedMeasure = new MutableLiveData<>();

    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPeriod(int position) {
        selectedPosition.setValue(position);
    }

    public LiveData<Integer> getSelectedMeasure() {
        return selectedMeasure;
    }

    public void setDataType(int dataType) {
        selectedMeasure.setValue(dataType);
    }

    public void updateMeasure(int dataType) {
        selectedMeasure.setValue(dataType);
    }
}
