/*
 * Function object bound to one SportActivitiesFragment that sends each ActivityFilter it is called
 * with to that fragment's filter handling. The generic invoke casts its argument, calls the typed
 * invoke and returns Unit. The typed invoke rejects null and then calls handleFilterSelected on
 * the bound receiver.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter;

public final class FilterClickFunction extends FunctionReference implements Function1 {
    public FilterClickFunction(Object receiver) {
        // Stores the fragment as receiver along with the owner class, name and signature of
        // userClickedOnFilter, which identify this reference. The actual call is made in the typed
        // invoke.
        super(1, receiver, SportActivitiesFragment.class, "userClickedOnFilter", "userClickedOnFilter(Lcom/torrodex/decathlonconnect/screens/hometabholder/fragmentsports/listsportactivities/paging/list/filter/data/ActivityFilter;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((ActivityFilter)value);
        return Unit.INSTANCE;
    }

    public final void invoke(ActivityFilter p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        SportActivitiesFragment.handleFilterSelected((SportActivitiesFragment)this.receiver, p0);
    }
}
