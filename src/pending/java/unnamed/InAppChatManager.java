/*
 * Static facade over the Instabug chat plugin. It reports whether chat is available, refreshes
 * chat state, passes options and the dismiss callback to ChatSettings, and opens the chat screen.
 * Chat counts as available only when the plugin is registered, the plugin has an app context, and
 * IN_APP_MESSAGING is enabled. openChatScreen posts its work to the main thread and checks
 * availability again there.
 */
package unnamed;

import android.content.Context;

import com.instabug.chat.ChatPlugin;
import com.instabug.library.Feature;
import com.instabug.library.OnSdkDismissCallback;

public class InAppChatManager {
    public static boolean isAvailable() {
        return isChatAvailable();
    }

    public static void refreshChatState() {
        // Refreshes using the context held by ContextHolder3, not the plugin's app context.
        ChatStateRefresher.getInstance().refresh(ContextHolder3.getContext());
    }

    public static boolean isInAppMessagingEnabled() {
        return SdkCore.getFeatureState("IN_APP_MESSAGING") == Feature.State.ENABLED;
    }

    public static boolean isChatAvailable() {
        ChatPlugin chatPlugin = (ChatPlugin) SdkCore.getPlugin(ChatPlugin.class);
        // Checked in this order, so the feature state is read only after the plugin and its
        // context are known to be present.
        return chatPlugin != null && chatPlugin.isAppContextAvailable() && isInAppMessagingEnabled();
    }

    public static void applyOptions(boolean firstOption, boolean secondOption, boolean thirdOption) {
        // The three flags go to ChatOptions by position; their meaning is set by ChatOptions.
        ChatSettings.setOptions(new ChatOptions(firstOption, secondOption, thirdOption));
    }

    public static void setDismissCallback(OnSdkDismissCallback onSdkDismissCallback) {
        ChatSettings.setOnSdkDismissCallback(onSdkDismissCallback);
    }

    public static void openChatScreen() {
        // Availability is checked inside the runnable, so any change before the main thread runs
        // it is respected. A missing plugin or app context makes it a no-op.
        Context2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (InAppChatManager.isAvailable()) {
                    ChatPlugin chatPlugin = (ChatPlugin) SdkCore.getPlugin(ChatPlugin.class);
                    if (chatPlugin != null) {
                        Context appContext = chatPlugin.getAppContext();
                        if (appContext != null) {
                            appContext.startActivity(ChatIntentFactory.create(appContext));
                        }
                    }
                }
            }
        });
    }
}
