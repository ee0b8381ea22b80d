/*
 * Wraps one activity in a single-item Observable. mergeSportActivityWithDatabase uses its INSTANCE
 * to turn its Single result, either the stored record or the newly saved tracker activity, into
 * the Observable that mergeActivitiesInDatabase flattens.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

public final class JustActivityMapper extends Lambda<ObservableSource<? extends IActivityLinkdata>> implements Function1<IActivityLinkdata, ObservableSource<? extends IActivityLinkdata>> {
	public static final JustActivityMapper INSTANCE = new JustActivityMapper();

	public JustActivityMapper() {
		super(1);
	}

	@Override
	public final ObservableSource<? extends IActivityLinkdata> invoke(IActivityLinkdata dbActivity) {
		return Observable.just(dbActivity);
	}
}
