/*
 * Builds a bottom sheet in layers. onCreateView inflates the shared frame and sets the title. It
 * then inflates the subclass layout into the stub, which runs the subclass' onInflate before the
 * action button is wired. The filter criteria are read lazily from the arguments and then kept on
 * the fragment, so later edits go to that one object. The frame binding lives only between
 * onCreateView and onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the bottom sheets of the filters and settings: a title, the subclass' content layout
 * inflated in a stub (the subclass binds it in onInflate) and an action button whose click goes to
 * onActionClicked. The filter criteria the sheet edits are handed in its arguments.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements ViewStub.OnInflateListener {

    /**
     * Argument key under which callers put the criteria as a Parcelable; getFilterCriteria reads
     * it back.
     */
    public static final String PARAM_FILTER_CRITERIA = "FilterBottomSheetDialogDatesFilterCriterion";

    public final int titleResId;
    public final int layoutResId;
    public BottomSheetBaseBinding baseBinding;
    public FilterCriteria filterCriteria;

    public BaseBottomSheetFragment(int titleResId, int layoutResId) {
        this.titleResId = titleResId;
        this.layoutResId = layoutResId;
    }

    public abstract void onActionClicked(View view);

    public final BottomSheetBaseBinding getBaseBinding() {
        return baseBinding;
    }

    /**
     * The criteria handed in the arguments, read once so that the sheet's changes stay on the same
     * object; empty criteria when none were handed.
     */
    public final FilterCriteria getFilterCriteria() {
        if (filterCriteria == null) {
            Bundle arguments = getArguments();
            filterCriteria = arguments != null ? arguments.getParcelable(PARAM_FILTER_CRITERIA) : null;
            if (filterCriteria == null) {
                filterCriteria = new FilterCriteria();
            }
        }
        return filterCriteria;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseBinding = BottomSheetBaseBinding.inflate(inflater, container, false);
        baseBinding.title.setText(titleResId);
        // The listener is set before inflate, so the subclass' onInflate runs inside inflate while
        // baseBinding is already assigned.
        baseBinding.contentStub.setOnInflateListener(this);
        baseBinding.contentStub.setLayoutResource(layoutResId);
        baseBinding.contentStub.inflate();
        baseBinding.btnAction.setOnClickListener(this::onActionClicked);
        return baseBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the sheet holds no views once its view is gone; getBaseBinding returns null
        // from then until the next onCreateView.
        baseBinding = null;
    }
}
