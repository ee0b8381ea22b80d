/*
 * Fills in the week-specific hooks of BodyGraphDataFactory: the number of positions, the day
 * difference used to place a measure, and the label keys.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.factories.BodyGraphDataFactory;

import java.util.Date;

/**
 * The body graph of a week (period 2): seven day positions, a measure at the whole days since the
 * week's start (plus one), and the day labels at positions 1 to 7.
 */
public final class BodyCompositionGraphDataFactory extends BodyGraphDataFactory {

    public static final int DAYS_IN_WEEK = 7;

    public BodyCompositionGraphDataFactory(int type, int height) {
        super(type, height);
    }

    @Override
    public int computeOffset(int type, Date date) {
        // Seven for any type and date.
        return DAYS_IN_WEEK;
    }

    @Override
    public int daysBetween(Date start, Date dataDate) {
        return DateUtils.wholeDaysBetween(start, dataDate);
    }

    @Override
    public void applyLabels(BodyChartData graphData, String[] labels, int type) {
        for (int i = 0; i < labels.length; i++) {
            // Shifted by one so labels[0] lands at key 1; an array longer than seven still gets
            // keys 8 and up.
            graphData.getXLabelsMap().put(i + 1, labels[i]);
        }
    }
}
