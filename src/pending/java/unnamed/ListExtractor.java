/*
 * Adapts a generic one-argument call so that it returns a NonEmptyFile's entry list.
 */
package unnamed;

import java.util.List;

public final class ListExtractor implements Extractor {
    public List extract(NonEmptyFile input) {
        NullChecks.checkParameter(input, "input");
        return input.getEntries();
    }

    @Override
    public Object invoke(Object o) {
        return extract((NonEmptyFile) o);
    }
}
