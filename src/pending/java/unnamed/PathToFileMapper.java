package unnamed;

import java.io.File;

public final class PathToFileMapper extends sc4<az7<? extends File>> implements py2<String, az7<? extends File>> {
    public static final PathToFileMapper INSTANCE = new PathToFileMapper();

    public PathToFileMapper() {
        super(1);
    }

    /**
     * Static helper used inside the deferred callable so the File is built only on subscription.
     */
    public static final File toFile(String it) {
        u44.g(it, "$it");
        return new File(it);
    }

    @Override
    public final az7<? extends File> invoke(String it) {
        u44.g(it, "it");
        // The File is created lazily, when the returned stream is subscribed.
        return xw7.fromCallable(() -> PathToFileMapper.toFile(it));
    }
}
