/*
 * Shows a progress dialog with a message and a tinted progress bar. The AlertDialog comes from the
 * Lazy dialog field: DialogFactory builds it through buildDialog and inflateDialog, which inflates
 * the layout, sets cancelable and calls bindViews. show and dismiss act only when the showing
 * state calls for it, and isShowing2 also reads getDialog, so any of show, dismiss or isShowing2
 * builds the dialog.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.instabug.library.InstabugColorTheme;

public final class ProgressDialogHelper implements LoadingDialog {
    public final Lazy dialog;
    public ProgressBar progressBar;
    public int progressColor;
    public TextView progressText;
    public final int progressStyle;
    public String progressMessage;
    public boolean cancelable;

    public ProgressDialogHelper(final Context context, Integer customColor, final int progressStyle, String progressMessage, boolean cancelable) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(progressMessage, "progressMessage");
        this.progressStyle = progressStyle;
        this.progressMessage = progressMessage;
        this.cancelable = cancelable;
        int color;
        // A non-null customColor wins even in the dark theme; isDarkTheme picks between the two
        // defaults only when customColor is null.
        if (customColor != null) {
            color = customColor.intValue();
        } else if (isDarkTheme()) {
            // light gray on the dark theme
            color = -3355444;
        } else {
            // black
            color = -16777216;
        }

        this.progressColor = color;

        // Captures context so that the Lazy can build the dialog later, passing progressStyle as
        // the builder's theme.
        final class DialogFactory extends Lambda implements Function0 {

            public DialogFactory() {
                super(0);
            }

            @Override
            public final AlertDialog invoke() {
                return b();
            }

            public final AlertDialog b() {
                ProgressDialogHelper helper = ProgressDialogHelper.this;
                return ProgressDialogHelper.buildDialog(helper, new AlertDialog.Builder(context, ProgressDialogHelper.getProgressStyle(helper)), context).create();
            }
        }
        this.dialog = xd4.a(new DialogFactory());
    }

    public static final int getProgressStyle(ProgressDialogHelper helper) {
        return helper.progressStyle;
    }

    public static final AlertDialog.Builder buildDialog(ProgressDialogHelper helper, AlertDialog.Builder builder, Context context) {
        return helper.inflateDialog(builder, context);
    }

    @Override
    public void show() {
        // In full screen mode the window is shown unfocusable so the system UI stays hidden
        if (Clock.isFullScreenMode()) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setFlags(8, 8);
            }
        }

        // The dialog is shown only when it is not already showing, so repeated show calls do not
        // show it again.
        Dialog abstractDialog = getDialog();
        if (isShowing2()) {
            abstractDialog = null;
        }
        if (abstractDialog != null) {
            abstractDialog.show();
        }

        // After showing, this hides the system UI on the window and clears the unfocusable flag
        // set above, so the dialog can take focus again while the bars stay hidden.
        if (Clock.isFullScreenMode()) {
            Window window = getDialog().getWindow();
            if (window != null) {
                SystemUiUtils.hideSystemUi(window);
                window.clearFlags(8);
            }
        }
    }

    @Override
    public boolean isShowing2() {
        return getDialog().isShowing();
    }

    @Override
    public void dismiss() {
        Dialog abstractDialog = getDialog();
        if (!isShowing2()) {
            abstractDialog = null;
        }
        if (abstractDialog != null) {
            abstractDialog.dismiss();
        }
    }

    /**
     * Both views are looked up by id and may be null, and each is updated only when found;
     * progressMessage and progressColor are read here, when the dialog is built.
     */
    public final void bindViews(View view) {
        progressText = view.findViewById(com.instabug.library.R.id.ib_progress_text);
        TextView textView = progressText;
        if (textView != null) {
            textView.setText(progressMessage);
        }
        progressBar = view.findViewById(com.instabug.library.R.id.ib_progress_bar);
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            ProgressBarUtils.setTint(progressBar, progressColor);
        }
    }

    public final AlertDialog getDialog() {
        Object value = dialog.getValue();
        // Throws if the Lazy yields null, so callers can use the result without a check.
        Intrinsics.checkNotNullExpressionValue(value, "<get-dialog>(...)");
        return (AlertDialog) value;
    }

    public final boolean isDarkTheme() {
        return ThemeProvider.getInstance().getTheme() == InstabugColorTheme.InstabugColorThemeDark;
    }

    /**
     * Inflates with a null parent and binds the views before the builder creates the dialog;
     * cancelable is read only here, so changing the field later does not reach a dialog that is
     * already built.
     */
    public final AlertDialog.Builder inflateDialog(AlertDialog.Builder builder, Context context) {
        View view = View.inflate(context, com.instabug.library.R.layout.instabug_progress_dialog, null);
        builder.setView(view);
        builder.setCancelable(cancelable);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        bindViews(view);
        return builder;
    }
}
