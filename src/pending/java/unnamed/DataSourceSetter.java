/*
 * Injects a SetupScaleProfileViewModel into a SetupScaleProfileScreen by assigning its viewModel
 * field directly.
 */
package unnamed;

import dagger.MembersInjector;

public final class DataSourceSetter implements MembersInjector<SetupScaleProfileScreen> {
    public static void setDataSource(SetupScaleProfileScreen instance, SetupScaleProfileViewModel dataSource) {
        instance.viewModel = dataSource;
    }
}
