package unnamed;

/**
 * A backing array that can be grown on demand.
 *
 */
 public abstract class BufferCapacity<Array>{
    
    public abstract void ensureCapacity(int requiredCapacity);

    public abstract int getCapacity();

    public abstract Array getArray();

    // Default-argument bridge: requiredCapacity defaults to getCapacity() + 1 when bit 1 of the mask is set.
    public static void ensureCapacityWithDefaults(BufferCapacity buffer, int requiredCapacity, int mask, Object marker) {
      // A non-null marker means a super call with defaults, which this bridge rejects.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
      }
      // With the bit set, the buffer grows by one: capacity 8 requests 9.
      buffer.ensureCapacity((mask & 1) != 0 ? buffer.getCapacity() + 1 : requiredCapacity);
   }
}
