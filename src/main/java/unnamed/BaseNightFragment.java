package unnamed;

/**
 * Base of the night (sleep) details screens.
 */
public abstract class BaseNightFragment extends BaseFragment {
}
