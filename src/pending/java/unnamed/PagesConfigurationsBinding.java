/*
 * Gives typed access to the views of the activity_pages_configurations layout. Both inflate
 * overloads inflate that layout and pass its root to bind, which also accepts a view inflated
 * elsewhere. bind looks up twenty-two required children by id in a fixed order and constructs the
 * binding only if every one is found; otherwise it throws naming the first id that failed. The
 * root is not looked up but cast to ConstraintLayout, and each child is cast to the class of its
 * field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.SwipeableViewPager;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the views it
 * was built from.
 */
public final class PagesConfigurationsBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind obtains it by casting the view it receives.
     */
    public final ConstraintLayout root;
    public final TextView leftVerticalLineBottom;
    public final ImageView addValue;
    public final ConstraintLayout addValuesContainer;
    public final ConstraintLayout bottomPagesContainer;
    /**
     * Declared as SwipeableViewPager, so the layout's centralImage view must be that class or a
     * subclass for bind to succeed.
     */
    public final SwipeableViewPager centralImage;
    public final ImageButton deleteCurrentScreen;
    public final TextView homeProductsDisplayTitle;
    public final ImageView leftAddScreen;
    public final ConstraintLayout leftAddScreenContainer;
    public final TextView leftVerticalLineUp;
    public final ImageButton nextScreen;
    public final ImageButton previousScreen;
    public final RecyclerView recyclerView;
    public final ImageView removeValue;
    public final ImageView rightAddScreen;
    public final ConstraintLayout rightAddScreenContainer;
    public final TextView rightVerticalLineBottom;
    public final TextView rightVerticalLineUp;
    public final TextView screenIndicator;
    /**
     * The one view whose id comes from the dec.geo.sdk R class rather than this app's R.
     */
    public final Guideline separator;
    public final DecathlonConnectGenericToolbar toolbar;
    public final ConstraintLayout upPagesContainer;

    /**
     * Assigns every view as given with no null or type checks; bind is the path that guarantees
     * all of them are present.
     */
    public PagesConfigurationsBinding(ConstraintLayout root,
                                       TextView leftVerticalLineBottom,
                                       ImageView addValue,
                                       ConstraintLayout addValuesContainer,
                                       ConstraintLayout bottomPagesContainer,
                                       SwipeableViewPager centralImage,
                                       ImageButton deleteCurrentScreen,
                                       TextView homeProductsDisplayTitle,
                                       ImageView leftAddScreen,
                                       ConstraintLayout leftAddScreenContainer,
                                       TextView leftVerticalLineUp,
                                       ImageButton nextScreen,
                                       ImageButton previousScreen,
                                       RecyclerView recyclerView,
                                       ImageView removeValue,
                                       ImageView rightAddScreen,
                                       ConstraintLayout rightAddScreenContainer,
                                       TextView rightVerticalLineBottom,
                                       TextView rightVerticalLineUp,
                                       TextView screenIndicator,
                                       Guideline separator,
                                       DecathlonConnectGenericToolbar toolbar,
                                       ConstraintLayout upPagesContainer) {
        this.root = root;
        this.leftVerticalLineBottom = leftVerticalLineBottom;
        this.addValue = addValue;
        this.addValuesContainer = addValuesContainer;
        this.bottomPagesContainer = bottomPagesContainer;
        this.centralImage = centralImage;
        this.deleteCurrentScreen = deleteCurrentScreen;
        this.homeProductsDisplayTitle = homeProductsDisplayTitle;
        this.leftAddScreen = leftAddScreen;
        this.leftAddScreenContainer = leftAddScreenContainer;
        this.leftVerticalLineUp = leftVerticalLineUp;
        this.nextScreen = nextScreen;
        this.previousScreen = previousScreen;
        this.recyclerView = recyclerView;
        this.removeValue = removeValue;
        this.rightAddScreen = rightAddScreen;
        this.rightAddScreenContainer = rightAddScreenContainer;
        this.rightVerticalLineBottom = rightVerticalLineBottom;
        this.rightVerticalLineUp = rightVerticalLineUp;
        this.screenIndicator = screenIndicator;
        this.separator = separator;
        this.toolbar = toolbar;
        this.upPagesContainer = upPagesContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached.
     */
    public static PagesConfigurationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it;
     * with false, null is accepted.
     */
    public static PagesConfigurationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, which bind needs, instead of
        // the parent; the parent only supplies layout params and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_pages_configurations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which skips rootView itself and searches
     * below it, so every id must belong to a descendant.
     */
    public static PagesConfigurationsBinding bind(View rootView) {
        // Left unassigned here; each step sets id before its lookup, so when the block is left by
        // break, id names the view that was not found.
        int id;
        // Breaking out of this labeled block skips construction and falls through to the exception
        // after it; the return inside is the only way out on success.
        missingId:
        {
            // Order matters for errors: the first missing id in this sequence is the one reported,
            // so with both addValue and toolbar missing the message names addValue.
            id = R.id.LeftVerticalLineBottom;
            TextView leftVerticalLineBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftVerticalLineBottom == null) {
                break missingId;
            }

            id = R.id.addValue;
            ImageView addValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addValue == null) {
                break missingId;
            }

            id = R.id.addValuesContainer;
            ConstraintLayout addValuesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (addValuesContainer == null) {
                break missingId;
            }

            id = R.id.bottomPagesContainer;
            ConstraintLayout bottomPagesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomPagesContainer == null) {
                break missingId;
            }

            id = R.id.centralImage;
            // If a view with this id exists but is not a SwipeableViewPager, the cast throws
            // ClassCastException rather than the missing-view error; the same holds for every cast
            // in this method.
            SwipeableViewPager centralImage = (SwipeableViewPager) ViewBindings.findChildViewById(rootView, id);
            if (centralImage == null) {
                break missingId;
            }

            id = R.id.deleteCurrentScreen;
            ImageButton deleteCurrentScreen = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (deleteCurrentScreen == null) {
                break missingId;
            }

            id = R.id.home_products_display_title;
            TextView homeProductsDisplayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (homeProductsDisplayTitle == null) {
                break missingId;
            }

            id = R.id.leftAddScreen;
            ImageView leftAddScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftAddScreen == null) {
                break missingId;
            }

            id = R.id.leftAddScreenContainer;
            ConstraintLayout leftAddScreenContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftAddScreenContainer == null) {
                break missingId;
            }

            id = R.id.leftVerticalLineUp;
            TextView leftVerticalLineUp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftVerticalLineUp == null) {
                break missingId;
            }

            id = R.id.nextScreen;
            ImageButton nextScreen = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (nextScreen == null) {
                break missingId;
            }

            id = R.id.previousScreen;
            ImageButton previousScreen = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (previousScreen == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.removeValue;
            ImageView removeValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (removeValue == null) {
                break missingId;
            }

            id = R.id.rightAddScreen;
            ImageView rightAddScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightAddScreen == null) {
                break missingId;
            }

            id = R.id.rightAddScreenContainer;
            ConstraintLayout rightAddScreenContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightAddScreenContainer == null) {
                break missingId;
            }

            id = R.id.rightVerticalLineBottom;
            TextView rightVerticalLineBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightVerticalLineBottom == null) {
                break missingId;
            }

            id = R.id.rightVerticalLineUp;
            TextView rightVerticalLineUp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightVerticalLineUp == null) {
                break missingId;
            }

            id = R.id.screenIndicator;
            TextView screenIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (screenIndicator == null) {
                break missingId;
            }

            // This id is read from the dec.geo.sdk R class, so the lookup succeeds only if the
            // inflated separator carries that same id value.
            id = dec.geo.sdk.R.id.separator;
            // Like every other child, the Guideline must be present or bind fails, even though it
            // only positions other views.
            Guideline separator = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // bind only locates the toolbar; it applies no configuration to it.
            DecathlonConnectGenericToolbar toolbar = (DecathlonConnectGenericToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.upPagesContainer;
            ConstraintLayout upPagesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (upPagesContainer == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups succeeded; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new PagesConfigurationsBinding((ConstraintLayout) rootView, leftVerticalLineBottom,
                    addValue, addValuesContainer, bottomPagesContainer, centralImage, deleteCurrentScreen,
                    homeProductsDisplayTitle, leftAddScreen, leftAddScreenContainer, leftVerticalLineUp,
                    nextScreen, previousScreen, recyclerView, removeValue, rightAddScreen,
                    rightAddScreenContainer, rightVerticalLineBottom, rightVerticalLineUp, screenIndicator,
                    separator, toolbar, upPagesContainer);
        }
        // This String shares its name with the block label, which Java allows because labels and
        // variables live in separate namespaces; getResourceName gives the package:type/entry form
        // of id.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException carrying the resource name, never as a
        // null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
