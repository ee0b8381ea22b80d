/*
 * Supplies the shortcuts list screen with its text resources and items, and tracks the current
 * order of active shortcuts. updateShortcuts splits every IDOMenuItem value into enabled items,
 * kept in input order, and disabled items. onActiveItemsChanged then keeps shortcuts in step with
 * the edited list, and createResult wraps that list for return.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.shortcuts

import android.app.Application
import com.torrodex.decathlonconnect.R
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOMenuItem
import unnamed.BaseActivationViewModel
import unnamed.MenuItemHelper
import unnamed.ScreenItem

class ShortcutsViewModel(application: Application) :
    BaseActivationViewModel<PageShortcutsActivity.SortedShortcutsResult>(application) {

    private val explanationRes =
        R.string.settings_section_shortcuts_explanation
    private val enabledTitleRes = R.string.settings_section_shortcuts_enabledshortcuts // Enabled Section Title
    private val disabledTitleRes = R.string.settings_section_shortcuts_disabledshortcuts // Disabled Section Title
    private val allEnabledExplanationRes =
        R.string.settings_section_shortcuts_explanation_Allshortcutsenabled // Disabled section explanation message
    /**
     * Holds the active shortcuts in order. It starts empty, is set by updateShortcuts, is replaced
     * on each onActiveItemsChanged, and is what createResult returns.
     */
    private var shortcuts: List<IDOMenuItem> = emptyList()

    override fun getEnabledTitle(): Int = enabledTitleRes

    override fun getAllEnabledExplanation(): Int = allEnabledExplanationRes

    override fun getDisabledTitle(): Int = disabledTitleRes

    override fun getExplanation(): Int = explanationRes

    override fun onActiveItemsChanged(activeItems: List<ScreenItem.Item>) {
        // Each item's value is cast back to IDOMenuItem, because updateShortcuts built every item
        // with one as its value.
        shortcuts = activeItems.map { it.value as IDOMenuItem }
    }

    override fun createResult(): PageShortcutsActivity.SortedShortcutsResult =
        PageShortcutsActivity.SortedShortcutsResult(shortcuts)

    fun updateShortcuts(inputShortcuts: List<IDOMenuItem>) {
        shortcuts = inputShortcuts

        // Enabled items
        val enabledItems = inputShortcuts.map {
            ScreenItem.Item(
                it,
                MenuItemHelper.getDisplayableStringId(it),
                true,
                MenuItemHelper.canDeactivate(it)
            )
        }

        // Disabled items
        val disabledItems = IDOMenuItem.values().filter { !inputShortcuts.contains(it) }.map {
            ScreenItem.Item(
                it,
                MenuItemHelper.getDisplayableStringId(it),
                false,
                true
            )
        }

        // Display
        setItems(
            2,
            IDOMenuItem.values().size,
            enabledItems,
            disabledItems
        )
    }
}
