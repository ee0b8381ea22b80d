/*
 * Replaces any error from the authorization check in checkConnectedAndAuthorized with a
 * SynchronizationException of type NOT_AUTHORIZED. The incoming throwable is discarded, so its
 * type and message never reach the caller.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Completable;

import com.torrodex.decathlonconnect.dependencies.synchronisationModule.throwables.SynchronizationException;

public final class NotAuthorizedMapper extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
	public static final NotAuthorizedMapper INSTANCE = new NotAuthorizedMapper();

	public NotAuthorizedMapper() {
		super(1);
	}

	@Override
	public final CompletableSource invoke(Throwable it) {
		return Completable.error(new SynchronizationException(SynchronizationException.Error.NOT_AUTHORIZED, "checkConnectedAndAuthorizes: not authorized"));
	}
}
