/*
 * Path effect drawing one arc segment followed by a straight line on a PathCanvas.
 */
package unnamed;

public class ArcSegmentDrawer extends PathEffectBase {

    public float unsetAngle = -1;

    public ArcSegmentDrawer() {
        super();
    }

    @Override
    public void drawArc(PathCanvas pathCanvas, float angle, float arcStepAngle, float registerWidth) {
        pathCanvas.arcTo(0, registerWidth * arcStepAngle, 180f, 180f - angle);
        // sin(90° − a) equals cos a, so the line ends at (R·sin a, R·cos a) with R = registerWidth
        // × arcStepAngle; a = 90 gives (R, 0) and a = 0 gives (0, R).
        pathCanvas.lineTo((float) (Math.sin(Math.toRadians(angle)) * registerWidth * arcStepAngle),
                (float) (Math.sin(Math.toRadians(90f - angle)) * registerWidth * arcStepAngle));
    }
}
