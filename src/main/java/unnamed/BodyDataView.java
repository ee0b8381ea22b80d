/*
 * The presenter calls showBodyDetails with the day's measures, or onBodyError with the failure.
 */
package unnamed;

/**
 * The day page of the body details: the measures of the selected day and the user's height
 * (Integer.MIN_VALUE when unknown).
 */
public interface BodyDataView {

    void loadSelectedDate();

    void showBodyDetails(BodyMeasurements bodyDetail, int personHeight);

    void onBodyError(Throwable error);
}
