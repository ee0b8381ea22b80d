/*
 * Shared singleton whose provide returns Counter.getCount() narrowed to int and boxed as Object.
 */
package unnamed;

import java.util.List;

public final class IntProvider implements Provider {
    public static final Provider instance = new IntProvider();

    @Override
    public final Object provide() {
        List list = CollectionsHolder.values;
        return (int) Counter.getCount();
    }
}
