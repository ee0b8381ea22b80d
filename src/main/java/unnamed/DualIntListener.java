/*
 * Declares two callbacks, each receiving a pair of int values.
 */
package unnamed;

public interface DualIntListener {
    void onSizeChanged(int x, int y);
    void onPositionChanged(int x, int y);
}
