/*
 * Checks whether stack traces contain frames that isInstabugElement accepts. Both checks turn the
 * array into a lazy sequence, pass it through SequencesKt.l, and stop at the first accepted frame.
 * A null or empty array returns false without any search.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import java.util.Iterator;

public abstract class StackTraceUtils {

    /**
     * The result comes only from StringsKt.J applied to the frame's class name and the string
     * com.instabug.
     */
    public static final boolean isInstabugElement(StackTraceElement element) {
        return StringsKt.J(element.getClassName(), "com.instabug", false, 2, null);
    }

    public static final boolean hasInstabugFrame(StackTraceElement[] elements) {
        // This stays null unless the loop breaks on an accepted frame, so the return value says
        // whether such a frame was seen.
        StackTraceElement found = null;
        // An empty array is handled like a missing one
        if (elements != null && elements.length != 0) {
            Sequence frames = ArraysKt.asSequence(elements);
            if (frames != null) {
                Sequence candidates = SequencesKt.l(frames);
                if (candidates != null) {
                    // Iteration is lazy, and no frame after the first match is examined.
                    for (Iterator iterator = candidates.iterator(); iterator.hasNext(); ) {
                        StackTraceElement element = (StackTraceElement) iterator.next();
                        if (isInstabugElement(element)) {
                            found = element;
                            break;
                        }
                    }
                }
            }
        }
        return found != null;
    }

    /**
     * This is the same search as hasInstabugFrame, with two extra sequence steps before matching.
     * The first uses DiagnosticFrameFilter, whose predicate is false for classes containing
     * IBGDiagnostics, and the second calls SequencesKt.h with 1.
     */
    public static final boolean hasInstabugFrameAfterFirst(StackTraceElement[] elements) {
        StackTraceElement found = null;
        // An empty array is handled like a missing one
        if (elements != null && elements.length != 0) {
            Sequence frames = ArraysKt.asSequence(elements);
            if (frames != null) {
                Sequence candidates = SequencesKt.l(frames);
                if (candidates != null) {
                    // DiagnosticFrameFilter.INSTANCE is shared, so no new function object is
                    // created per call.
                    Sequence filtered = SequencesKt.i(candidates, DiagnosticFrameFilter.INSTANCE);
                    if (filtered != null) {
                        // The argument 1 is passed as given. If a step yields null, the method
                        // falls through and returns false.
                        Sequence remaining = SequencesKt.h(filtered, 1);
                        if (remaining != null) {
                            for (Iterator iterator = remaining.iterator(); iterator.hasNext(); ) {
                                StackTraceElement element = (StackTraceElement) iterator.next();
                                if (isInstabugElement(element)) {
                                    found = element;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return found != null;
    }

}
