/*
 * ValueHolder specialized for String, storing the given string through the superclass.
 */
package unnamed;

public class StringHolder extends ValueHolder<String> {

    public StringHolder(String string) {
        super(string);
    }
}
