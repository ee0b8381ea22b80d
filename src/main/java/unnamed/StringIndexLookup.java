/*
 * Maps a string to an int index through a single lookup method.
 */
package unnamed;

public interface StringIndexLookup {
    int indexOf(String str);
}
