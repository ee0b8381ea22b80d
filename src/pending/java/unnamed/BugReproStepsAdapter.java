/*
 * RecyclerView adapter that shows ReproStep items with the ibg_bug_repro_steps_item layout. It
 * passes the listener to every view holder and diffs old against new lists when the items are
 * replaced.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;

import java.util.ArrayList;

public class BugReproStepsAdapter extends RecyclerView.Adapter {
    public ArrayList items = new ArrayList();
    public ReproStepListener listener;

    public BugReproStepsAdapter(ReproStepListener listener2) {
        this.listener = listener2;
    }

    public void setItems(ArrayList items2) {
        // The diff must be computed before the list is cleared, because items is changed in place.
        // detectMoves is true.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(this.items, items2), true);
        this.items.clear();
        this.items.addAll(items2);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return (long) position;
    }

    @Override
    public ReproStepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReproStepViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ibg_bug_repro_steps_item, parent, false), this.listener);
    }

    public ReproStep getItem(int position) {
        // Elements are cast to ReproStep, so setItems must receive only ReproStep objects.
        return (ReproStep) this.items.get(position);
    }

    public void bindItem(ReproStepViewHolder holder, int position) {
        holder.setAttachment(getItem(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ReproStepViewHolder) viewHolder, i);
    }
}
