/*
 * Wires the UI objects for an in-app message from one UiModule. The Builder requires a module, the
 * constructor runs initialize once to create every provider, and each provide method then reads
 * from its provider. The view host context and layout inflater providers are built first because
 * the view, container view, view controller and image loader factories all take them together with
 * the in-app message provider.
 */
package unnamed;

import android.view.LayoutInflater;

public final class DaggerUiComponent implements UiComponent {
    /**
     * Has no accessor of its own; it is only fed into the four factories in initialize.
     */
    public DependencyProvider<InAppMessage> inAppMessageProvider;
    public DependencyProvider<ViewHostContext> viewHostContextProvider;
    public DependencyProvider<ImageLoader> imageLoaderProvider;
    public DependencyProvider<InAppMessageView> inAppMessageViewProvider;
    public DependencyProvider<LayoutInflater> layoutInflaterProvider;
    public DependencyProvider<ContainerView> containerViewProvider;
    public DependencyProvider<ViewController> viewControllerProvider;

    public DaggerUiComponent(UiModule uiModule) {
        initialize(uiModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InAppMessageView provideInAppMessageView() {
        return inAppMessageViewProvider.get();
    }

    @Override
    public ImageLoader provideImageLoader() {
        return imageLoaderProvider.get();
    }

    @Override
    public ViewController provideViewController() {
        return viewControllerProvider.get();
    }

    @Override
    public ContainerView provideContainerView() {
        return containerViewProvider.get();
    }

    /**
     * Order matters: the context, inflater and message providers must be assigned before the four
     * factories below read them, or those factories would receive null.
     */
    public final void initialize(UiModule uiModule) {
        viewHostContextProvider = ScopedProvider.of(ViewHostModule.create(uiModule));
        layoutInflaterProvider = ScopedProvider.of(InflaterModule.create(uiModule));
        // The only provider here not wrapped in ScopedProvider.
        inAppMessageProvider = ViewParamsModule.create(uiModule);
        inAppMessageViewProvider = ScopedProvider.of(ViewFactory.create(viewHostContextProvider, layoutInflaterProvider, inAppMessageProvider));
        containerViewProvider = ScopedProvider.of(ControllerFactory.create(viewHostContextProvider, layoutInflaterProvider, inAppMessageProvider));
        viewControllerProvider = ScopedProvider.of(ViewControllerFactory.create(viewHostContextProvider, layoutInflaterProvider, inAppMessageProvider));
        imageLoaderProvider = ScopedProvider.of(ImageLoaderFactory.create(viewHostContextProvider, layoutInflaterProvider, inAppMessageProvider));
    }

    public static final class Builder {
        public UiModule module;

        public Builder() {
        }

        public UiComponent build() {
            // Checks that setModule supplied a module before the component is constructed.
            ComponentPreconditions.checkBuilderSet(module, UiModule.class);
            return new DaggerUiComponent(module);
        }

        public Builder setModule(UiModule uiModule) {
            // Returns this so calls can be chained before build.
            this.module = ComponentPreconditions.requireNonNullClass(uiModule);
            return this;
        }
    }
}
