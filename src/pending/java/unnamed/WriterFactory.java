/*
 * Picks the JSON value writer for the settings. When their config enables pretty printing, it
 * returns an indented writer that also receives the settings; otherwise it returns a plain writer
 * over the same ValueWriter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WriterFactory {

    public static final JsonValueWriter createWriter(ValueWriter writer, JsonSettings json) {
        Intrinsics.checkNotNullParameter(writer, "sb");
        Intrinsics.checkNotNullParameter(json, "json");
        return json.getConfig().isPrettyPrint()
            ? new IndentedJsonValueWriter(writer, json): new JsonValueWriter(writer);
    }
}
