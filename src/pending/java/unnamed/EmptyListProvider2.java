/*
 * Stateless singleton whose c method returns the result of wrc.j(); all callers share INSTANCE.
 */
package unnamed;

import java.util.List;

public final class EmptyListProvider2 implements l8c {
    public static final l8c INSTANCE = new EmptyListProvider2();

    @Override
    public final Object c() {
        List list = b9c.a;
        return wrc.j();
    }
}
