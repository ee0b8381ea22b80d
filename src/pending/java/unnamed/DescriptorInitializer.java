/*
 * Lazily builds the serial descriptor for an ObjectSerializer as an object kind with no type
 * parameters. Its annotations are filled in by an AnnotationsInitializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DescriptorInitializer extends Lambda implements Function0 {
    public final String serialName;
    public final ObjectSerializer objectSerializer;

    @Override
    public final SerialDescriptor invoke() {
        // Runs only when ObjectSerializer's lazy descriptor is first read, not at construction.
        return SerialDescriptors.buildSerialDescriptor(this.serialName, StructureKind.ObjectKind.INSTANCE, new SerialDescriptor[0], new AnnotationsInitializer(this.objectSerializer));
    }

    public DescriptorInitializer(String serialName, ObjectSerializer objectSerializer) {
        super(0);
        this.serialName = serialName;
        this.objectSerializer = objectSerializer;
    }
}
