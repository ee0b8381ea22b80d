/*
 * Loads the records of one activity and sport, and keeps those whose type is one of the sport's
 * distance options and whose data type is in a fixed distance-related set. getUserRecords builds
 * the option list lazily, then flat-maps it into a repository fetch. It flattens the fetched list
 * into single records, filters them with RecordTypeFilter and collects the survivors back into a
 * list. The repository and the data type id array are set once in the constructor. The nested
 * mapper and the filter read them through the static accessors.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.UserRecordDataTypes;

import java.util.ArrayList;
import java.util.List;

public final class UserRecordLoader extends BaseUseCase {
    public final LinkdataRepository linkDataRequestManager;
    /**
     * Data type ids a record must carry to be kept. They are fixed at construction, and
     * getDistanceTypes hands this same array to every RecordTypeFilter the loader creates.
     */
    public final Integer[] distanceTypes;

    public UserRecordLoader(LinkdataRepository linkDataRequestManager) {
        super();
        Intrinsics.checkNotNullParameter(linkDataRequestManager, "linkDataRequestManager");
        this.linkDataRequestManager = linkDataRequestManager;
        this.distanceTypes = new Integer[]{UserRecordDataTypes.DataType.DISTANCE.getId(),
                UserRecordDataTypes.DataType.SPEED_AVG.getId(),
                UserRecordDataTypes.DataType.DURATION.getId(),
                UserRecordDataTypes.DataType.CALORIES.getId(),
                UserRecordDataTypes.DataType.ASCENT.getId(),
                UserRecordDataTypes.DataType.DESCENT.getId()
        };
    }

    public static final LinkdataRepository getLinkDataRequestManager(UserRecordLoader loader) {
        return loader.linkDataRequestManager;
    }

    public static final Integer[] getDistanceTypes(UserRecordLoader loader) {
        return loader.distanceTypes;
    }

    /**
     * Always starts with "all", then adds keys for the sport; a sport without a case gets only
     * ["all"]. For example, RUNNING yields nine entries, from "all" to "distance.100000m",
     * SWIMMING_POOL also nine starting at "distance.200m", and VELO seven.
     */
    public static final List distanceOptionsFor(Sports.Sport sport) {
        Intrinsics.checkNotNullParameter(sport, "$sport");
        List options = new ArrayList();
        options.add("all");
        switch (sport) {
            case WALKING:
            case NORDIC_WALKING:
            case RUNNING:
            case TRAIL:
                options.add("distance.1000m");
                options.add("distance.1609m");
                options.add("distance.3218m");
                options.add("distance.5000m");
                options.add("distance.10000m");
                options.add("distance.21097m");
                options.add("distance.42195m");
                options.add("distance.100000m");
                break;
            case SWIMMING_POOL:
                options.add("distance.200m");
                options.add("distance.400m");
                options.add("distance.1000m");
                options.add("distance.1609m");
                options.add("distance.3218m");
                options.add("distance.5000m");
                options.add("distance.10000m");
                options.add("distance.100000m");
                break;
            case VELO:
            case ALPINISME:
            case BIKE_RACE:
            case HIKING:
            case MTB:
                options.add("distance.1000m");
                options.add("distance.1609m");
                options.add("distance.3218m");
                options.add("distance.5000m");
                options.add("distance.10000m");
                options.add("distance.100000m");
                break;
            default:
                break;
        }
        return options;
    }

    /**
     * Adapts a Kotlin function for use as the flatMap lambda by casting its result to
     * SingleSource.
     */
    private static final SingleSource invokeMapper(Function1 mapper, Object item) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (SingleSource) mapper.invoke(item);
    }

    public final Single<List<UserRecord>> getUserRecords(String activityId, Sports.Sport sport) {
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        Intrinsics.checkNotNullParameter(sport, "sport");
        // Options are built lazily on subscribe, and what follows runs on the io scheduler.
        Single optionsObservable = Single.fromCallable(() -> distanceOptionsFor(sport)).observeOn(Schedulers.io());
        // A per-call mapper that captures activityId and sport: given the option list, it fetches
        // the activity's records and keeps the ones RecordTypeFilter accepts.
        final class UserRecordsMapper extends Lambda<SingleSource<? extends List<? extends UserRecord>>>
                implements Function1<List<String>, SingleSource<? extends List<? extends UserRecord>>> {

            public UserRecordsMapper() {
                super(1);
            }
            public static final ObservableSource toPublisher(Function1 mapper, Object item) {
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return (ObservableSource) mapper.invoke(item);
            }

            public static final boolean test(Function1 mapper, Object item) {
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return (Boolean) mapper.invoke(item);
            }

            /**
             * The option list becomes the filter's allowed record types, so a record is kept only
             * if its type equals one of these strings, "all" included.
             */
            @Override
            public final SingleSource<? extends List<UserRecord>> invoke(List<String> types) {
                Intrinsics.checkNotNullParameter(types, "types");
                // A repository request is made each time an option list arrives; since the
                // upstream Single emits once, that is once per subscription.
                Single records = getLinkDataRequestManager(UserRecordLoader.this).fetchActivityWithType(activityId, sport.getCode());
                Function1 flattener = RecordsFlattener.INSTANCE;
                Observable observable = records.flatMapObservable(o -> toPublisher(flattener, o));
                Function1 recordFilter = new RecordTypeFilter(types, UserRecordLoader.this);
                // toList emits an empty list, not an error, when no record passes the filter.
                return observable.filter(o -> test(recordFilter, o)).toList();
            }
        }
        Function1 mapper = new UserRecordsMapper();
       // The result is cold: nothing is computed or fetched until something subscribes.
       Single result = optionsObservable.flatMap(o -> invokeMapper(mapper, o));

        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }
}
