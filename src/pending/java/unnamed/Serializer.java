/*
 * Abstract writer that serializes to a StreamWriter, with a mutable shared static instance slot.
 */
package unnamed;

import java.io.IOException;

public abstract class Serializer {

    public static Serializer instance;

    public abstract void write(StreamWriter stream) throws IOException;

}
