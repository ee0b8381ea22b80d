/*
 * Presenter side of a body data screen: attach the view, then load a date.
 */
package unnamed;

import java.util.Date;

/**
 * A presenter that loads the body data of one day into its view.
 */
public interface PresenterContract {

    void attachView(BodyDataView view);

    void loadData(Date date);
}
