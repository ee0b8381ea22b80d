/*
 * Abstract sink that subclasses implement to write a slice of a byte array.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteWriter {

	public abstract void write(byte[] b, int offset, int length) throws IOException;
}
