package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

/**
 * Builds a JSONPath representation of the current position from a stack of
 * descriptors, names and indices.
 *
 * Example output: $.users[0].name
 */
public final class JsonPathBuilder {

    /**
     * Parallel arrays: pathValues holds a descriptor or name per level, pathIndices holds an
     * element index, -1 when unset, or -2 when that level holds a name.
     */
    public Object[] pathValues = new Object[8];
    public int[] pathIndices;
    public int stackTop;

    // Marker stored in place of a name that has been cleared
    public static final class Sentinel {
        public static final Sentinel instance = new Sentinel();
    }

    {
        // all indices start unset (-1)
        int[] arr = new int[8];
        for (int i = 0; i < 8; ++i) {
            arr[i] = -1;
        }
        pathIndices = arr;
        // -1 means the stack is empty; stackTop is the index of the current level.
        stackTop = -1;
    }

    /**
     * Pushes a new descriptor node onto the stack.
     */
    public final void pushNode(ElementDescriptor sd) {
        // Grows before writing so the new top always fits.
        if (++stackTop == pathValues.length) grow();
        pathValues[stackTop] = sd;
    }

    /**
     * Replaces the name at the top of the stack with the sentinel.
     */
    public final void markNull() {
        // Only a level holding a name is replaced, so a descriptor level is left untouched.
        if (pathIndices[stackTop] == -2) { // -2 indicates name at stackTop
            pathValues[stackTop] = Sentinel.instance;
        }
    }

    /**
     * Allocates new buffers when capacity is exceeded.
     */
    public final void grow() {
        // Doubles capacity, for example 8 becomes 16 when stackTop reaches 8.
        int newCapacity = stackTop * 2;
        pathValues = Arrays.copyOf(pathValues, newCapacity);
        pathIndices = Arrays.copyOf(pathIndices, newCapacity);
    }

    /**
     * Pushes a property name onto the path.
     */
    public final void pushName(Object name) {
        // A name at the top is overwritten in place instead of pushing a new level, so sibling
        // property names share one slot.
        if (pathIndices[stackTop] != -2) {
            if (++stackTop == pathValues.length) {
                grow();
            }
        }
        pathValues[stackTop] = name;
        pathIndices[stackTop] = -2;
    }

    /**
     * Sets the current index for a collection element.
     */
    public final void setIndex(int i) {
        pathIndices[stackTop] = i;
    }

    /**
     * Constructs the JSONPath string representation of the current stack.
     */
    public final String buildPath() {
        StringBuilder sb = new StringBuilder("$");

        int size = stackTop + 1;

        for (int i = 0; i < size; i++) {
            Object value = pathValues[i];

            if (value instanceof ElementDescriptor) {
                ElementDescriptor sd = (ElementDescriptor) value;

                // List levels print their index in brackets, for example [0]; other descriptors
                // print the element name at the index, skipped while the index is negative.
                if (Intrinsics.areEqual(sd.getKind(), StructureKinds.ListKind.INSTANCE)) {
                    int idx = pathIndices[i];
                    if (idx != -1) {
                        sb.append("[").append(idx).append("]");
                    }
                } else {
                    int idx = pathIndices[i];
                    if (idx >= 0) {
                        sb.append(".").append(sd.getElementName(idx));
                    }
                }

            } else if (value != Sentinel.instance) {
                // Plain names print in quoted brackets, for example ['key']; cleared names print
                // nothing.
                sb.append("[").append("'").append(value).append("'").append("]");
            }
        }

        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Pops the current level, removing a pending name first.
     */
    public final void popLevel() {
        // A name level is removed together with the descriptor level beneath it.
        if (pathIndices[stackTop] == -2) {
            pathIndices[stackTop] = -1;
            stackTop--;
        }

        // Never moves below -1, so popping an empty stack is a no-op.
        if (stackTop != -1) {
            stackTop--;
        }
    }

    @Override
    public String toString() {
        return buildPath();
    }
}
