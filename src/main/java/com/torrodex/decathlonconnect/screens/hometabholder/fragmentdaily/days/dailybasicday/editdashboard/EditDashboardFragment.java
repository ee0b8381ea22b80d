/*
 * Lets the user show, hide and reorder dashboard widgets. The presenter fills the list through
 * showConfigs once this view is handed to it. The adapter, the switches and the drag helper all
 * edit the same configs list in place. The done button stamps each row's position as its widget id
 * and hands a copy to the presenter. When the presenter reports the save, the parent fragment is
 * told on the main thread so it can close the editor.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.editdashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;
import com.torrodex.decathlonconnect.data.model.settings.WidgetConfigType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.DashboardConfigContract;
import unnamed.DashboardConfigView;

/**
 * Dashboard editor shown by DashboardFragment in its edit container: one row per widget with a
 * switch to show or hide it, rows reordered by dragging, saved with the done button. The saved
 * order is the widget id (the dashboard sorts its widgets by it).
 */
public class EditDashboardFragment extends BaseFragment implements DashboardConfigView {

    /**
     * Told when the editor closes, so the dashboard shows its pager again and reloads.
     */
    public interface EditDashboardListener {
        void onEditDashboardClosed();
    }

    /**
     * Injected in onCreate. It receives this view in onViewCreated and loses it again in
     * onDestroyView.
     */
    public DashboardConfigContract presenter;

    /**
     * The one list behind the adapter, the drag moves and the save; the row switches change its
     * entries directly.
     */
    public final List<DatabaseWidgetConfig> configs = new ArrayList<>();
    public final WidgetConfigAdapter adapter = new WidgetConfigAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) getHostActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.edit_dashboard_list);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
        // Drag flags are up and down and swipe flags are 0, so rows can only be dragged and
        // onSwiped has nothing to handle.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                moveWidget(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(list);
        view.findViewById(R.id.edit_dashboard_done).setOnClickListener(v -> saveConfigs());

        // The view is handed over before the defaults are asked for, so the configs they produce
        // can reach showConfigs.
        presenter.setView(this);
        presenter.initDefaultConfigs();
    }

    @Override
    public void onDestroyView() {
        presenter.setView(null);
        super.onDestroyView();
    }

    public void moveWidget(int from, int to) {
        // For neighbouring rows a swap is the same as a move: dragging the second row onto the
        // first turns A, B, C into B, A, C, which matches what the adapter animates.
        Collections.swap(configs, from, to);
        adapter.notifyItemMoved(from, to);
    }

    /**
     * Each widget gets its row position as id, then the whole list is saved.
     */
    public void saveConfigs() {
        // Example: rows shown as C, A, B get ids 0, 1 and 2 in that order, so the dashboard's sort
        // by id keeps C first.
        for (int position = 0; position < configs.size(); position++) {
            configs.get(position).setWidgetId(position);
        }
        // The copy holds the same config objects in its own order, so moves made later in the
        // editor don't reorder the list the presenter received.
        presenter.saveConfigs(new ArrayList<>(configs));
    }

    @Override
    public void showConfigs(List<DatabaseWidgetConfig> newConfigs) {
        configs.clear();
        configs.addAll(newConfigs);
        // The whole list is rebound because the new list may differ in both length and order.
        adapter.notifyDataSetChanged();
    }

    /**
     * The save reports back off the main thread; the parent is told on the main thread.
     */
    @Override
    public void onConfigsSaved() {
        // A detached fragment has no activity, and the save result is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            Fragment parent = getParentFragment();
            // Only a parent that implements the listener is told.
            if (parent instanceof EditDashboardListener) {
                ((EditDashboardListener) parent).onEditDashboardClosed();
            }
        });
    }

    public class WidgetConfigAdapter extends RecyclerView.Adapter<WidgetConfigViewHolder> {

        @Override
        public WidgetConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_dashboard_widget, parent, false);
            return new WidgetConfigViewHolder(view);
        }

        @Override
        public void onBindViewHolder(WidgetConfigViewHolder holder, int position) {
            holder.bind(configs.get(position));
        }

        @Override
        public int getItemCount() {
            return configs.size();
        }
    }

    public static class WidgetConfigViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final SwitchCompat enabled;

        public WidgetConfigViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.edit_dashboard_widget_title);
            enabled = itemView.findViewById(R.id.edit_dashboard_widget_enabled);
        }

        public void bind(DatabaseWidgetConfig config) {
            WidgetConfigType type = WidgetConfigType.fromDatabaseType(config.getConfigType());
            title.setText(type.getLabelResId());
            // The listener is removed first because a recycled holder still carries the previous
            // row's listener. Without this, setChecked would write this row's state into that
            // other config.
            enabled.setOnCheckedChangeListener(null);
            enabled.setChecked(config.isWidgetEnabled());
            enabled.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> config.setWidgetEnabled(checked));
        }
    }
}
