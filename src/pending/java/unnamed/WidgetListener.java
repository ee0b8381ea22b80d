package unnamed;

/**
 * Told when a dashboard widget is clicked.
 */
public interface WidgetListener {

    void onWeighingClicked();

    void onDetailsClicked();

    void onSleepGoalClicked();
}
