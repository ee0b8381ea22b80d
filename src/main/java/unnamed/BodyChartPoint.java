/*
 * Holds one chart point. Only y can change after construction, through setValue, so a point can be
 * placed first and filled later. date has no getter and is read through the field.
 */
package unnamed;

/**
 * One point of a body measure chart: x is the day offset in the period, y the measure. Hidden
 * points only stretch the line to the period's edges and are not drawn as dots.
 */
public class BodyChartPoint {

    public final float x;
    public float y;
    public final boolean hidden;
    public final String date;

    public BodyChartPoint(float x, float y, boolean hidden, String date) {
        this.x = x;
        this.y = y;
        this.hidden = hidden;
        this.date = date;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setValue(float y) {
        this.y = y;
    }
}
