/*
 * Binds split or lap items to SplitView rows in a RecyclerView. submitItems replaces the whole
 * list, records its longest totalTime and highest distance-per-time ratio, and notifies the
 * adapter. onBindViewHolder scales each row's progress bar against one of those two maximums:
 * speed rows use the ratio, other rows use the duration. Because the maximums are recomputed only
 * in submitItems, items must be supplied through it for bars to be scaled correctly.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.splits.SplitView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one SplitView per split or lap. The bar maximums come from the whole submitted list.
 */
public class SplitAdapter extends RecyclerView.Adapter<SplitAdapter.SplitViewHolder> {
    public final List<SplitItem> items;
    /**
     * Largest totalTime in the submitted list, never below 0 because it starts at 0 and only
     * grows.
     */
    public long maxDuration = 0L;
    /**
     * Largest distanceValue / totalTime among items with positive totalTime, or 0 when there are
     * none.
     */
    public float maxRatio = 0f;
    /**
     * When true, interval rows show no interval text.
     */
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
        SplitItem splitViewModel = items.get(position);

        // Without showSpeed, progress is the raw totalTime. With showSpeed it becomes distance per
        // time, for example 1000 over 250 gives 4, and 0 when totalTime is not positive to avoid
        // dividing by zero.
        int progression = (int) splitViewModel.totalTime;
        if (splitViewModel.showSpeed) {
            if (splitViewModel.totalTime > 0) {
                progression = (int) (splitViewModel.distanceValue / splitViewModel.totalTime);
            } else {
                progression = 0;
            }
        }

        holder.splitView
                .setSplitDistanceText(splitViewModel.distanceText)
                .setSplitDurationText(splitViewModel.timeText)
                .setSplitPaceText(splitViewModel.showSpeed ? splitViewModel.averagePaceText : splitViewModel.paceText)
                .setSplitNumberText(splitViewModel.index)
                .setProgressColorRes(splitViewModel.color)
                .setProgressBackgroundColorRes(R.color.decathlonconnect_transparent)
                .setProgressMax(splitViewModel.showSpeed ? (int) maxRatio : (int) maxDuration)
                .setProgress(progression)
                .setProgressBarVisible(splitViewModel.totalTime > 0)
                .setSplitPaceWide(splitViewModel.showSpeed);

        // Only interval rows get the formatted total duration, and only while animate is off;
        // every other row is cleared explicitly, because recycled views would otherwise keep text
        // from a previous binding.
        if (splitViewModel.interval && !this.animate) {
            holder.splitView.setSplitIntervalText(TimeFormatter.formatDuration(splitViewModel.totalTime, true));
        } else {
            holder.splitView.setSplitIntervalText("");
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
     * A null list leaves the adapter empty with both maximums at 0, but still notifies the
     * adapter.
     */
    public void submitItems(List<SplitItem> splitViewModels, boolean animate) {
        this.items.clear();
        // Maximums are reset before the scan so that a shorter new list cannot inherit a larger
        // maximum from an earlier submission.
        this.maxDuration = 0L;
        this.maxRatio = 0f;
        this.animate = animate;
        if (splitViewModels != null) {
            for (SplitItem splitViewModel : splitViewModels) {
                final long maxDuration = splitViewModel.totalTime;
                if (this.maxDuration < maxDuration) {
                    this.maxDuration = maxDuration;
                }
                final long splitDuration = splitViewModel.totalTime;
                // Items with zero or negative duration are skipped here, so they never affect
                // maxRatio.
                if (splitDuration > 0) {
                    final float ratio = (float) splitViewModel.distanceValue / (float) splitDuration;
                    if (maxRatio < ratio) {
                        this.maxRatio = ratio;
                    }
                }
            }

            this.items.addAll(splitViewModels);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
