/*
 * Renders a fixed compositeList of ScreenItem rows with one holder type, whose bind shows exactly
 * one of four sections per row. Item rows look at their neighbours in the list to choose a divider
 * and a rounded background, so a run of consecutive items reads as one grouped block. Their
 * reorder handle hands the holder to the ItemTouchHelper to start a drag. The adapter never
 * changes the list; positions index straight into it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.torrodex.decathlonconnect.R

/**
* Adapter for a list of instructions, titles, placeholders and reorderable items
*/
class ActivationListAdapter(
    private val compositeList: List<ScreenItem>,
    private val itemTouchHelper: ItemTouchHelper,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One view type for every row; each row inflates the same layout and toggles its sections.
     */
    override fun getItemCount(): Int = compositeList.size

    /**
     * It is inner so bind can read the adapter's compositeList and itemCount for the neighbour
     * checks; one holder is rebound to rows of any kind.
     */
    inner class ItemViewHolder(
        private val binding: ActivationListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * position is the index at bind time, so the divider and corners are recomputed only when
         * the row is bound again.
         */
        fun bind(
            data: ScreenItem,
            position: Int,
            itemTouchHelper: ItemTouchHelper,
        ) = with(binding) {
            // Every branch sets all four sections, because recycled holders keep the visibility
            // from their previous bind.
            when (data) {
                is ScreenItem.Instructions -> {
                    instructionsBinding.root.isVisible = true
                    titleBinding.root.isVisible = false
                    placeholderBinding.root.isVisible = false
                    itemBinding.root.isVisible = false

                    // stringId is a string resource, resolved with the row's context on every
                    // bind.
                    instructionsBinding.root.text = root.context.getString(data.stringId)
                }

                is ScreenItem.Title -> {
                    instructionsBinding.root.isVisible = false
                    titleBinding.root.isVisible = true
                    placeholderBinding.root.isVisible = false
                    itemBinding.root.isVisible = false

                    titleBinding.root.text = root.context.getString(data.stringId)
                }

                is ScreenItem.Placeholder -> {
                    instructionsBinding.root.isVisible = false
                    titleBinding.root.isVisible = false
                    // isInvisible keeps the placeholder's space when hidden, so the layout height
                    // does not jump.
                    placeholderBinding.root.isInvisible = !data.isPlaceHolderVisible
                    itemBinding.root.isVisible = false
                    // The text is set even while the placeholder is invisible, so the space it
                    // reserves matches the text's height.
                    placeholderBinding.root.text = root.context.getString(data.stringId)
                }

                is ScreenItem.Item -> {
                    instructionsBinding.root.isVisible = false
                    titleBinding.root.isVisible = false
                    placeholderBinding.root.isVisible = false
                    itemBinding.root.isVisible = true

                    // The divider shows only when the previous row is also an Item, so the first
                    // item of a run has none.
                    itemBinding.apply {
                        // The check mark shows only when the item is active and can also be
                        // deactivated.
                        imgCheck.isVisible = data.isActive && data.canDeactivate
                        // The label comes from displayableStringId, not stringId, and is reset on
                        // every bind.
                        text.text = root.context.getString(data.displayableStringId)

                        // A press on imgReorder calls itemTouchHelper.B with this holder; every
                        // touch event is consumed. The listener is replaced on each bind.
                        imgReorder.setOnTouchListener { v, event ->
                            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                                // Inside with and apply, this is the binding, so the labelled
                                // this@ItemViewHolder is needed to give startDrag the holder.
                                itemTouchHelper.startDrag(this@ItemViewHolder)
                            }
                            true
                        }

                        // divider
                        divider.isVisible =
                            position > 0 && compositeList[position - 1] is ScreenItem.Item

                        // background
                        val topBorder =
                            position == 0 || compositeList[position - 1] !is ScreenItem.Item
                        // The position == 0 and last-index checks come first, so neighbours are
                        // never read out of range. For example, with Title, Item, Item, Item,
                        // Title, position 1 gets the top shape, position 2 the middle one and
                        // position 3 the bottom one. A lone Item gets both.
                        val bottomBorder =
                            position == itemCount - 1 || compositeList[position + 1] !is ScreenItem.Item

                        // Both flags are tested first; otherwise a lone item would match topBorder
                        // alone and lose its bottom corners. With exactly two consecutive items,
                        // the first gets the top shape and the second the bottom one.
                        val cornerType = if (topBorder && bottomBorder) {
                            R.drawable.selector_background_lightgrey_pressed_or_white_both
                        } else if (topBorder) {
                            R.drawable.selector_background_lightgrey_pressed_or_white_top
                        } else if (bottomBorder) {
                            R.drawable.selector_background_lightgrey_pressed_or_white_bottom
                        } else {
                            R.drawable.selector_background_lightgrey_pressed_or_white
                        }

                        // Set on every bind so a recycled row never keeps the shape of its
                        // previous position.
                        background.background = ContextCompat.getDrawable(root.context, cornerType)
                    }
                }

                // ScreenItem has no other kinds of rows.
                else -> Unit
            }
        }
    }

    /**
     * viewType is ignored since every row uses the same layout; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ActivationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                ItemViewHolder(it)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemViewHolder is bound; any other holder type is left untouched.
        when (holder) {
            is ItemViewHolder -> holder.bind(compositeList[position], position, itemTouchHelper)
        }
    }
}
