/*
 * Chooses which three data types a sports list shows for a sport. getDataTypesForSport maps groups
 * of sports to one of four fixed configurations, and each configuration is built new on every
 * call. Seven named sports get duration, calories and average heart rate. Pool and open-water
 * swimming each get their own set, and every other sport gets duration, average speed and
 * distance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.sport.DataType;

public final class SportDataTypes {
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {

        public final SportsListDataTypeConfig getDefaultDataTypes() {
            return new SportsListDataTypeConfig(
                    DataType.DURATION,
                    DataType.AVG_SPEED,
                    DataType.DISTANCE
            );
        }

        public final SportsListDataTypeConfig getHeartRateDataTypes() {
            return new SportsListDataTypeConfig(
                    DataType.DURATION,
                    DataType.CALORIE,
                    DataType.AVG_HR
            );

        }

        public final SportsListDataTypeConfig getPoolSwimmingDataTypes() {
            return new SportsListDataTypeConfig(
                    DataType.DURATION,
                    DataType.CALORIE,
                    DataType.DISTANCE
            );

        }

        /**
         * Passes null for the third type together with mask 4 (binary 100, the third parameter
         * position) and a null marker, so the constructor's default replaces that null.
         */
        public final SportsListDataTypeConfig getOpenWaterSwimmingDataTypes() {
            // third data type left to its default value
            return new SportsListDataTypeConfig(
                    DataType.DURATION,
                    DataType.CALORIE,
                    null,
                    4,
                    null
            );
        }

        public final SportsListDataTypeConfig getDataTypesForSport(Sports.Sport sport) {
            // Throws on a null sport before the switch, which would otherwise fail when it reads
            // the enum.
            Intrinsics.checkNotNullParameter(sport, "sport");
            switch (sport) {
                // These seven sports fall through to the same set; for example, ROWER returns
                // duration, calories and average heart rate.
                case BIKE_RACE:
                case STATIONARY_BICYCLE:
                case YOGA:
                case ROWER:
                case CROSS_TRAINER:
                case FITNESS:
                case PILATE:
                    return getHeartRateDataTypes();
                case SWIMMING_OPEN:
                    return getOpenWaterSwimmingDataTypes();
                case SWIMMING_POOL:
                    return getPoolSwimmingDataTypes();
                default:
                    return getDefaultDataTypes();
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
