/*
 * Serialises any object to JSON with a fresh default Gson per call; Gson's defaults omit null
 * fields.
 */
package com.vallelia.ble.common;

import com.google.gson.Gson;

/**
 * A model sent to the watch, as the JSON text of its fields.
 */
public final class ModelConverter {

    private ModelConverter() {
    }

    public static String convert(Object model) {
        return new Gson().toJson(model);
    }
}
