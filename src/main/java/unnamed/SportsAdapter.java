/*
 * Builds each row in code as a SettingsButtonSwitch that fills the list width. The row is titled
 * with the sport's localized name and set to the item's enabled state, and toggles go to the
 * Function2 callback with the sport and the new checked state.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lists the sports of the automatic recognition screen, one switch per sport; a toggle reports the
 * sport and its new state to the listener.
 */
public final class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.ViewHolder> {

    public final List<SportItem> items;
    public final Function2<Sports.Sport, Boolean, Unit> onSportToggled;

    public SportsAdapter(List<SportItem> items, Function2<Sports.Sport, Boolean, Unit> onSportToggled) {
        this.items = items;
        this.onSportToggled = onSportToggled;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final SettingsButtonSwitch sportSwitch;

        public ViewHolder(SettingsButtonSwitch sportSwitch) {
            super(sportSwitch);
            this.sportSwitch = sportSwitch;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout file is inflated: the switch is the whole row and is its holder's itemView.
        SettingsButtonSwitch sportSwitch = new SettingsButtonSwitch(parent.getContext());
        sportSwitch.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(sportSwitch);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SportItem item = items.get(position);
        holder.sportSwitch.setSettingsButtonTitle(holder.itemView.getContext().getString(item.getSport().getNameResId()));
        // The adapter never writes a toggled state back into the SportItem; keeping the list in
        // step is left to the callback's side.
        holder.sportSwitch.setSwitchState(item.isEnabled());
        // The listener is replaced at each bind, capturing this item, so a recycled switch reports
        // the sport of the item it now shows.
        holder.sportSwitch.setListenerSwitch((view, checked) -> onSportToggled.invoke(item.getSport(), checked));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
