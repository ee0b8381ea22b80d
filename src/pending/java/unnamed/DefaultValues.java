/*
 * Fallback values that ignore their ResponseInfo argument: each call returns a new empty raw
 * HashMap, or a count of zero.
 */
package unnamed;

import java.util.HashMap;

public final class DefaultValues {

    public static HashMap newEmptyMap(@SuppressWarnings("unused") ResponseInfo responseInfo) {
        return new HashMap();
    }

    public static int getDefaultCount(@SuppressWarnings("unused") ResponseInfo responseInfo) {
        return 0;
    }
}
