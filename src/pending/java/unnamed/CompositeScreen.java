/*
 * Screen that forwards its active, visible, tag, title, update-time, id, refresh and deactivate
 * calls to a wrapped delegate, while keeping its own child screens in a ChildrenMap. The fragment
 * manager goes to the ScreenGroup superclass. The nested Factory builds one for an activity. It
 * makes an EntityScreen from the activity's hash code, simple class name and full class name, and
 * uses it as the delegate. It passes the support fragment manager when the activity is a
 * FragmentActivity, otherwise null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * A screen that forwards its own state to {@code delegate} and keeps a list of child screens.
 */
public final class CompositeScreen extends ScreenGroup {

    public final Screen delegate;

    public final ChildrenMap children;

    public CompositeScreen(Screen delegate, FragmentManager fragmentManager) {
        super(fragmentManager);
        // Children are stored apart from the delegate, so adding or removing a child never changes
        // what the delegate reports.
        this.children = new ChildrenMap();

        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public boolean isActive() {

        return this.delegate.isActive();
    }

    @Override
    public void deactivate() {
        this.delegate.deactivate();
    }

    @Override
    public String getTag() {

        return this.delegate.getTag();
    }

    @Override
    public String getTitle() {

        return this.delegate.getTitle();
    }

    @Override
    public long getLastUpdated() {

        return this.delegate.getLastUpdated();
    }

    @Override
    public int getId() {

        return this.delegate.getId();
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public boolean isVisible() {

        return this.delegate.isVisible();
    }

    @Override
    public List getChildren() {
        return this.children.getChildren();
    }

    /**
     * Index handling, including out-of-range values, is left to ChildrenMap.
     */
    @Override
    public Screen getChildAt(int i) {
        return this.children.getChild(i);
    }

    @Override
    public void removeChildAt(int i) {
        this.children.removeChild(i);
    }

    @Override
    public void addChild(Screen child) {
        Intrinsics.checkNotNullParameter(child, "child");
        this.children.addChild(child);
    }

    public static final class Factory {

        public final CompositeScreen create(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            int hashId = activity.hashCode();
            String typeSimpleName = activity.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(typeSimpleName, "activity.javaClass.simpleName");
            String typeName = activity.getClass().getName();
            Intrinsics.checkNotNullExpressionValue(typeName, "activity.javaClass.name");
            EntityScreen entityScreen = new EntityScreen(hashId, typeSimpleName, typeName);
            // Activities that are not FragmentActivity instances get a null fragment manager.
            FragmentActivity entityActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;

            return new CompositeScreen(
                entityScreen,
                entityActivity != null ?
                    entityActivity.getSupportFragmentManager() : null
            );
        }

        /**
         * The factory holds no state, so this one shared instance serves every caller.
         */
        public static final Factory INSTANCE = new Factory();
    }
}
