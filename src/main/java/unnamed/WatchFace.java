/*
 * Pairs three fixed ints (the style id, title resource and image resource, set once at
 * construction) with a selection flag that setSelected can flip later.
 */
package unnamed;

/**
 * One watch face offered in the selector: the style number the device knows it by, its name and
 * picture resources and whether it is the chosen one.
 */
public class WatchFace {

    public final int styleId;
    public final int titleRes;
    public final int imageRes;
    /**
     * This is the only mutable field, so the chosen entry of an existing list can change in place
     * without rebuilding the objects.
     */
    public boolean selected;

    public WatchFace(int styleId, int titleRes, int imageRes, boolean selected) {
        this.styleId = styleId;
        this.titleRes = titleRes;
        this.imageRes = imageRes;
        this.selected = selected;
    }

    public int getStyleId() {
        return styleId;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
