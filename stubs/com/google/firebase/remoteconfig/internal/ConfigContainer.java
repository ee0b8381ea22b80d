/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by Maven Central): only the members the app's copy of its config file store (unnamed/RemoteConfigStore) calls. It reaches no network. */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** A config as the JSON object it is stored in. */
public class ConfigContainer {
    private final JSONObject containerJson;

    private ConfigContainer(JSONObject containerJson) {
        this.containerJson = containerJson;
    }

    /**
     * Accepts any object, where Firebase throws JSONException if its required keys are missing.
     */
    public static ConfigContainer copyOf(JSONObject containerJson) throws JSONException {
        return new ConfigContainer(new JSONObject(containerJson.toString()));
    }

    @Override
    public String toString() {
        return containerJson.toString();
    }
}
