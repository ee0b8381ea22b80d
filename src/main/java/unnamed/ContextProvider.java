/*
 * Zero-argument Kotlin function that always returns the Context captured at construction, used to
 * feed a lazy holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import android.content.Context;

public final class ContextProvider extends Lambda<Context> implements Function0<Context> {
    public final Context context;

    public ContextProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Context invoke() {
        return this.context;
    }
}
