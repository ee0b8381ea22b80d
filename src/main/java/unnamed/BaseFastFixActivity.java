package unnamed;

/**
 * Base of the fast fix (EPO) update screens.
 */
public abstract class BaseFastFixActivity extends BaseActivity {
}
