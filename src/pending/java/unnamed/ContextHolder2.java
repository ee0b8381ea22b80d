/*
 * Holds one Android Context and rejects a null one at construction with Kotlin's parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class ContextHolder2 implements ContextAware {
    public final Context context;

    public ContextHolder2(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
