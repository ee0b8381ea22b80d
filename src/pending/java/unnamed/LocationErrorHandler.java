package unnamed;

import com.torrodex.decathlonconnect.dependencies.location.NoLocationFoundException;
import com.torrodex.decathlonconnect.log.Logger;

/**
 * A missing location is logged and ignored so the sync continues; any other error is logged and
 * passed on.
 */
public final class LocationErrorHandler extends sc4<lq0> implements py2<Throwable, lq0> {
	public static final LocationErrorHandler INSTANCE = new LocationErrorHandler();

	public LocationErrorHandler() {
		super(1);
	}

	@Override
	public final lq0 invoke(Throwable throwable) {
		fp0 error;
		if (throwable instanceof NoLocationFoundException) {
			Logger.info("GeonauteSdkManagerImpl", "putLocation - NoLocationFoundException : " + throwable.getMessage());
			error = fp0.k();
		} else {
			Logger.logThrowable("GeonauteSdkManagerImpl", "putLocation error", throwable);
			error = fp0.x(throwable);
		}
		return error;
	}
}
