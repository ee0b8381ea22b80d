package unnamed;

/**
 * Turns a firmware ID fetch error into either the same error or an empty result, depending on
 * retryOnError.
 */
public final class FallbackRecovery extends sc4<hu4<? extends LinkdataRequestManager.LinkdataRequestResult>> implements py2<Throwable, hu4<? extends LinkdataRequestManager.LinkdataRequestResult>> {
	public final boolean retryOnError;

	public FallbackRecovery(boolean retryOnError) {
		super(1);
		this.retryOnError = retryOnError;
	}

	@Override
	public final hu4<? extends LinkdataRequestManager.LinkdataRequestResult> invoke(Throwable error) {
		return retryOnError ? ft4.j(error) : ft4.i();
	}
}
