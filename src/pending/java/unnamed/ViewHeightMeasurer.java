/*
 * Holds a view with a collapsible flag and an x/y offset, reports the view's height for layout,
 * and lays the view out through ViewUtils.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

public class ViewHeightMeasurer
{
    public int offsetX;
    public int offsetY;
    public View view;
    public boolean collapsible;
    
    public ViewHeightMeasurer(final View view, final boolean collapsible) {
        this.view = view;
        this.collapsible = collapsible;
    }
    
    public int measureHeight() {
        // Visibility value 8 is View.GONE, so a gone view takes no height.
        if (this.view.getVisibility() == 8) {
            return 0;
        }
        final View view = this.view;
        if (view instanceof ScrollView) {
            final ScrollView scrollView = (ScrollView)view;
            // For a ScrollView the height is its first child's measured height plus top and bottom
            // padding, not the ScrollView's own measured height. For example, a child of 500 with
            // padding 16 and 8 gives 524.
            return scrollView.getPaddingBottom() + scrollView.getPaddingTop() + scrollView.getChildAt(0).getMeasuredHeight();
        }
        return view.getMeasuredHeight();
    }
    
    public int getOffsetY() {
        return this.offsetY;
    }
    
    public View getView() {
        return this.view;
    }
    
    public boolean isCollapsible() {
        return this.collapsible;
    }
    
    public void layoutView(final int n, final int n2) {
        // The two coordinates go to ViewUtils.layout unchanged; offsets stored by setOffset are
        // not applied here.
        ViewUtils.layout(this.view, n, n2);
    }
    
    public void setOffset(final int offsetX, final int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
