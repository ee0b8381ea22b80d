package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts.SportShortcutsActivity;

public final class SportShortcutDiffCallback
extends DiffUtil.ItemCallback<SportShortcutsActivity.ShortcutSetting> {
    @Override
    public boolean areContentsTheSame(SportShortcutsActivity.ShortcutSetting shortcutSetting, SportShortcutsActivity.ShortcutSetting shortcutSetting2) {
        Intrinsics.checkNotNullParameter(shortcutSetting, "oldItem");
        Intrinsics.checkNotNullParameter(shortcutSetting2, "newItem");
        // Contents match only when both the enabled flag and the sport match. A toggle changes
        // only the contents and does not change the item's identity.
        if (shortcutSetting.isEnabled() == shortcutSetting2.isEnabled() && shortcutSetting.getSport() == shortcutSetting2.getSport()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(SportShortcutsActivity.ShortcutSetting shortcutSetting, SportShortcutsActivity.ShortcutSetting shortcutSetting2) {
        Intrinsics.checkNotNullParameter(shortcutSetting, "oldItem");
        Intrinsics.checkNotNullParameter(shortcutSetting2, "newItem");
        // Identity is the sport alone, so each sport should appear at most once in the list.
        if (shortcutSetting.getSport() == shortcutSetting2.getSport()) {
            return true;
        }
        return false;
    }
}
