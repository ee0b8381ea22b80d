/*
 * Pairs an Android Path with a float scale; both fields are public and mutable.
 */
package unnamed;

import android.graphics.Path;

public class ScaledPath {
    public float scale;
    public Path path = new Path();
}
