package unnamed;

public final class ModelMapper implements ClientSupplier<ResultModel> {

    public static ResultModel map(
            SourceModel source
    ) {
        // Passes the result of source.create() through checkNotNull before returning it.
        return AppLogger.checkNotNull(source.create());
    }
}
