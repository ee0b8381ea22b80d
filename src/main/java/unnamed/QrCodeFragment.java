/*
 * Base fragment for a QR code screen. It inflates one fixed layout, looks up the title, subtitle
 * and image views, and stores them in fields before handing control to subclasses. Subclasses
 * supply three hooks, which onCreateView calls in a fixed order: setupViews, then setupListeners,
 * then bindData. Each view field is read through a getter that throws if the field was never set,
 * so the getters only work once onCreateView has assigned the views.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class QrCodeFragment extends Fragment {
    public View rootView;
    public ImageView qrImage;
    public TextView qrSubtitle;
    public TextView qrTitle;
    /**
     * The companion declares only constructors; it exists as a single static instance.
     */
    public static final QrCodeFragment.Companion companion = new QrCodeFragment.Companion((DefaultConstructorMarker)null);

    public final View getRootView$app_productionRelease() {
        View rootView = this.rootView;
        if (rootView == null) {
            // Throws an UninitializedPropertyAccessException naming the field. The following throw
            // null is never reached, but it ends the branch on a throw.
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        return rootView;
    }

    public final void setRootView$app_productionRelease(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "<set-?>");
        this.rootView = rootView;
    }

    public final ImageView getQrImage() {
        ImageView qrImage = this.qrImage;
        if (qrImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qrImage");
            throw null;
        }
        return qrImage;
    }

    public final void setQrImage(ImageView qrImage) {
        Intrinsics.checkNotNullParameter(qrImage, "<set-?>");
        this.qrImage = qrImage;
    }

    public final TextView getQrSubtitle() {
        TextView qrSubtitle = this.qrSubtitle;
        if (qrSubtitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qrSubtitle");
            throw null;
        }
        return qrSubtitle;
    }

    public final void setQrSubtitle(TextView qrSubtitle) {
        Intrinsics.checkNotNullParameter(qrSubtitle, "<set-?>");
        this.qrSubtitle = qrSubtitle;
    }

    public final TextView getQrTitle() {
        TextView qrTitle = this.qrTitle;
        if (qrTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qrTitle");
            throw null;
        }
        return qrTitle;
    }

    public final void setQrTitle(TextView qrTitle) {
       Intrinsics.checkNotNullParameter(qrTitle, "<set-?>");
       this.qrTitle = qrTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the fragment machinery, not this call, adds the view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_tv_qr_code, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_tv_qr_code, parent, false)");
        // The root must be stored first, because the lookups below read it back through the
        // throwing getter.
        this.setRootView$app_productionRelease(view);
        view = this.getRootView$app_productionRelease().findViewById(R.id.qr_title);
        // findViewById yields null if the id is absent from the layout; this check then throws
        // instead of storing null.
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.id.qr_title)");
        this.setQrTitle((TextView)view);
        view = this.getRootView$app_productionRelease().findViewById(R.id.qr_subtitle);
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.id.qr_subtitle)");
        this.setQrSubtitle((TextView)view);
        view = this.getRootView$app_productionRelease().findViewById(R.id.qr_image);
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.id.qr_image)");
        this.setQrImage((ImageView)view);
        // The hooks run only after all three views are assigned, so subclass code can call the
        // getters in any hook without hitting the uninitialized check.
        this.setupViews();
        this.setupListeners();
        this.bindData();
        return this.getRootView$app_productionRelease();
    }

    /**
     * Called first, once the view references exist.
     */
    public abstract void setupViews();

    public abstract void setupListeners();

    /**
     * Called last, after listeners are attached.
     */
    public abstract void bindData();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() { }
    }
}
