/*
 * A stateless function that turns a list of user records into an Observable emitting each record
 * in list order, so that a Single of a list can be flat-mapped into a per-record stream.
 */
package unnamed;

import io.reactivex.Observable;

import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class RecordsFlattener extends Lambda<ObservableSource<? extends UserRecord>> implements Function1<List<UserRecord>, ObservableSource<? extends UserRecord>> {
    /**
     * The function keeps no state, so one shared object serves every caller.
     */
    public static final RecordsFlattener INSTANCE = new RecordsFlattener();

    public RecordsFlattener() {

        super(1);

    }

    @Override
    public final ObservableSource<? extends UserRecord> invoke(List<UserRecord> it) {

        Intrinsics.checkNotNullParameter(it, "it");

        return Observable.fromIterable(it);

    }
}
