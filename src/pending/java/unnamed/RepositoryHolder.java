/*
 * Keeps one non-null repository reference behind the Holder interface, fixed once it is
 * constructed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder implements Holder {
    /**
     * Callers read this field directly, and it is never reassigned.
     */
    public final Repository repository;

    public RepositoryHolder(Repository repository) {
        // Rejects a null repository at construction.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
