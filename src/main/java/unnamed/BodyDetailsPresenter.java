package unnamed;

import java.util.Date;

/**
 * Loads the body measures of a week, month or year around a date for the page it is attached to.
 */
public interface BodyDetailsPresenter {

    void attachView(BodyDetailsCallbacks view);

    void selectPosition(int position);

    void reload();

    void setPeriod(int period);

    void setMeasureType(int measureType);

    void loadData(Date date);

    void onDateSelected(Date date);
}
