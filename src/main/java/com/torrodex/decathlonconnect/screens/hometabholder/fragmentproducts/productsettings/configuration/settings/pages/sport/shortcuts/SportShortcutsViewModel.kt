/*
 * Keeps an editable list of shortcut settings and publishes only the visible entries, sorted by
 * their localized sport label, through getShortcuts. applySettings seeds the list and
 * updateShortcut swaps entries in; both republish right away, so observers always see the latest
 * state. createResult wraps the full stored list, hidden entries included, back into a
 * ShortcutSettingsList.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts

import android.app.Application
import androidx.lifecycle.LiveData
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts.SportShortcutsActivity.ShortcutSettingsList
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts.SportShortcutsActivity.ShortcutSetting
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.toSportId

class SportShortcutsViewModel(application: Application) : BaseViewModel<ShortcutSettingsList>(application) {

    /**
     * Set only by applySettings; createResult or updateShortcut before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sportSettingsCW700List: List<ShortcutSetting>
    private val liveShortcuts = MutableLiveData<List<ShortcutSetting>>()
    fun getShortcuts(): LiveData<List<ShortcutSetting>> {
        return liveShortcuts
    }

    override fun createResult(): ShortcutSettingsList {
        return ShortcutSettingsList(sportSettingsCW700List)
    }

    fun applySettings(settings: ShortcutSettingsList) {
        // The ArrayList copy means the stored list is a separate list object from the one inside
        // the caller's ShortcutSettingsList.
        sportSettingsCW700List = ArrayList(settings.settings)
        publishEnabledShortcuts()
    }

    fun updateShortcut(sportSettingsCW700: ShortcutSetting) {
        // Every entry whose sport equals the given one is replaced, in place of order; if none
        // match, the list is unchanged but is still republished.
        sportSettingsCW700List = sportSettingsCW700List.map {
            if (it.sport == sportSettingsCW700.sport) sportSettingsCW700 else it
        }
        publishEnabledShortcuts()
    }

    private fun publishEnabledShortcuts() {
        // Hidden entries are dropped only from the published list, so createResult still returns
        // them.
        val sortedList = sportSettingsCW700List.filter { it.isVisible() }.sortedWith(ShortcutLabelComparator(application))
        liveShortcuts.value = sortedList
    }

    /**
     * Resolves both sports to their string resources on every comparison; String.compareTo orders
     * by UTF-16 code units, so "Zumba" sorts before "archery" because uppercase letters come
     * before lowercase.
     */
    private class ShortcutLabelComparator(private val application: Application) : Comparator<ShortcutSetting> {
        override fun compare(left: ShortcutSetting, right: ShortcutSetting): Int {
            return application.getString(left.sport.toSportId()).compareTo(
                application.getString(
                    right.sport.toSportId()
                )
            )
        }
    }

}
