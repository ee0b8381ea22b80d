/*
 * RecyclerView list adapter of sport shortcut settings. Submitted lists are diffed by sport and by
 * full equality. Each row is a SettingsButtonSwitch built in code without inflation. A toggle
 * builds a new ShortcutSetting with the switch's checked state and hands it to onShortcutChanged.
 * The adapter's own list is left unchanged, so the rows change only when a new list is submitted.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts.SportShortcutsActivity.ShortcutSetting;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists the sport shortcuts, one switch per sport; a toggle reports the shortcut with its new
 * state to the callback.
 */
public final class ShortcutsAdapter extends ListAdapter<ShortcutSetting, ShortcutsAdapter.ViewHolder> {

    public final Function1<ShortcutSetting, Unit> onShortcutChanged;

    public ShortcutsAdapter(Function1<ShortcutSetting, Unit> onShortcutChanged) {
        super(new DiffUtil.ItemCallback<ShortcutSetting>() {
            @Override
            public boolean areItemsTheSame(@NonNull ShortcutSetting oldItem, @NonNull ShortcutSetting newItem) {
                // Entries with the same sport count as one row, so a changed enabled state is
                // shown as an update of that row rather than as a removal and an insertion.
                return oldItem.getSport() == newItem.getSport();
            }

            @Override
            public boolean areContentsTheSame(@NonNull ShortcutSetting oldItem, @NonNull ShortcutSetting newItem) {
                // A row is rebound when ShortcutSetting.equals reports a difference between the
                // old and new entry.
                return oldItem.equals(newItem);
            }
        });
        this.onShortcutChanged = onShortcutChanged;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final SettingsButtonSwitch shortcutSwitch;

        public ViewHolder(SettingsButtonSwitch shortcutSwitch) {
            super(shortcutSwitch);
            this.shortcutSwitch = shortcutSwitch;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The switch is the whole row, stretched to the list's width and as tall as its content.
        SettingsButtonSwitch shortcutSwitch = new SettingsButtonSwitch(parent.getContext());
        shortcutSwitch.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(shortcutSwitch);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShortcutSetting setting = getItem(position);
        // The title is the string resource whose id QuickSportTypeLabels.toSportId returns for
        // this row's sport.
        holder.shortcutSwitch.setSettingsButtonTitle(holder.itemView.getContext().getString(QuickSportTypeLabels.toSportId(setting.getSport())));
        holder.shortcutSwitch.setSwitchState(setting.isEnabled());
        // The listener is replaced on every bind so that it captures this position's setting; a
        // recycled holder would otherwise report the item it showed before. The reported setting
        // keeps the visible flag and the sport and takes the new checked state.
        holder.shortcutSwitch.setListenerSwitch((view, checked) ->
                onShortcutChanged.invoke(new ShortcutSetting(setting.isVisible(), checked, setting.getSport())));
    }
}
