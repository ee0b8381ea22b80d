/*
 * Exception type that carries a public, mutable name string.
 */
package unnamed;

public class NamedBase extends BaseException {
    public String name;

    public NamedBase(String name) {
        this.name = name;

    }

}
