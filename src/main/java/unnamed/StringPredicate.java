/*
 * Declares a yes/no test applied to a single string.
 */
package unnamed;

public interface StringPredicate {
    boolean matches(String str);
}
