/*
 * Sink for writing pieces of output: single characters, longs, names and strings.
 */
package unnamed;

public interface ValueWriter {
    void writeChar(char c);

    void writeLong(long value);

    void writeName(String name);

    void writeString(String value);
}
