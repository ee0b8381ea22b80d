/*
 * Joins the per-activity lists that toList gathers in fetchActivitiesFromDevice into one list, in
 * the order of the outer list.
 */
package unnamed;

import io.reactivex.MaybeSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Maybe;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlattenActivities extends Lambda<MaybeSource<? extends List<? extends IActivityLinkdata>>> implements Function1<List<? extends List<? extends IActivityLinkdata>>, MaybeSource<? extends List<? extends IActivityLinkdata>>> {
	public static final FlattenActivities INSTANCE = new FlattenActivities();

	public FlattenActivities() {
		super(1);
	}

	@Override
	public final MaybeSource<? extends List<IActivityLinkdata>> invoke(List<? extends List<? extends IActivityLinkdata>> list) {
		List activities = new ArrayList();
		Iterator<? extends List<? extends IActivityLinkdata>> iterator = list.iterator();
		while (iterator.hasNext()) {
			activities.addAll(iterator.next());
		}
		// Always emits a value, so a fetch whose activities all convert to nothing yields an empty
		// list rather than an empty Maybe; e.g. lists [a], [], [b, c] give [a, b, c].
		return Maybe.just(activities);
	}
}
