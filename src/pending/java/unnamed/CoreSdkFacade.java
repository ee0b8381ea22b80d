/*
 * Static entry points that forward to the SDK singletons to reset, set the log level, create a
 * config and initialize.
 */
package unnamed;

import android.content.Context;

public class CoreSdkFacade {

    public static void resetSdk() {
        SdkCore.getInstance().reset();
    }

    public static void setLogLevel(int logLevel) {
        LogLevelConfig.setLogLevel(logLevel);
    }

    public static SdkConfig createConfig(String apiKey, String server, String mode) {
        return new SdkConfig(apiKey, server, mode);
    }

    public static void initialize(Context pos, DownloadConfig downloadConfig) {
        // SdkCore.start runs only after the initializer returns, and it is called on every
        // initialize.
        SdkInitializer.getInstance().initialize(pos, downloadConfig);
        SdkCore.start();
    }
}
