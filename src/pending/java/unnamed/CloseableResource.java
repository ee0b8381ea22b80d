/*
 * Abstract dispatcher that can also be closed. Its companion key is built from BaseDispatcher.KEY
 * with AsCloseableResource as the cast, which yields an element only when it is a
 * CloseableResource.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.Closeable;

public abstract class CloseableResource extends BaseDispatcher implements Closeable {

    public static final CloseableResource.Companion companion = new CloseableResource.Companion((DefaultConstructorMarker) null);

    public static final class Companion extends AbstractElementKey<BaseDispatcher, CloseableResource> {
        public Companion() {
            super(BaseDispatcher.KEY, AsCloseableResource.INSTANCE);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
