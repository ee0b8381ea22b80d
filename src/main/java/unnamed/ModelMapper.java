/*
 * Builds a ResultModel by calling the source's create method and throws NullPointerException when
 * that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModelMapper implements ClientSupplier<ResultModel> {

    public static ResultModel map(
            SourceModel source
    ) {
        return Preconditions.checkNotNull(source.create());
    }
}
