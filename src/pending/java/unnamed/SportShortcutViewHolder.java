/*
 * RecyclerView row that shows one sport shortcut as a titled switch and reports each change to a
 * listener as a new ShortcutSetting. bind6 sets the title from the sport's resource id, syncs the
 * switch and installs the row and switch listeners. Tapping the row clicks the switch and reports
 * the toggled enabled flag. A switch change reports the new state. Both keep the bound visibility
 * and sport.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts.SportShortcutsActivity.ShortcutSetting;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

public final class SportShortcutViewHolder extends RecyclerView.ViewHolder {

    public final SportShortcutItemBinding binding;
    public final Function1<ShortcutSetting, Unit> listener;

    public SportShortcutViewHolder(View view, Function1<? super ShortcutSetting, Unit> listener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The unchecked cast only narrows the declared wildcard type; the listener is only ever
        // invoked with ShortcutSetting values.
        this.listener = (Function1<ShortcutSetting, Unit>) listener;
        SportShortcutItemBinding itemBinding = SportShortcutItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(...)");
        this.binding = itemBinding;
    }

    public static final void onRootClick(
            SportShortcutViewHolder sportShortcutViewHolder,
            ShortcutSetting sportSettingsCW700,
            View view
    ) {
        Intrinsics.checkNotNullParameter(sportShortcutViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(sportSettingsCW700, "$sportSettingsCW700");
        sportShortcutViewHolder.binding.settingsSwitch.performClick();
        // Reports the opposite of the bound enabled flag, not the switch's current state; a
        // setting bound as enabled reports false.
        sportShortcutViewHolder.listener.invoke(new ShortcutSetting(sportSettingsCW700.isVisible(), !sportSettingsCW700.isEnabled(), sportSettingsCW700.getSport()));
    }

    public static final void onSwitchChanged(
            SportShortcutViewHolder sportShortcutViewHolder,
            ShortcutSetting sportSettingsCW700,
            View view,
            boolean isEnabled
    ) {
        Intrinsics.checkNotNullParameter(sportShortcutViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(sportSettingsCW700, "$sportSettingsCW700");
        sportShortcutViewHolder.listener.invoke(new ShortcutSetting(sportSettingsCW700.isVisible(), isEnabled, sportSettingsCW700.getSport()));
    }

    /**
     * Both listeners are replaced on every bind, so they capture the current setting instead of
     * the one a recycled row was last bound to.
     */
    public final void bind6(ShortcutSetting sportSettingsCW700) {
        Intrinsics.checkNotNullParameter(sportSettingsCW700, "sportSettingsCW700");
        Context context = binding.getRoot().getContext();
        binding.getRoot().setOnClickListener(view -> onRootClick(this, sportSettingsCW700, view));
        SettingsButtonSwitch root = binding.settingsSwitch;

        // A title resource id of 0 means no title for this sport
        Number titleRes = QuickSportMappingKt.toSportId(sportSettingsCW700.getSport());
        // A zero id is not a valid string resource, so it is treated as no title and the title is
        // cleared on a recycled view.
        if (titleRes.intValue() == 0) {
            root.setSettingsButtonTitle("");
            titleRes = null;
        }
        // titleRes is null here only when the zero case above cleared it.
        if (titleRes != null) {
            String string = context.getString(titleRes.intValue());
            if (string != null) {
                root.setSettingsButtonTitle(string);
            }
        }

        // setSwitchState is called only when the switch differs from the setting, and this runs
        // before the switch listener is replaced below.
        if (root.isChecked() != sportSettingsCW700.isEnabled()) {
            root.setSwitchState(sportSettingsCW700.isEnabled());
        }

        // The callback reports the switch's new state together with this bound setting's
        // visibility and sport.
        root.setListenerSwitch((view, isEnabled) -> onSwitchChanged(this, sportSettingsCW700, view, isEnabled));
    }

}
