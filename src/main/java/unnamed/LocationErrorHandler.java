/*
 * Error handler attached to putLocation in SynchronizationOperationsImpl, deciding which failures
 * may end that step quietly.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Completable;

import com.torrodex.decathlonconnect.dependencies.location.NoLocationFoundException;
import com.torrodex.decathlonconnect.log.Logger;

public final class LocationErrorHandler extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
	public static final LocationErrorHandler INSTANCE = new LocationErrorHandler();

	public LocationErrorHandler() {
		super(1);
	}

	@Override
	public final CompletableSource invoke(Throwable throwable) {
		Completable error;
		// A missing location counts as a normal outcome: it is logged at info level and the step
		// completes, so the sync goes on without sending a location. Every other error is logged
		// with its stack trace and passed on unchanged.
		if (throwable instanceof NoLocationFoundException) {
			Logger.info("GeonauteSdkManagerImpl", "putLocation - NoLocationFoundException : " + throwable.getMessage());
			error = Completable.complete();
		} else {
			Logger.logThrowable("GeonauteSdkManagerImpl", "putLocation error", throwable);
			error = Completable.error(throwable);
		}
		return error;
	}
}
