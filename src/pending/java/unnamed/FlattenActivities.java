package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Maybe;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Joins the per-activity lists in order into one list; an empty input still gives an empty list,
 * not an empty result.
 */
public final class FlattenActivities extends Lambda<hu4<? extends List<? extends IActivityLinkdata>>> implements Function1<List<? extends List<? extends IActivityLinkdata>>, hu4<? extends List<? extends IActivityLinkdata>>> {
	public static final FlattenActivities INSTANCE = new FlattenActivities();

	public FlattenActivities() {
		super(1);
	}

	@Override
	public final hu4<? extends List<IActivityLinkdata>> invoke(List<? extends List<? extends IActivityLinkdata>> list) {
		List activities = new ArrayList();
		Iterator<? extends List<? extends IActivityLinkdata>> iterator = list.iterator();
		while (iterator.hasNext()) {
			activities.addAll(iterator.next());
		}
		return Maybe.s(activities);
	}
}
