/*
 * Error handler for the firmware-ID lookup in getSportTrackingFirmwareId. With retryOnError true,
 * the original error is passed on to the subscriber; with false, the error is dropped and the
 * Maybe completes empty.
 */
package unnamed;

import io.reactivex.MaybeSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Maybe;

public final class FallbackRecovery extends Lambda<MaybeSource<? extends LinkdataRequestManager.LinkdataRequestResult>> implements Function1<Throwable, MaybeSource<? extends LinkdataRequestManager.LinkdataRequestResult>> {
	public final boolean retryOnError;

	public FallbackRecovery(boolean retryOnError) {
		super(1);
		this.retryOnError = retryOnError;
	}

	@Override
	public final MaybeSource<? extends LinkdataRequestManager.LinkdataRequestResult> invoke(Throwable error) {
		return retryOnError ? Maybe.error(error) : Maybe.empty();
	}
}
