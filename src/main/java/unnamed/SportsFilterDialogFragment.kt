/*
 * Shows a bottom sheet of sports with checkboxes for filtering the activity list. The selection
 * lives in the filter criteria returned by getFilterCriteria. onCreate marks each sport as
 * selected when its id is already there, clicks add or remove ids, and the reset action clears
 * them. After each change the activity-scoped view model receives the sport filter state, so the
 * screen sharing that view model sees it. The view binding is created in onInflate and must exist
 * before onViewCreated reads it.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.SportItem

class SportsFilterDialogFragment : BaseBottomSheetFragment(
    R.string.sports_list_filter_criteria_sports,
    R.layout.fragment_sports_filter_dialog_content
) {

    companion object {

        /**
         * Criteria may be null; the sports list is copied into an ArrayList because the bundle
         * stores parcelable lists only as that type.
         */
        fun newInstance(sportsList: List<SportItem>, criteria: FilterCriteria?): SportsFilterDialogFragment {
            val args = Bundle()
            args.putParcelableArrayList(PARAM_SPORTS, ArrayList(sportsList))
            args.putParcelable(PARAM_SPORTS_DIALOG_FILTER_CRITERIA, criteria)

            val fragment = SportsFilterDialogFragment()
            fragment.arguments = args
            return fragment
        }

        private const val PARAM_SPORTS = "SportsFilterBottomSheetDialogSportsList"
        private const val PARAM_SPORTS_DIALOG_FILTER_CRITERIA =
            "FilterBottomSheetDialogDatesFilterCriterion"
    }

    /**
     * Activity-scoped, so the same instance is shared with the screen that opened this sheet.
     */
    private val viewModel: HomeSportsListActivitiesViewModel by activityViewModels()

    private var _binding: SportsFilterDialogContentBinding? = null
    /**
     * Throws if read before onInflate has bound a view, or when the inflated view was null.
     */
    private val binding: SportsFilterDialogContentBinding
        get() = _binding!!

    private lateinit var sportsFilterAdapter: SportsFilterAdapter
    private lateinit var sportsList: ArrayList<SportItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sportsList = arguments?.getParcelableArrayList(PARAM_SPORTS) ?: arrayListOf()
        // Turns a null id list into an empty one so the safe add and remove calls in
        // onSportClicked actually change it. Example: criteria ids [3] with sports of ids 1 and 3
        // marks only the second as selected.
        getFilterCriteria().sportIds = getFilterCriteria().sportIds ?: arrayListOf()
        sportsList.forEach { it.isSelected = getFilterCriteria().sportIds?.contains(it.id) == true }
    }

    override fun onInflate(inflater: ViewStub?, inflated: View?) {
        _binding = inflated?.let { SportsFilterDialogContentBinding.bind(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sportsFilterAdapter = SportsFilterAdapter(sportsList, View.OnClickListener { onSportClicked(it) })
        binding.rvSportsFilter.run {
            setHasFixedSize(true)
            adapter = sportsFilterAdapter
            addItemDecoration(
                SportsDividerDecoration(
                    drawable = ContextCompat.getDrawable(context, R.drawable.divider),
                    context = context
                )
            )
        }
    }

    override fun onActionClicked(view: View) {
        sportsList.forEach { it.isSelected = false }
        // Refreshes all rows, since every item's selection has just changed.
        sportsFilterAdapter.notifyDataSetChanged()
        // The view model is told about the reset only when some sport was selected before.
        if (getFilterCriteria().hasSports()) {
            getFilterCriteria().sportIds?.clear()
            viewModel.updateFilter(ActivityFilter.SPORT, false)
        }
    }

    private fun onSportClicked(checkbox: View) {
        val cbSportSelect = checkbox.findViewById<View>(R.id.cb_filter_sport_select) as CheckBox
        // The checkbox tag holds the value stored in the criteria's sport id list; a non-Int tag
        // makes this cast throw.
        val itemIndex = cbSportSelect.tag as Int

        val sportIdsList = getFilterCriteria().sportIds

        // Example: ids [2, 5] with tag 5 removes 5, leaving [2], and unchecks the box; tag 7 would
        // add 7 and check the box.
        if (sportIdsList?.contains(itemIndex) == true) {
            getFilterCriteria().sportIds?.remove(itemIndex)
            cbSportSelect.isChecked = false
        } else {
            getFilterCriteria().sportIds?.add(itemIndex)
            cbSportSelect.isChecked = true
        }

        val list = getFilterCriteria().sportIds
        // Enabled stays true while at least one id remains, and the full criteria are passed along
        // so the view model gets the current id list.
        viewModel.updateFilter(
            activityFilter = ActivityFilter.SPORT,
            enabled = !list.isNullOrEmpty(),
            filterCriteria = getFilterCriteria()
        )
    }

    private class SportsDividerDecoration(private val drawable: Drawable?, context: Context) :
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            // No divider is drawn below the last child
            val childCount = parent.childCount - 2

            for (i in 0..childCount) {
                with(parent.getChildAt(i)) {
                    val layoutParams = layoutParams as RecyclerView.LayoutParams
                    // Inside with, this bottom is the child's bottom edge; the bottom declared on
                    // the next line shadows it and marks the divider's lower edge.
                    val top = bottom + layoutParams.bottomMargin
                    // A null drawable gives zero height and no drawing, since each drawable call
                    // is skipped.
                    val bottom = top + (drawable?.intrinsicHeight ?: 0)
                    drawable?.setBounds(left, top, right, bottom)
                    drawable?.draw(canvas)
                }
            }
        }
    }

}
