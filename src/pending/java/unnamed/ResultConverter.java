/*
 * Gets a CguState from the factory for the query and passes it through
 * ClientPreconditions.checkNonNullProvides before returning it.
 */
package unnamed;

public final class ResultConverter implements ClientSupplier<CguState> {
    public static CguState fetchResult(UpdateCguStateFactory updateCguStateFactory, Query query) {
        return ClientPreconditions.checkNonNullProvides(updateCguStateFactory.create(query));
    }
}
