/*
 * Fetches a device's watchface list from the injected service and reshapes the single-value
 * reactive result into a plain list of watchface entries. The mapping runs inside the Single's map
 * step, only once it is subscribed and the fetch succeeds.
 */
package unnamed;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.dependencies.network.ws.api.std.pojo.watchface.WatchfaceInformation;

import java.util.List;

public final class WatchfaceRepository {

    public final WatchfaceService service;

    public WatchfaceRepository(WatchfaceService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    /**
     * Static bridge used by the lambda in getWatchfaces; it applies the mapper and casts the
     * result to List.
     */
    public static final List mapWatchfaceList(Function1 mapper, Object item) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (List) mapper.invoke(item);
    }

    public final Single<List<WatchfaceInformation>> getWatchfaces(String userDeviceId) {
        Intrinsics.checkNotNullParameter(userDeviceId, "userDeviceId");
        Single watchfaceList = this.service.fetchWatchfaceList(userDeviceId);
        Function1 mapper = WatchfaceListMapper.INSTANCE;
        // Errors from the fetch pass through map unchanged, and only a successful response reaches
        // the mapper.
        Single<List<WatchfaceInformation>> map = watchfaceList.map(item -> mapWatchfaceList(mapper, item));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

}
