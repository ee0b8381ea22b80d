/*
 * Feeds a RecyclerView of metric rows. getItemCount decides how many rows exist, onBindViewHolder
 * fills row i from metrics entry i, and each row's picker reports back through listener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.settings.PageConfigurationValueItem;

import dec.geo.sdk.businesslayer.data.productsettings.BikeReferenceMetric;
import dec.geo.sdk.businesslayer.data.productsettings.SportsMetric;

import java.util.List;

/**
 * The values of the page shown by the page configuration screen: one metric picker row per
 * enabled metric of the list it is given (the presenter's own list; enabled metrics come before
 * the disabled ones there).
 */
public class PageValuesAdapter extends RecyclerView.Adapter<PageValuesAdapter.ValueViewHolder> {

    /**
     * Receives the metric id now selected and the row's adapter position at the time of the
     * change.
     */
    public interface OnValueChangedListener {
        void onValueChanged(int newValue, int position);
    }

    /**
     * Holds the caller's list itself, not a copy.
     */
    public final List<SportsMetric> metrics;
    public final OnValueChangedListener listener;

    public PageValuesAdapter(List<SportsMetric> metrics, OnValueChangedListener listener) {
        this.metrics = metrics;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a new PageConfigurationValueItem built from the parent's context; the
        // adapter uses a single view type.
        return new ValueViewHolder(new PageConfigurationValueItem(null, parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ValueViewHolder holder, int position) {
        PageConfigurationValueItem item = holder.item;
        // Titles count from 1, so the row at position 0 gets 1 in its string.
        item.setTitle(item.getContext().getString(R.string.product_menu_pages_configurations_display_value_title, position + 1));
        // The row has already stored the chosen metric when the picker reports it.
        item.setMetricById(metrics.get(position).getConfigurationID(),
                (selectedIndex, value) -> listener.onValueChanged(item.selectedMetric.getMetricId(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (SportsMetric metric : metrics) {
            // Only enabled entries are counted. For a list of enabled A and B followed by disabled
            // C, this gives 2, and positions 0 and 1 map to A and B. That mapping holds only while
            // enabled entries lead the list.
            if (metric.getConfigurationID() != BikeReferenceMetric.DISABLED.getMetricId()) {
                count++;
            }
        }
        return count;
    }

    public static class ValueViewHolder extends RecyclerView.ViewHolder {
        public final PageConfigurationValueItem item;

        public ValueViewHolder(PageConfigurationValueItem item) {
            super(item);
            this.item = item;
        }
    }
}
