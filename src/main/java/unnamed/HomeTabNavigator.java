package unnamed;

/**
 * A parent screen told when a daily details child changes its period tab.
 */
public interface HomeTabNavigator {

    void notifyTabChanged(int position);

    void notifyPeriodChanged(int position);
}
