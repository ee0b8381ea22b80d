package unnamed;

/**
 * One watch face offered in the selector: its name and picture resources and whether it is the
 * chosen one.
 */
public class WatchFaceItem {

    public final int titleRes;
    public final int imageRes;
    public boolean selected;

    public WatchFaceItem(int titleRes, int imageRes, boolean selected) {
        this.titleRes = titleRes;
        this.imageRes = imageRes;
        this.selected = selected;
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
