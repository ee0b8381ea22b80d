/*
 * View binding for the support explanation screen, holding typed references to the root layout, a
 * support button, the toolbar, a main image and a title. inflate builds the layout and hands it to
 * bind, which looks up each child by id in a fixed order. bind throws if any child is absent, so
 * each field of a returned binding is non-null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;

public final class ActivitySupportExplanationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnSupport;
    public final DecathlonConnectToolbarLeftTitleAndBack toolbar;
    public final ImageView ivMainImage;
    public final TextView tvTitle;

    public ActivitySupportExplanationBinding(ConstraintLayout constraintLayout, Button button, DecathlonConnectToolbarLeftTitleAndBack decathlonConnectToolbarLeftTitleAndBack, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.btnSupport = button;
        this.toolbar = decathlonConnectToolbarLeftTitleAndBack;
        this.ivMainImage = imageView;
        this.tvTitle = textView;
    }

    public static ActivitySupportExplanationBinding bind(View view) {
        // i tracks the id currently being looked up, so a failed lookup reports exactly that view.
        int i = R.id.btn_support;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_support);
        if (button != null) {
            i = R.id.dktctoolbar;
            DecathlonConnectToolbarLeftTitleAndBack decathlonConnectToolbarLeftTitleAndBack = (DecathlonConnectToolbarLeftTitleAndBack) ViewBindings.findChildViewById(view, R.id.dktctoolbar);
            if (decathlonConnectToolbarLeftTitleAndBack != null) {
                i = R.id.iv_main_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_main_image);
                if (imageView != null) {
                    i = R.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (textView != null) {
                        // The root view is cast to ConstraintLayout, so bind expects the layout's
                        // root to be one.
                        return new ActivitySupportExplanationBinding((ConstraintLayout) view, button, decathlonConnectToolbarLeftTitleAndBack, imageView, textView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the message carries the
        // resource name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivitySupportExplanationBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySupportExplanationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout parameters here. attachToRoot is false, so attaching
        // is done below, and only when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_support_explanation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
