package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.splits.SplitView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one SplitView per split. The bar maximums come from the whole submitted list.
 */
public class SplitAdapter extends RecyclerView.Adapter<SplitAdapter.SplitViewHolder> {
    public final List<SplitViewModel> items;
    public long maxDuration = 0L;
    public float maxRatio = 0f;
    public boolean animate = false;

    public SplitAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public SplitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SplitViewHolder(new SplitView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SplitViewHolder holder, int position) {
        SplitViewModel splitViewModel = items.get(position);

        // Progress is the duration truncated to int. In speed mode it is distance divided by split
        // duration instead.
        int progression = (int) splitViewModel.getDuration();
        if (splitViewModel.isSpeedMode()) {
            // In speed mode, a split with no duration shows an empty bar.
            if (splitViewModel.getDuration() > 0) {
                progression = (int) (splitViewModel.getDistance() / splitViewModel.getSplitDuration());
            } else {
                progression = 0;
            }
        }

        holder.splitView
                .setSplitDistanceText(splitViewModel.getDistanceText())
                .setSplitDurationText(splitViewModel.getDurationText())
                .setSplitPaceText(splitViewModel.isSpeedMode() ? splitViewModel.getSpeedText() : splitViewModel.getPaceText())
                .setSplitNumberText(splitViewModel.getNumberText())
                .setProgressColorRes(splitViewModel.getProgressColorRes())
                .setProgressBackgroundColorRes(R.color.decathlonconnect_transparent)
                .setProgressMax(splitViewModel.isSpeedMode() ? (int) maxRatio : (int) maxDuration)
                .setProgress(progression)
                .setProgressBarVisible(splitViewModel.isProgressBarVisible())
                .setSplitPaceWide(splitViewModel.isSpeedMode());

        // Interval text is only set for split models that have an interval and only when not
        // animating.
        if (splitViewModel.hasInterval() && !this.animate) {
            holder.splitView.setSplitIntervalText(TimeFormatter.formatDuration(splitViewModel.getSplitDuration(), true));
        }
    }

    public class SplitViewHolder extends RecyclerView.ViewHolder {
        public SplitView splitView;

        public SplitViewHolder(SplitView itemView) {
            super(itemView);
            this.splitView = itemView;
        }
    }

    /**
     * Replaces every item and recomputes the maximums. A null list leaves the adapter empty.
     */
    public void submitItems(List<SplitViewModel> splitViewModels, boolean animate) {
        this.items.clear();
        this.maxDuration = 0L;
        this.animate = animate;
        if (splitViewModels != null) {
            for (SplitViewModel splitViewModel : splitViewModels) {
                final long maxDuration = splitViewModel.getDuration();
                if (this.maxDuration < maxDuration) {
                    this.maxDuration = maxDuration;
                }
                final long splitDuration = splitViewModel.getSplitDuration();
                // Splits without a duration are skipped to avoid dividing by zero. For example, a
                // distance of 1000 over 250 gives a ratio of 4.0.
                if (splitDuration > 0) {
                    final float ratio = (float) splitViewModel.getDistance() / (float) splitDuration;
                    if (maxRatio < ratio) {
                        this.maxRatio = ratio;
                    }
                }
            }

            this.items.addAll(splitViewModels);
        }
        // Full refresh, because every row's bar maximum may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
