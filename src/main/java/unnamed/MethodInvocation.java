/*
 * Pairs a reflected method with the arguments it was called with, for display or checks.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    public final Method method;
    public final List<?> arguments;

    public MethodInvocation(Method method, List<?> arguments) {
        this.method = method;
        // Wraps the list as a read-only view, not a copy, so later changes to the given list still
        // show through.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    public Method getMethod() {
        return method;
    }

    @Override public String toString() {
        return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(), arguments);
    }
}
