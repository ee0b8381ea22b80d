package unnamed;

import android.view.View;

public class ViewLayoutCompat extends BaseViewLayoutCompat {

    /**
     * Static and shared by every instance: once the method is missing, all later calls skip it and
     * leave the view's bounds unchanged.
     */
    public static boolean sUseSetLeftTopRightBottom = true;

    @Override
    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        if (sUseSetLeftTopRightBottom) {
            // Hidden API: stop trying once it turns out to be missing
            try {
                v.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                sUseSetLeftTopRightBottom = false;
            }
        }
    }
}
