package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCguStateFactory {

/*
 * Creates the handler that updates the CGU state through the given use case.
 * */
    public final UpdateCguStateHandler create(UpdateCguStateUseCase updateCGUStateUseCase) {
        // Fails fast on a null use case before the handler is built.
        Intrinsics.checkNotNullParameter(updateCGUStateUseCase, "updateCGUStateUseCase");
        return new UpdateCguStateHandler(updateCGUStateUseCase);
    }
}
