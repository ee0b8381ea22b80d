/*
 * Shared zero-argument function whose invoke makes a new DefaultMaintenanceHandler on each call;
 * StorageHelper's lazy defaultPlugins uses it.
 */
package unnamed;

public final class MaintenanceFactory extends FunctionBase implements Action3 {
    public static final MaintenanceFactory INSTANCE = new MaintenanceFactory();

    public MaintenanceFactory() {
        super(0);
    }

    @Override
    public final DefaultMaintenanceHandler invoke() {
        return new DefaultMaintenanceHandler(
        );
    }
}
