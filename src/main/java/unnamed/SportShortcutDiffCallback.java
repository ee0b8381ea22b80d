/*
 * Lets DiffUtil compare old and new lists of ShortcutSetting. Two entries count as the same item
 * when their sports match under ==, and as having the same contents only when their enabled flags
 * also match. For example, toggling one sport's shortcut keeps the item in place and reports a
 * content change, instead of a removal followed by an insertion.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts.SportShortcutsActivity;

public final class SportShortcutDiffCallback
extends DiffUtil.ItemCallback<SportShortcutsActivity.ShortcutSetting> {
    @Override
    public boolean areContentsTheSame(SportShortcutsActivity.ShortcutSetting oldItem, SportShortcutsActivity.ShortcutSetting newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem.isEnabled() == newItem.isEnabled() && oldItem.getSport() == newItem.getSport()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(SportShortcutsActivity.ShortcutSetting oldItem, SportShortcutsActivity.ShortcutSetting newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem.getSport() == newItem.getSport()) {
            return true;
        }
        return false;
    }
}
