package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

/**
 * Wraps one activity in a single-item stream so the merge methods return an observable.
 */
public final class JustActivityMapper extends sc4<vg5<? extends IActivityLinkdata>> implements py2<IActivityLinkdata, vg5<? extends IActivityLinkdata>> {
	public static final JustActivityMapper INSTANCE = new JustActivityMapper();

	public JustActivityMapper() {
		super(1);
	}

	@Override
	public final vg5<? extends IActivityLinkdata> invoke(IActivityLinkdata dbActivity) {
		return bc5.just(dbActivity);
	}
}
