/*
 * Gives every fragment a typed view of its host and a set of navigation hooks that delegate to one
 * another. validate calls nextScreenObservable, which calls getNextEvents; cancel goes through
 * previousScreenObservable to getPreviousEvents; both end in an empty stream by default. A
 * subclass may override any level of these chains, and overriding a lower one changes every caller
 * above it. Likewise getResultExtras falls back to getNextScreenArguments and then to the
 * fragment's own arguments, and getScreenOptions falls back to canGoBack.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Base of the app's fragments: access to the hosting activity and the back press switch. A
 * fragment shown as a step of a setup flow also answers the flow's host: where "next" and "back"
 * lead (a screen E and the step inside it), and what it hands on to the next steps.
 */
public abstract class BaseFragment<E> extends Fragment {

    /**
     * Starts true. The fragment only stores the switch; acting on it is left to whoever reads
     * isBackPressEnabled.
     */
    public boolean backPressEnabled = true;

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * The hosting activity as the app's base activity, or null when it is none.
     */
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        // Also null before the fragment is attached, since getActivity returns null then.
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public BaseActivity getComponentHolder() {
        // Same object as getBaseActivity, so it is null whenever that is.
        return getBaseActivity();
    }

    public boolean isBackPressEnabled() {
        return backPressEnabled;
    }

    public void setBackPressEnabled(boolean enabled) {
        this.backPressEnabled = enabled;
    }
    /**
     * Step shown inside a multi-step screen (a tutorial's page).
     */
    public int tutorialPosition;

    public void setTutorialPosition(int position) {
        this.tutorialPosition = position;
    }

    /**
     * Whether the step offers going back; the host shows its back button then.
     */
    public boolean canGoBack() {
        return false;
    }

    /**
     * What the host sets up for the step when it shows it: whether it can go back.
     */
    public boolean getScreenOptions() {
        // False unless a subclass overrides canGoBack or this method.
        return canGoBack();
    }

    /**
     * The screen "next" leads to, with the step inside it, once this step's choice is applied.
     */
    public Observable<Pair<E, Integer>> nextScreenObservable() {
        return getNextEvents();
    }

    /**
     * The screen "back" leads to, with the step inside it.
     */
    public Observable<Pair<E, Integer>> previousScreenObservable() {
        return getPreviousEvents();
    }

    /**
     * Same as nextScreenObservable, for the steps that name it so; none by default.
     */
    public Observable<Pair<E, Integer>> getNextEvents() {
        // Observable.empty completes at once without an item, so a host waiting for a target
        // screen gets none.
        return Observable.empty();
    }

    /**
     * Same as previousScreenObservable, for the steps that name it so; none by default.
     */
    public Observable<Pair<E, Integer>> getPreviousEvents() {
        return Observable.empty();
    }

    /**
     * The host's "next" button.
     */
    public Observable<Pair<E, Integer>> validate() {
        return nextScreenObservable();
    }

    /**
     * The host's "back" button.
     */
    public Observable<Pair<E, Integer>> cancel() {
        return previousScreenObservable();
    }

    /**
     * Arguments the next steps get from this one: by default what it got itself (with the objects
     * it changed).
     */
    public Bundle getNextScreenArguments() {
        return getArguments();
    }

    /**
     * Extras the host keeps from this step and hands to the next ones and to its result.
     */
    public Bundle getResultExtras() {
        return getNextScreenArguments();
    }
}
