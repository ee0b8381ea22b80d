/*
 * Wraps a non-null byte array as a Resource: get returns that same array, size is its length, and
 * recycle does nothing.
 */
package unnamed;

import dagger.internal.Preconditions;

public class ByteArrayHolder implements Resource<byte[]> {

  public final byte[] data;

  public ByteArrayHolder(byte[] data) {
    this.data = Preconditions.checkNotNull(data);
  }

  @Override
  public void recycle() {
    // no implementation, nothing to be cleared here
  }

  @Override
  public int getSize() {
    return data.length;
  }

  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }
}
