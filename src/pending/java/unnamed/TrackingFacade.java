/*
 * Static entry points for tracking: most calls delegate to Storage, keyed by the current AppConfig
 * ID, while sendEvent builds and dispatches an event.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TrackingFacade {
    public static void setLogLevel(int log_level) {
        Storage.setLogLevel(AppConfig.getId(), log_level);
    }

    public static int getStatusCode(String str) {
        return Storage.getStatusCode(str, AppConfig.getId());
    }

    public static void sendEvent(String userID, String surferID) {
        // Input that fails the length check is dropped silently, with no event built.
        if(!UserAttributes.isWithinLengthLimit(userID, surferID)) {
            return;
        }

        String id = AppConfig.getId();
        TrackingEvent.Builder eBuilder = new TrackingEvent.Builder(userID, surferID).setCount(0);
        // The event starts with count 0, is enabled unless AppConfig reports disabled, and is
        // labelled with the app ID.
        TrackingEvent e = eBuilder.setEnabled(!AppConfig.isDisabled()).setLabel(id).build();
        Dispatcher.with(AppContext.get())
                .add(new Identifier(id, AppConfig.getAlias()))
                .add(new EventWriter(e))
                .run();
    }

    public static HashMap<String, String> getExtras() {
        return Storage.getExtras(AppConfig.getId());
    }

    public static HashMap<String, String> getAttributes() {
        return Storage.getAttributes(AppConfig.getId());
    }

    public static String encodeMap(Map<String, String> map) {
        return Storage.encodeMap(map);
    }
}
