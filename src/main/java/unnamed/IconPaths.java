/*
 * Returns copies of paths scaled and centred into a 28 by 28 icon box, optionally rotated first.
 * Both methods copy their input before transforming it, so the caller's path is never modified.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class IconPaths {
    public static final RectF ICON_BOUNDS = new RectF(0.0F, 0.0F, 28.0F, 28.0F);

    public static Path fitToIcon(Path pathCopy) {
        pathCopy = new Path(pathCopy);
        RectF bounds = new RectF();
        pathCopy.computeBounds(bounds, true);
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio: a 56 by 28 path scales by 0.5 to 28 by 14 and sits at y 7
        // to 21.
        matrix.setRectToRect(bounds, ICON_BOUNDS, Matrix.ScaleToFit.CENTER);
        pathCopy.transform(matrix);
        return pathCopy;
    }

    public static Path rotateAndFitToIcon(Path path, int angleDegrees) {
        path = new Path(path);
        Matrix rotateMatrix = new Matrix();
        // The pivot (14, 14) is the box centre, and fitToIcon rescales and recentres whatever
        // bounds the rotation produces.
        rotateMatrix.postRotate((float) angleDegrees, 14.0F, 14.0F);
        path.transform(rotateMatrix);
        return fitToIcon(path);
    }
}
