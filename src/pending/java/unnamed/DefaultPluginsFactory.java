/*
 * Supplies, as a no-argument function object, the list of six plugin objects that StorageHelper's
 * lazy defaultModules builds on first access.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class DefaultPluginsFactory extends FunctionBase implements Action3 {
    public static final DefaultPluginsFactory INSTANCE = new DefaultPluginsFactory();

    public DefaultPluginsFactory() {
        super(0);
    }

    @Override
    public final List invoke() {
        // Each call creates new plugin instances in this fixed order, so a single shared list
        // exists only through the lazy holder.
        return CollectionsKt.listOf(
                new UserAttributesManagerPlugin(
                ),
                new AnrWatchdogController(
                ),
                new UsageControl(
                ),
                new UxPlugin(
                ),
                new CrashPluginModule(
                ),
                new SdkEventHandler(
                )
        )
        ;
    }
}
