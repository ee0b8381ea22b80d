/*
 * Immutable render settings: header modifiers, components, flags, buffer size and delimiter. The
 * secondary constructor fills any argument marked in a bitmask with a default before delegating to
 * the primary one, which rejects nulls.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class RenderOptions {
    public final List<RenderComponent> components;
    public final String delimiter;
    public final RenderFlags flags;
    public final List<VectorFilter> headerModifiers;
    public final long bufferSize;

    public RenderOptions(List<? extends VectorFilter> list, List<? extends RenderComponent> list2, RenderFlags renderFlags, long j, String str) {
        Intrinsics.checkNotNullParameter(list, "headerModifiers");
        Intrinsics.checkNotNullParameter(list2, "components");
        Intrinsics.checkNotNullParameter(renderFlags, "flags");
        Intrinsics.checkNotNullParameter(str, "delimiter");
        // The unchecked casts only drop the wildcard; the caller's lists are stored by reference,
        // so changes to them show here.
        this.headerModifiers = (List<VectorFilter>) list;
        this.components = (List<RenderComponent>) list2;
        this.flags = renderFlags;
        this.bufferSize = j;
        this.delimiter = str;
    }

    public final List<RenderComponent> getComponents() {
        return this.components;
    }

    public final String getDelimiter() {
        return this.delimiter;
    }

    public final RenderFlags getFlags() {
        return this.flags;
    }

    public final List<VectorFilter> getHeaderModifiers() {
        return this.headerModifiers;
    }

    public final long getBufferSize() {
        return this.bufferSize;
    }

    public RenderOptions(List list, List list2, RenderFlags renderFlags, long j, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit selects a default: 1 an empty header list, 2
        // RenderComponent.DEFAULT_COMPONENTS, 4 RenderFlags.DEFAULT, 8 a buffer of 1048576 (2^20),
        // and 16 a single-space delimiter. For example, mask 24 (8|16) keeps the given lists and
        // flags but uses 1048576 and " ".
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? RenderComponent.DEFAULT_COMPONENTS : list2, (i & 4) != 0 ? RenderFlags.DEFAULT : renderFlags, (i & 8) != 0 ? 1048576L : j, (i & 16) != 0 ? " " : str);
    }
}
