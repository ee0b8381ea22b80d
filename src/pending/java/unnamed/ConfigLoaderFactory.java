/*
 * Builds a ConfigurationRepository from the given helpers and client settings. A null file cache
 * or context helper is rejected up front, while the strings and the debug flag pass through
 * unchecked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class ConfigLoaderFactory {
    public ConfigurationRepository create(
            RemoteFileCache remoteFilesHelper,
            ContextHelper contextHelper,
            String clientToken,
            String brandCode,
            String osVersion,
            String soVersion,
            boolean isDebug,
            String idTrack
    ) {
        Intrinsics.checkNotNullParameter(remoteFilesHelper, "remoteFilesHelper");
        Intrinsics.checkNotNullParameter(contextHelper, "contextHelper");
        return new ConfigurationRepository(remoteFilesHelper, contextHelper, clientToken, brandCode, osVersion, soVersion, isDebug, idTrack);
    }
}
