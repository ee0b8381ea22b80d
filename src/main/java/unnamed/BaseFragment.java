package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: access to the hosting activity and the back press switch.
 */
public abstract class BaseFragment<E> extends Fragment {

    public boolean backPressEnabled = true;

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * The hosting activity as the app's base activity, or null when it is none.
     */
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public BaseActivity getComponentHolder() {
        return getBaseActivity();
    }

    public boolean isBackPressEnabled() {
        return backPressEnabled;
    }

    public void setBackPressEnabled(boolean enabled) {
        this.backPressEnabled = enabled;
    }
}
