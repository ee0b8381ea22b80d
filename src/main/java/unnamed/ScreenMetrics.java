/*
 * Declares read access to a screen height and a maximum height ratio as floats.
 */
package unnamed;

public interface ScreenMetrics {
    float getMaxHeightRatio();

    float getScreenHeight();
}
