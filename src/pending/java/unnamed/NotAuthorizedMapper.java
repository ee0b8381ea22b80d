package unnamed;

import com.torrodex.decathlonconnect.dependencies.synchronisationModule.throwables.SynchronizationException;

/**
 * Replaces any authorization failure with a NOT_AUTHORIZED SynchronizationException, dropping the
 * original cause.
 */
public final class NotAuthorizedMapper extends sc4<lq0> implements py2<Throwable, lq0> {
	public static final NotAuthorizedMapper INSTANCE = new NotAuthorizedMapper();

	public NotAuthorizedMapper() {
		super(1);
	}

	@Override
	public final lq0 invoke(Throwable it) {
		return fp0.x(new SynchronizationException(SynchronizationException.Error.NOT_AUTHORIZED, "checkConnectedAndAuthorizes: not authorized"));
	}
}
