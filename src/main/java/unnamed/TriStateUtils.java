/*
 * Maps a nullable Boolean to an int: TRUE gives 1, FALSE gives 0 and null gives -1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public abstract class TriStateUtils {
    
    public static final int toTriState(Boolean value) {
        if (Intrinsics.areEqual(value, Boolean.TRUE)) {
            return 1;
        }
        
        if (Intrinsics.areEqual(value, Boolean.FALSE)) {
            return 0;
        }
        
        if (value == null) {
            return -1;
        }
        
        // Unreachable, since the three checks above cover every possible Boolean value.
        throw new NoWhenBranchMatchedException();
    }
}
