/*
 * Keeps the rows of a drag-to-reorder list and enforces the rules of each drag step. The screen
 * calls setItems first, then moveItem for each step of a drag, which reports the move through
 * itemMoved. When the drag ends, onMoveFinished settles each item's state, refreshes all rows
 * through itemRangeChanged and passes the enabled items to the subclass.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Base of the pages that order and enable a watch's items by dragging them: the list shows an
 * explanation, the enabled items under their title, then the disabled items under theirs (with a
 * placeholder while all are enabled). Dragging an item across the disabled title turns it off or
 * on, as long as between minCount and maxCount items stay enabled and the item may be turned off;
 * once the drag ends the enabled items, in their order, go to onActiveItemsChanged.
 */
abstract class BaseActivationViewModel<T>(application: Application) : BaseViewModel<T>(application) {

    abstract fun getExplanation(): Int

    abstract fun getEnabledTitle(): Int

    abstract fun getDisabledTitle(): Int

    abstract fun getAllEnabledExplanation(): Int

    abstract fun onActiveItemsChanged(activeItems: List<ScreenItem.Item>)

    /**
     * Rows in order: the explanation at 0, the enabled title at 1, the enabled items, the disabled
     * title, the placeholder, then the disabled items. moveItem and onMoveFinished rely on this
     * order.
     */
    private val items = mutableListOf<ScreenItem>()
    private var minCount = 0
    private var maxCount = Int.MAX_VALUE
    private val itemMoved = MutableLiveData<Pair<Int, Int>>()
    private val itemRangeChanged = MutableLiveData<Pair<Int, Int>>()
    private val selectionChanged = MutableLiveData<Boolean>()
    private var selectedPosition = -1

    fun getItems(): List<ScreenItem> = items

    fun getItemMoved(): LiveData<Pair<Int, Int>> = itemMoved

    fun getItemRangeChanged(): LiveData<Pair<Int, Int>> = itemRangeChanged

    fun getSelectionChanged(): LiveData<Boolean> = selectionChanged

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * Rebuilds every row and overwrites isActive on the passed item objects themselves. The
     * placeholder starts visible only when no item is disabled. No LiveData is set here, so the
     * screen must redraw the list itself.
     */
    fun setItems(minCount: Int, maxCount: Int, activeItems: List<ScreenItem.Item>, disabledItems: List<ScreenItem.Item>) {
        this.minCount = minCount
        this.maxCount = maxCount
        items.clear()
        items.add(ScreenItem.Instructions(getExplanation()))
        items.add(ScreenItem.Title(getEnabledTitle()))
        activeItems.forEach { it.isActive = true }
        items.addAll(activeItems)
        items.add(ScreenItem.Title(getDisabledTitle()))
        items.add(ScreenItem.Placeholder(getAllEnabledExplanation(), disabledItems.isEmpty()))
        disabledItems.forEach { it.isActive = false }
        items.addAll(disabledItems)
    }

    /**
     * The enabled title stays at index 1, ahead of the other title, so the last Title row is
     * always the disabled title.
     */
    private fun disabledTitleIndex() = items.indexOfLast { it is ScreenItem.Title }

    /**
     * Counts the isActive flags, which only setItems and onMoveFinished change; moving a row
     * during a drag does not change them.
     */
    private fun activeCount() = items.count { it is ScreenItem.Item && it.isActive }

    /**
     * Moves the item one row up or down, the way a drag goes; refused for the rows that are not
     * items, above the enabled title, and for a move that would turn off an item that must stay,
     * or leave fewer than minCount or more than maxCount items enabled.
     */
    fun moveItem(from: Int, to: Int): Boolean {
        val item = items.getOrNull(from) as? ScreenItem.Item ?: return false
        // Rows 0 and 1 are the explanation and the enabled title, so no item can go above them; a
        // move to 1 fails.
        if (to < 2 || to >= items.size) {
            return false
        }
        val disabledTitle = disabledTitleIndex()
        // Take the rows explanation, title, A, B, disabled title at 4, placeholder, C. Moving B
        // from 3 to 4 leaves the enabled part, and moving C from 6 to 4 enters it.
        val leavesEnabled = from < disabledTitle && to >= disabledTitle
        val entersEnabled = from > disabledTitle && to <= disabledTitle
        if (leavesEnabled && (!item.canDeactivate || activeCount() <= minCount)) {
            return false
        }
        if (entersEnabled && activeCount() >= maxCount) {
            return false
        }
        // Removing before inserting shifts the rows in between: after moving B from 3 to 4, the
        // disabled title sits at 3 and B at 4, below it.
        items.removeAt(from)
        items.add(to, item)
        itemMoved.value = from to to
        return true
    }

    /**
     * Once the drag ends, each item is enabled when it stands above the disabled title, the
     * placeholder shows while no item is disabled, and the enabled items are reported in order.
     */
    fun onMoveFinished() {
        val disabledTitle = disabledTitleIndex()
        items.forEachIndexed { index, item ->
            if (item is ScreenItem.Item) {
                item.isActive = index < disabledTitle
            }
        }
        val activeItems = items.filterIsInstance<ScreenItem.Item>().filter { it.isActive }
        items.filterIsInstance<ScreenItem.Placeholder>().forEach {
            // Visible exactly when every item is enabled, the same test setItems makes with an
            // empty disabled list.
            it.isPlaceHolderVisible = activeItems.size == items.count { item -> item is ScreenItem.Item }
        }
        itemRangeChanged.value = 0 to items.size - 1
        onActiveItemsChanged(activeItems)
    }
}
