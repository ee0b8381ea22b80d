/*
 * Pairs the version from one fixed firmware JSON with whatever local file path it receives and
 * returns them as a FirmwareInfo. FirmwareDownloader applies it to the path of the finished
 * download.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.network.linkdata.FirmwareJSON;

public final class FirmwareVersionMapper extends Lambda<FirmwareInfo> implements Function1<String, FirmwareInfo> {
    public final FirmwareJSON json;

    public FirmwareVersionMapper(FirmwareJSON json) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.json = json;
    }

    @Override
    public final FirmwareInfo invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new FirmwareInfo(json.getVersion(), it);
    }
}
