/*
 * Gathers screen rectangles of matching views in an activity on an IO task. collect submits
 * collectRects, which walks each root window's view tree and maps each view the filter accepts to
 * a Rect. It then shifts all the rects left by the activity's left offset, and the future yields
 * that list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class ViewRectCollector implements RectCollector {
    public final RectMapper mapper;
    public final ViewsFilter viewsFilter;

    public ViewRectCollector(ViewsFilter viewsFilter, RectMapper mapper) {
        Intrinsics.checkNotNullParameter(viewsFilter, "viewsFilter");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.viewsFilter = viewsFilter;
        this.mapper = mapper;
    }

    public static final List collectRects(Activity activity, ViewRectCollector viewRectCollector) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(viewRectCollector, "this$0");
        Iterable roots = RootViews.getRoots(activity, AttributeLimits.getDefaults());
        List arrayList = new ArrayList();
        Intrinsics.checkNotNullExpressionValue(roots, "roots");
        Iterator rootIterator = roots.iterator();
        while (rootIterator.hasNext()) {
            View view = ((WindowRoot) rootIterator.next()).getView();
            Intrinsics.checkNotNullExpressionValue(view, "root.view");
            viewRectCollector.collectViewRects(view, arrayList);
        }
        // Offsetting runs only after all roots are walked, so each rect, whichever root it came
        // from, gets the same horizontal shift.
        Iterator rectIterator = arrayList.iterator();
        while (rectIterator.hasNext()) {
            viewRectCollector.offsetRect(activity, (Rect) rectIterator.next());
        }
        return arrayList;
    }

    public final void offsetRect(Activity activity, Rect rect) {
        // Moves both edges, so the width is kept; e.g. left 100 and right 300 with an offset of 40
        // become 60 and 260, still 200 wide.
        int offset = ScreenOffsets.getLeftOffset(activity);
        rect.left -= offset;
        rect.right -= offset;
    }

    @Override
    public Future collect(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Future future = IoTasks.submitIOTask(() -> collectRects(activity, this));
        Intrinsics.checkNotNullExpressionValue(future, "submitIOTask {\n        v\u2026it) }\n        rects\n    }");
        return future;
    }

    public final void collectViewRects(View view, List list) {
        // A matching view is recorded and its children are not searched, so matches nested inside
        // it are not collected separately. Non-matching groups are descended child by child in
        // index order.
        if (this.viewsFilter.matches(view)) {
            list.add(this.mapper.map(view));
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(childAt, "child");
                collectViewRects(childAt, list);
            }
        }
    }
}
