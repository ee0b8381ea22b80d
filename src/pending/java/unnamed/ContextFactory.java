/*
 * Creates an InAppReviewer bound to the application context, falling back to the given context
 * when that is null.
 */
package unnamed;

import android.content.Context;

public class ContextFactory {

    public static InAppReviewer create(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context target = applicationContext != null ? applicationContext : context;
        return new PlayCoreDialogRequester(new ContextWrapperHolder(target));
    }
}
