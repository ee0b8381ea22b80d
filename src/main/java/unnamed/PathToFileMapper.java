/*
 * Kotlin function object that turns a path string into a Single, which builds a File from that
 * path when subscribed; INSTANCE is the shared stateless instance used in flatMap.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.File;

public final class PathToFileMapper extends Lambda<SingleSource<? extends File>> implements Function1<String, SingleSource<? extends File>> {
    public static final PathToFileMapper INSTANCE = new PathToFileMapper();

    public PathToFileMapper() {
        super(1);
    }

    public static final File toFile(String it) {
        Intrinsics.checkNotNullParameter(it, "$it");
        return new File(it);
    }

    @Override
    public final SingleSource<? extends File> invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Building the File inside fromCallable defers it until subscription, so it runs on
        // whatever thread subscribes.
        return Single.fromCallable(() -> PathToFileMapper.toFile(it));
    }
}
