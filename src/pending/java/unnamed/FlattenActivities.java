package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Joins the per-activity lists in order into one list; an empty input still gives an empty list,
 * not an empty result.
 */
public final class FlattenActivities extends sc4<hu4<? extends List<? extends IActivityLinkdata>>> implements py2<List<? extends List<? extends IActivityLinkdata>>, hu4<? extends List<? extends IActivityLinkdata>>> {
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
		return ft4.s(activities);
	}
}
