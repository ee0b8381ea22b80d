/*
 * Stores up to ten int values by index and keeps three bitmasks beside them: bit i of presentMask
 * records that values[i] was set, and bits i of valueFlagsA and valueFlagsB copy bits 0 and 1 of
 * the flags passed to setValue.
 */
package unnamed;

public final class BitFlagArray {
    public final int[] values = new int[10];
    public int presentMask;
    public int valueFlagsA;
    public int valueFlagsB;

    public BitFlagArray setValue(int index, int flags, int value) {
        // Indices of 10 or more are ignored, leaving the values and every mask unchanged.
        if (index >= values.length) return this;
        
        int bit = 1 << index;
        presentMask |= bit;
        
        if ((flags & 1) != 0) valueFlagsA |= bit; else valueFlagsA &= ~bit;
        if ((flags & 2) != 0) valueFlagsB |= bit; else valueFlagsB &= ~bit;
        
        values[index] = value;
        return this;
    }

    public int getValue(int index) { return values[index]; }
    
    public int getValueAt1() {
        // Bit 1 of presentMask (value 2) stands for index 1, and a missing value yields -1;
        // getValueOr5 checks 0x20, which is bit 5, in the same way.
        return (presentMask & 2) != 0 ? values[1] : -1;
    }
    
    public int getValueOr5(int defaultValue) {
        return (presentMask & 0x20) != 0 ? values[5] : defaultValue;
    }

    public boolean hasFlag(int flag) {
        return (presentMask & (1 << flag)) != 0;
    }

    public int countFlags() {
        return Integer.bitCount(presentMask);
    }
}
