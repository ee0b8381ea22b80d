package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StackTraceDeduplicator implements StackTraceFilter {
    public final int limit;

    public StackTraceDeduplicator(int limit) {
        this.limit = limit;
    }

    /**
     * Returns true only when the block elements[start, end) is followed right away by an identical
     * block starting at end; a block that would run past the array end counts as no repeat.
     */
    public static boolean isRepeatingSequence(StackTraceElement[] elements, int start, int end) {
        final int size = end - start;
        if (end + size > elements.length) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!elements[start + i].equals(elements[end + i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps at most limit copies of each run of back-to-back repeated blocks. For example, with
     * limit 2, A B A B A B becomes A B A B. The output never gets longer than the input.
     */
    public static StackTraceElement[] collapseRepeats(StackTraceElement[] elements, int limit) {
        Map<StackTraceElement, Integer> elementIndices = new HashMap<>();
        StackTraceElement[] filtered = new StackTraceElement[elements.length];
        int index = 0;
        int repeat = 1;
        for (int i = 0; i < elements.length; i++) {
            StackTraceElement element = elements[i];
            final int elementIndex = i;
            Integer previousIndex = elementIndices.get(element);

            // If we've seen this element before and the sequence since that point repeats
            // the sequence leading up to this point.
            if (previousIndex != null && isRepeatingSequence(elements, previousIndex, i)) {
                // Advance our index by the length of the repeating sequence.
                int length = i - previousIndex;
                // Repeats beyond the limit are still skipped over but not copied, so a long
                // recursion shrinks to limit copies of its cycle.
                if (repeat < limit) {
                    System.arraycopy(elements, i, filtered, index, length);
                    index += length;
                    repeat++;
                }
                // `i` will be incremented for the next loop, so subtract one from the sequence
                // length to not skip the next element.
                i += length - 1;
            } else {
                // Any non-repeating element resets the count, so each separate run gets its own
                // limit.
                repeat = 1;
                filtered[index] = elements[i];
                index++;
            }
            // The index at which this element was last seen.
            elementIndices.put(element, elementIndex);
        }
        StackTraceElement[] result = new StackTraceElement[index];
        System.arraycopy(filtered, 0, result, 0, index);
        return result;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        final StackTraceElement[] collapsed = collapseRepeats(elements, limit);
        // Returns the original array when nothing was collapsed, so callers can tell there was no
        // change by identity.
        return collapsed.length < elements.length ? collapsed : elements;
    }
}
