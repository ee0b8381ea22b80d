/*
 * Closeable sink that writes TimedSpan lists in batches, with start and flush hooks.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;

public interface BatchWriter extends Closeable {
    void writeBatch(List<TimedSpan> list);

    /**
     * Redeclared without a throws clause, so callers need not handle IOException.
     */
    @Override
    void close();

    void start();

    void flush();
}
