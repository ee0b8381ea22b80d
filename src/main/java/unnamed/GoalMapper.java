/*
 * Converts goals between the stored DatabaseGoal form and GoalData by copying type and value
 * across in both directions; callers reach it through the single static Companion instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class    GoalMapper {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Neither direction changes or checks the copied fields beyond rejecting a null argument.
         */
        public final GoalData toGoal(DatabaseGoal databaseGoal) {
            Intrinsics.checkNotNullParameter(databaseGoal, "dbGoal");
            return new GoalData(databaseGoal.getType(), databaseGoal.getValue());
        }

        public final DatabaseGoal toDbGoal(GoalData goalData) {
            Intrinsics.checkNotNullParameter(goalData, "goal");
            return new DatabaseGoal(goalData.getType(), goalData.getValue());
        }
    }

    public static final Companion Companion = new Companion(null);
}
