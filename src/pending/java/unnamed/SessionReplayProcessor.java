/*
 * A Transformer that takes a list of SessionReplayData and returns the list of each item's
 * getResult(), in input order. Every item first goes through the compressor, and only then does
 * any item go through the screenshot zipper. The return values of both transformers are discarded,
 * so the results depend on the changes those calls make to the items themselves. Exceptions from
 * either transformer, or a JSON error, propagate and stop the batch partway through.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.instabug.library.sessionreplay.monitoring.i;
import com.instabug.library.sessionreplay.monitoring.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public final class SessionReplayProcessor implements Transformer {
    public final Transformer compressor;
    public final Transformer screenshotZipper;

    public SessionReplayProcessor(Transformer compressor, Transformer screenshotZipper) {
        Intrinsics.checkNotNullParameter(compressor, "compressor");
        Intrinsics.checkNotNullParameter(screenshotZipper, "screenshotZipper");
        this.compressor = compressor;
        this.screenshotZipper = screenshotZipper;
    }

    /**
     * Each set bit in mask swaps the given argument for a default: bit 1 uses
     * CompressorFactory.create(), bit 2 uses a new ScreenshotZipper. For example, mask 3 uses both
     * defaults, and mask 2 keeps the passed compressor.
     */
    public /* synthetic */ SessionReplayProcessor(Transformer compressor, Transformer screenshotZipper, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CompressorFactory.create() : compressor, (mask & 2) != 0 ? new ScreenshotZipper() : screenshotZipper);
    }

    public List process(List list) throws com.instabug.library.sessionreplay.monitoring.c,
            com.instabug.library.sessionreplay.monitoring.h, i, j, JSONException {
        Intrinsics.checkNotNullParameter(list, "input");
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            this.compressor.invoke((SessionReplayData) iterator.next());
        }
        // The second loop starts only after every item is compressed, so zipping always sees
        // compressed items.
        iterator = list.iterator();
        while (iterator.hasNext()) {
            this.screenshotZipper.invoke((SessionReplayData) iterator.next());
        }
        // collectionSizeOrDefault sizes the result to the input list's size, falling back to 10
        // only for a non-Collection.
        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            results.add(((SessionReplayData) it.next()).getResult());
        }
        return results;
    }

    @Override
    public Object invoke(Object object) throws com.instabug.library.sessionreplay.monitoring.c,
            com.instabug.library.sessionreplay.monitoring.h, i, j, JSONException {
        // The argument must be a List of SessionReplayData; anything else fails with a
        // ClassCastException.
        return this.process((List) object);
    }
}
