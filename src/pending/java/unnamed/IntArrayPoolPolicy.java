/*
 * Pool policy for int arrays named IntegerArrayPool, with a maximum size of 4; an array's size is
 * its length, and new arrays come back zero-filled.
 */
package unnamed;

/**
 * Pool policy for managing pools of integer arrays.
 */
public final class IntArrayPoolPolicy implements ArrayPoolPolicy<int[]> {
    @Override
    public String getName() {
        return "IntegerArrayPool";
    }

    @Override
    public int getMaxSize() {
        return 4;
    }

    @Override
    public int getLength(int[] val) {
        return val.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }
}
