/*
 * Stateless singleton that picks plugins out of a mixed list by type. filterSessionPlugins keeps
 * only SessionPlugin instances, in their input order. collectSessionDataControllers takes the
 * controller of each SessionDataControllerHolder in the list, then appends the controllers of the
 * default plugins.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PluginSessionFilter implements PluginsFilter {

    public static final PluginSessionFilter INSTANCE = new PluginSessionFilter();

    @Override
    public List filterSessionPlugins(List plugins) {
        Intrinsics.checkNotNullParameter(plugins, "plugins");
        Collection destination = new ArrayList();
        for (Object element : plugins) {
            if (element instanceof SessionPlugin) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    public final List getDefaultPlugins() {
        // The default list is built only from the service locator's device info.
        return CollectionUtils3.singletonList(SessionReplayServiceLocator.INSTANCE.getDeviceInfo());
    }

    @Override
    public List collectSessionDataControllers(List plugins) {
        Intrinsics.checkNotNullParameter(plugins, "plugins");
        Iterable holders = CollectionsKt.filterIsInstance(plugins, SessionDataControllerHolder.class);
        // Because filterIsInstance returns a list, its real size becomes the capacity hint; 10 is
        // used only for non-collection iterables.
        Collection controllers = new ArrayList(CollectionsKt.collectionSizeOrDefault(holders, 10));
        for (Object holder : holders) {
            controllers.add(((SessionDataControllerHolder) holder).getSessionDataController());
        }
        Iterable defaultPlugins = getDefaultPlugins();
        Collection defaultControllers = new ArrayList(CollectionsKt.collectionSizeOrDefault(defaultPlugins, 10));
        for (Object defaultPlugin : defaultPlugins) {
            // Each default plugin is cast, so every one must be a SessionDataControllerHolder.
            defaultControllers.add(((SessionDataControllerHolder) defaultPlugin).getSessionDataController());
        }
        // Returns a new list with the input's controllers first and the defaults after them. For
        // example, two holders plus one default give three controllers, and duplicates are kept.
        return CollectionsKt.plus(controllers, defaultControllers);
    }

}
