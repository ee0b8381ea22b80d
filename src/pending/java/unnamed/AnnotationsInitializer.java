/*
 * Builder callback that copies an ObjectSerializer's annotations into the descriptor being built.
 * DescriptorInitializer hands it to buildSerialDescriptor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AnnotationsInitializer extends Lambda implements Function1 {
    public final ObjectSerializer objectSerializer;

    public final void addAnnotations(DescriptorBuilder $this$buildSerialDescriptor) {
        Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
        // Reads the serializer's list when the descriptor is built, so a list assigned after that
        // point is not passed to the builder.
        $this$buildSerialDescriptor.setAnnotations(ObjectSerializer.getAnnotations(this.objectSerializer));
    }

    @Override
    public Object invoke(Object builder) {
        // The cast throws ClassCastException for any argument that is not a DescriptorBuilder.
        this.addAnnotations((DescriptorBuilder)builder);
        return Unit.INSTANCE;
    }

    public AnnotationsInitializer(ObjectSerializer objectSerializer) {
        super(1);
        this.objectSerializer = objectSerializer;
    }
}
