package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Shared by a daily details screen and its period children: the selected period (0 day, 1 week,
 * 2 month, 3 summary or night) and the Linkdata datatype id shown.
 */
public class BodyViewModel {

    public final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(0);

    public int dataType;

    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    public void notifyPeriodChanged(int position) {
        selectedPosition.setValue(position);
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
