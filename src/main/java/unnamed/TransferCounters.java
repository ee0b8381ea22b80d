/*
 * Mutable holder of four long counters (total, received and sent bytes, and a last-update value)
 * plus an int width and height set by the constructor. Equality and hashing cover all six fields,
 * so changing any of them changes the hash code.
 */
package unnamed;

/**
 * Houses tx/rx and total bytes read from the last transfer and the time the last transfer was
 * updated.
 */
public class TransferCounters {
  /**
   * Public and mutable, so code may bypass the setters; all four start at 0 because the
   * constructor sets only width and height.
   */
  public long totalBytes, rxBytes, txBytes, lastUpdate;
  /**
   * There are no setters for these, but as public fields they can still be reassigned.
   */
  public int width, height;

  public TransferCounters(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public long getLastUpdate() {
    return lastUpdate;
  }

  public long getRxBytes() {
    return rxBytes;
  }

  public long getTotalBytes() {
    return totalBytes;
  }

  public int getHeight() {
    return height;
  }

  public long getTxBytes() {
    return txBytes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // The getClass comparison means an instance of a subclass never equals a TransferCounters,
    // even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    TransferCounters that = (TransferCounters) o;

    if (this.getTotalBytes() != that.getTotalBytes()) {
      return false;
    }
    if (this.getRxBytes() != that.getRxBytes()) {
      return false;
    }
    if (this.getTxBytes() != that.getTxBytes()) {
      return false;
    }
    if (this.getLastUpdate() != that.getLastUpdate()) {
      return false;
    }
    if (this.getWidth() != that.getWidth()) {
      return false;
    }
    return this.getHeight() == that.getHeight();
  }

  public int getWidth() {
    return width;
  }

  public void setLastUpdate(long lastUpdate) {
    this.lastUpdate = lastUpdate;
  }

  public void setRxBytes(long rxBytes) {
    this.rxBytes = rxBytes;
  }

  @Override
  public int hashCode() {
    // Each long is folded to an int by XOR of its high and low 32 bits; for example totalBytes =
    // 1L << 32 gives 0x1_0000_0001, which casts to 1.
    int result = (int) (totalBytes ^ (totalBytes >>> 32));
    result = 31 * result + (int) (rxBytes ^ (rxBytes >>> 32));
    result = 31 * result + (int) (txBytes ^ (txBytes >>> 32));
    result = 31 * result + (int) (lastUpdate ^ (lastUpdate >>> 32));
    // The int fields need no folding and join the running result with the same multiplier 31.
    result = 31 * result + width;
    result = 31 * result + height;
    return result;
  }

  public void setTotalBytes(long totalBytes) {
    this.totalBytes = totalBytes;
  }

  public void setTxBytes(long txBytes) {
    this.txBytes = txBytes;
  }
}
