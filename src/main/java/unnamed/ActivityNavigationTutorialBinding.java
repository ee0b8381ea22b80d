/*
 * Holds typed references to the views of the navigation tutorial layout, so callers look up each
 * child once. inflate builds the layout from R.layout.activity_navigation_tutorial, optionally
 * adds it to a parent, and passes the root to bind. bind finds each required child by id and
 * throws with the missing id's resource name as soon as one is absent.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.tabbar.LockedTabLayout;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;

public final class ActivityNavigationTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final DecathlonConnectToolbarLeftTitleAndBack toolbar;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LockedTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The toolbar field is filled from the dktctoolbar argument and viewPager from viewpager, and
   * bind passes its views in exactly this parameter order.
   */
  public ActivityNavigationTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull DecathlonConnectToolbarLeftTitleAndBack dktctoolbar,
      @NonNull LinearLayout llButtons, @NonNull LockedTabLayout tabLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.toolbar = dktctoolbar;
    this.llButtons = llButtons;
    this.tabLayout = tabLayout;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and then added by hand, so the
    // returned root is the inflated view itself and not the parent. Passing attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_navigation_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. The first missing view breaks out of the
    // labeled block with id still naming that view, so the exception after the block reports
    // exactly that one. For example, if btn_next is absent, the message carries the resource name
    // of R.id.btn_next and the later views are never searched.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.dktctoolbar;
      DecathlonConnectToolbarLeftTitleAndBack dktctoolbar = ViewBindings.findChildViewById(rootView, id);
      if (dktctoolbar == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LockedTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because any other root type makes this cast throw
      // ClassCastException.
      return new ActivityNavigationTutorialBinding((ConstraintLayout) rootView, btnFinish, btnNext,
          btnPrevious, dktctoolbar, llButtons, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller either gets a binding with every view
    // filled or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
