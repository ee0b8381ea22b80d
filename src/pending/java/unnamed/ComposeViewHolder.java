/*
 * Stores a content block set through setContent and otherwise does nothing: dispose is empty,
 * isAttached always returns false, and getComposition returns the composition field as it stands.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeViewHolder implements DisposableResource, ContentHost {
    public CompositionHandle composition;

    public TwoArgFunction<? super ContentComposer, ? super Integer, NoResult> content;

    public ComposeViewHolder() {
    }

    @Override
    public void setContent(TwoArgFunction<? super ContentComposer, ? super Integer, NoResult> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Replaces any earlier block; the block is only stored and never run here.
        content = block;
    }

    @Override
    public void dispose() {
    }

    public final CompositionHandle getComposition() {
        return composition;
    }

    public final boolean isAttached() {
        return false;
    }
}
