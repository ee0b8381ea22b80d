package com.torrodex.decathlonconnect.utils.jsonParser;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Based on {@link com.google.gson.TypeAdapter}.
 * Reads any JSON value as its raw JSON string.
 * Writing is not supported and does nothing.
 */

public class RawStringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(final JsonWriter out, final String value) throws IOException {

    }

    @Override
    public String read(final JsonReader reader) throws IOException {
        final JsonParser json = new JsonParser();
        // Strings come back with their quotes, e.g. "abc" reads as "\"abc\"", and null reads as
        // "null".
        return json.parse(reader).toString();
    }
}
