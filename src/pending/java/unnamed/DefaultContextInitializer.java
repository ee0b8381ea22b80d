/*
 * A ContextInitializer whose attach and init callbacks both ignore the context and do nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Default implementation of {@link ContextInitializer}.
 */
public final class DefaultContextInitializer implements ContextInitializer {

    @Override
    public void onAttach(final Context context) {}
    @Override
    public void onInit(final Context context) {}

}
