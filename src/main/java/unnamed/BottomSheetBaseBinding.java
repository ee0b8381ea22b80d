package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

public final class BottomSheetBaseBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button btnAction;

    public final ViewStub contentStub;

    public final TextView title;

    public BottomSheetBaseBinding(LinearLayout rootView, Button btnAction, ViewStub contentStub, TextView title) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.contentStub = contentStub;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static BottomSheetBaseBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.content_stub;
            ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
            if (contentStub == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new BottomSheetBaseBinding((LinearLayout) rootView, btnAction, contentStub, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
