/*
 * A stateless one-argument function that turns a fetched watchface list response into its list of
 * watchface entries. Callers such as a reactive map step can reuse the shared INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.dependencies.network.ws.api.std.pojo.watchface.WatchfaceInformation;
import com.torrodex.decathlonconnect.dependencies.network.ws.api.std.pojo.watchface.WatchfaceList;

import java.util.List;

public final class WatchfaceListMapper extends Lambda<List<? extends WatchfaceInformation>> implements Function1<WatchfaceList, List<? extends WatchfaceInformation>> {

    public static final WatchfaceListMapper INSTANCE = new WatchfaceListMapper();

    public WatchfaceListMapper() {
        // The arity of 1 matches the single parameter of invoke.
        super(1);
    }

    @Override
    public final List<WatchfaceInformation> invoke(WatchfaceList it) {
        // Rejects a null response before reading the entries from it.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getWatchfaces();
    }

}
