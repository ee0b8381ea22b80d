package unnamed;

/**
 * Base of the screens that show their own toolbar in their layout (a back arrow and a title).
 */
public abstract class BaseToolbarActivity extends BaseActivity {
}
