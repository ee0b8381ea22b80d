/*
 * A provider-based factory. get takes one value from each of the three providers, in the order
 * host context, layout inflater, message, and passes them to newInstance, so each get builds a new
 * InAppMessageView. create and newInstance are static counterparts of the constructor and of get.
 */
package unnamed;

import android.view.LayoutInflater;

public final class ViewFactory implements DependencyProvider
{
    public final DependencyProvider<ViewHostContext> viewHostContextProvider;
    public final DependencyProvider<InAppMessage> inAppMessageProvider;
    public final DependencyProvider<LayoutInflater> layoutInflaterProvider;
    
    /**
     * The inflater provider is the second argument but the last declared field. Arguments are
     * matched by position, so callers must keep this order.
     */
    public ViewFactory(final DependencyProvider<ViewHostContext> viewHostContextProvider, final DependencyProvider<LayoutInflater> layoutInflaterProvider, final DependencyProvider<InAppMessage> inAppMessageProvider) {
        this.viewHostContextProvider = viewHostContextProvider;
        this.layoutInflaterProvider = layoutInflaterProvider;
        this.inAppMessageProvider = inAppMessageProvider;
    }
    
    public static ViewFactory create(final DependencyProvider<ViewHostContext> dependencyProvider, final DependencyProvider<LayoutInflater> dependencyProvider2, final DependencyProvider<InAppMessage> dependencyProvider3) {
        return new ViewFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }
    
    /**
     * Static, so callers holding plain values can build the view without providers.
     */
    public static InAppMessageView newInstance(final ViewHostContext viewHostContext, final LayoutInflater layoutInflater, final InAppMessage inAppMessage) {
        return new InAppMessageView(viewHostContext, layoutInflater, inAppMessage);
    }
    
    @Override
    public InAppMessageView get() {
        // Nothing is cached. Each call asks all three providers again and builds a separate view.
        return newInstance(this.viewHostContextProvider.get(), this.layoutInflaterProvider.get(), this.inAppMessageProvider.get());
    }
}
