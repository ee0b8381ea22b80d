/*
 * Holds two strings in final fields that are set once by the constructor.
 */
package unnamed;

public class StringPair2 {
    public final String first;
    public final String second;

    public StringPair2(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
