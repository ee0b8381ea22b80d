/*
 * Gson adapter that parses the whole incoming JSON value into a tree, then flattens it into a
 * Realm list of raw JSON strings. Serialization writes nothing, so it only suits reading.
 */
package com.torrodex.decathlonconnect.utils.jsonParser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import io.realm.RealmList;

/**
 * Based on {@link com.google.gson.TypeAdapter}.
 * Reads a JSON object or array as a list of raw JSON strings, one per entry or element.
 * Writing is not supported and does nothing.
 */

public class RawListStringTypeAdapter extends TypeAdapter<RealmList<String>> {
    @Override
    public void write(final JsonWriter out, final RealmList<String> value) throws IOException {

    }

    @Override
    public RealmList<String> read(final JsonReader reader) throws IOException {
        final JsonParser json = new JsonParser();
        final RealmList<String> list = new RealmList<String>();
        final JsonElement rawData = json.parse(reader);

        // Each object member becomes its own one-member object string, e.g. {"a":1,"b":[2]} gives
        // {"a":1} and {"b":[2]}.
        if (rawData instanceof JsonObject) {
            for (final Map.Entry<String, JsonElement> entry : rawData.getAsJsonObject().entrySet()) {
                final JsonObject memberObject = new JsonObject();
                memberObject.add(entry.getKey(), entry.getValue());
                list.add(memberObject.toString());
            }
        } else if (rawData instanceof JsonArray) {
            // Each array element is added as its own JSON text, e.g. [1,"x"] gives 1 and "x" as
            // strings.
            for (final JsonElement jsonElmt : rawData.getAsJsonArray()) {
                list.add(jsonElmt.toString());
            }
        }

        // A primitive or JSON null input matches neither branch and yields an empty list.
        return list;
    }
}
