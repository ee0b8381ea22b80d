package unnamed;

import android.content.Context;

import com.instabug.library.R;

/**
 * A dialog that can be shown, dismissed and asked whether it is visible, built through Builder.
 */
public interface LoadingDialog {

    boolean isShowing();

    void show();

    void dismiss();

    final class Builder {
        /**
         * Defaults: empty message, no title (null), the Instabug dialog style, and not cancelable.
         */
        public String message = "";
        public Integer titleRes;
        public int styleRes = R.style.InstabugDialogStyle;
        public boolean cancelable = false;

        public final Builder setMessage(String message) {
            RuntimeChecks.checkParameterNotNull(message, "message");
            this.message = message;
            return this;
        }

        public final Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        /**
         * Passes the current field values to LoadingDialogImpl, so setters called after build do
         * not affect that dialog.
         */
        public final LoadingDialog build(Context context) {
            RuntimeChecks.checkParameterNotNull(context, "context");
            return new LoadingDialogImpl(context, titleRes, styleRes, message, cancelable);
        }
    }
}
