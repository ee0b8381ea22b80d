/*
 * Static test for whether an int equals exactly 1; the class itself is abstract.
 */
package unnamed;

public abstract class IntChecks {
    public static final boolean isOne(int i) {
        return i == 1;
    }
}
