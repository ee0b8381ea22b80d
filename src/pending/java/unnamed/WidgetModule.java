/*
 * Provider of Widget instances: get asks WidgetFactory.create for one on each call and passes it
 * through ProvidedValueChecks.checkNotNull, while create returns the single WidgetModule held by
 * InstanceHolder.
 */
package unnamed;

public final class WidgetModule implements InstanceProvider<Widget> {

    public static Widget provideWidget() {
        return ProvidedValueChecks.checkNotNull(WidgetFactory.create(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Widget get() {
        return provideWidget();
    }

    public static final class InstanceHolder {

        public static final WidgetModule INSTANCE = new WidgetModule();

        public static WidgetModule getInstance() {
            return INSTANCE;
        }
    }

    public static WidgetModule create() {
        return InstanceHolder.getInstance();
    }
}
