package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Maybe;

/**
 * Turns a firmware ID fetch error into either the same error or an empty result, depending on
 * retryOnError.
 */
public final class FallbackRecovery extends Lambda<hu4<? extends LinkdataRequestManager.LinkdataRequestResult>> implements Function1<Throwable, hu4<? extends LinkdataRequestManager.LinkdataRequestResult>> {
	public final boolean retryOnError;

	public FallbackRecovery(boolean retryOnError) {
		super(1);
		this.retryOnError = retryOnError;
	}

	@Override
	public final hu4<? extends LinkdataRequestManager.LinkdataRequestResult> invoke(Throwable error) {
		return retryOnError ? Maybe.j(error) : Maybe.i();
	}
}
