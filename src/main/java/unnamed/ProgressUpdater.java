/*
 * Renders one upload progress value into the watchface dialog, moving the progress bar and writing
 * a formatted percentage text; it is the callback the dialog hands to the observer of the view
 * model's upload progress.
 */
package unnamed;




import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;

public final class ProgressUpdater extends Lambda implements Function1 {
    public final WatchFaceProgressBinding binding;
    public final WatchfaceProgressDialogFragment fragment;

    public ProgressUpdater(WatchFaceProgressBinding binding, WatchfaceProgressDialogFragment watchfaceProgressDialogFragment) {
        super(1);
        this.binding = binding;
        this.fragment = watchfaceProgressDialogFragment;
    }

    /**
     * The same percent value drives both the bar and the text, so they stay in step; for 42 the
     * bar is set to 42 and the text is the progress_operation string formatted with 42.
     */
    public final void invoke(WatchfaceUploadProgress watchfaceUploadProgress) {
        int percent = watchfaceUploadProgress.getProgress();
        this.binding.watchFaceProgressBar.setProgress(percent);

        TextView textView = this.binding.watchFaceProgressText;
        Context context = this.fragment.getContext();
        // If the fragment is detached its context is null, and the text is cleared to null instead
        // of formatting a string.
        String text = null;
        if (context != null) {
            text = context.getString(R.string.progress_operation, Integer.valueOf(percent));
        }
        textView.setText(text);
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((WatchfaceUploadProgress) p1);
        // Returns Unit as the result required by the function interface.
        return Unit.INSTANCE;
    }
}
