/*
 * Singleton one-argument function that returns a coroutine context element cast to
 * CloseableResource, or null for any other element type. CloseableResource's companion key uses
 * it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class AsCloseableResource extends BaseLambda<CloseableResource> implements UnaryFunction<CoroutineContext.Element, CloseableResource> {
    public static final AsCloseableResource INSTANCE = new AsCloseableResource();

    public AsCloseableResource() {
        super(1);
    }

    @Override
    public final CloseableResource invoke(CoroutineContext.Element it) {
        if (it instanceof CloseableResource) {
            return (CloseableResource) it;
        } else {
            return null;
        }
    }
}
