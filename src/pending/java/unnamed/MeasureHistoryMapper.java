/*
 * Converts a measure history into its database form: the shared factory copies the start and end
 * times into a new database record and, when a goal is present, converts it with GoalMapper and
 * stores it as the target.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MeasureHistoryMapper {
    public static final MeasureHistoryFactory factory = new MeasureHistoryFactory(null);

    public static final class MeasureHistoryFactory {
        public MeasureHistoryFactory() {
        }

        public final DatabaseMeasureHistory create(MeasureHistory measureHistory) {
            Intrinsics.checkNotNullParameter(measureHistory, "measureHistory");
            DatabaseMeasureHistory databaseMeasureHistory = new DatabaseMeasureHistory();
            databaseMeasureHistory.writeStartTime(measureHistory.getStartTime());
            databaseMeasureHistory.writeEndTime(measureHistory.getEndTime());
            GoalData goalData = measureHistory.getGoal();
            // A missing goal leaves the target unwritten.
            if (goalData != null) {
                Intrinsics.checkNotNull(goalData);
                databaseMeasureHistory.writeTarget(GoalMapper.Companion.toDbGoal(goalData));
            }

            return databaseMeasureHistory;
        }

        public MeasureHistoryFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
