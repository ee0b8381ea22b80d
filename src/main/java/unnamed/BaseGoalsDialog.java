/*
 * Inflates a fixed goals frame in onCreateView and fills its stub with the subclass layout. This
 * runs the subclass' onInflate during stub.inflate, before the view is returned. The sheet keeps
 * the current goal value, starting at the constructor's default, and an optional listener. The
 * base class only stores both, so telling the listener is up to the subclass, and the listener
 * stays null until setListener is called.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;

/**
 * Base of the goal picker bottom sheets: the subclass' picker layout is inflated in a stub (the
 * subclass binds it in onInflate), the sheet holds the goal value it shows, and the listener is
 * told each new goal.
 */
public abstract class BaseGoalsDialog extends BottomSheetDialogFragment implements ViewStub.OnInflateListener {

    /**
     * Told the goal the user picked.
     */
    public interface OnGoalChangedListener {
        void onGoalChanged(GOAL_TYPE goalType, long value);
    }

    public final int layoutResId;
    public long goalValue;
    public OnGoalChangedListener listener;

    public BaseGoalsDialog(int layoutResId, long defaultValue) {
        this.layoutResId = layoutResId;
        this.goalValue = defaultValue;
    }

    public long getGoalValue() {
        return goalValue;
    }

    public void setGoalValue(long goalValue) {
        this.goalValue = goalValue;
    }

    public OnGoalChangedListener getListener() {
        return listener;
    }

    public void setListener(OnGoalChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_goals, container, false);
        ViewStub stub = root.findViewById(R.id.goals_content_stub);
        // The listener is set before inflate so onInflate sees the stub's new view; the returned
        // root holds that content in place of the stub.
        stub.setOnInflateListener(this);
        stub.setLayoutResource(layoutResId);
        stub.inflate();
        return root;
    }
}
