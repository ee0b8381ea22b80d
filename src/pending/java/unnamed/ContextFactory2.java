/*
 * Static factory that builds a new Client from an Android Context and a ResultModel on every call,
 * with no caching.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory2 implements ClientSupplier<Client> {

    public static Client create(Context context, ResultModel socious) {
        return new Client(context, socious);
    }

}
