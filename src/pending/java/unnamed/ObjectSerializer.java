/*
 * Serializes a singleton object as an empty structure. Encoding writes only begin and end markers.
 * Decoding checks that no element appears and then returns the stored instance. The descriptor is
 * built lazily through DescriptorInitializer and AnnotationsInitializer, which read back this
 * serializer's annotations.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Unit;
import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationException;

public final class ObjectSerializer<T extends Object> implements ValueSerializer<T> {
    public List<? extends Annotation> annotations;
    /**
     * PUBLICATION mode may run the initializer more than once under contention, but all callers
     * see the first value stored.
     */
    public final Lazy descriptor$delegate;
    public final T objectInstance;

    @Override
    public SerialDescriptor getDescriptor() {
        Lazy delegate = this.descriptor$delegate;
        return (SerialDescriptor)delegate.getValue();
    }

    @Override
    public T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = this.getDescriptor();
        ValueDecoder composite = decoder.beginStructure(descriptor);
        // A sequential decoder has no element indices to read, so the index check is skipped.
        boolean isSequentially = composite.decodeSequentially();
        if (!isSequentially) {
            while(true) {
                int i = composite.decodeElementIndex(this.getDescriptor());
                // -1 marks the end of the structure; any other index means the input has a field
                // that a singleton cannot accept.
                if (i == -1) {
                    break;
                }

                throw new SerializationException("Unexpected index " + i);
            }
        }

        Unit unit = Unit.INSTANCE;
        composite.endStructure(descriptor);
        // Returns the same instance each time, whatever the input held.
        return this.objectInstance;
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes no fields; value is checked for null but otherwise unused.
        encoder.beginStructure(this.getDescriptor()).endStructure(this.getDescriptor());
    }

    /**
     * Static accessor that AnnotationsInitializer uses to read the annotations field.
     */
    public static final List getAnnotations(ObjectSerializer serializer) {
        return serializer.annotations;
    }

    public ObjectSerializer(String serialName, T objectInstance) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        Intrinsics.checkNotNullParameter(objectInstance, "objectInstance");
        this.objectInstance = objectInstance;
        // Initialized from CollectionUtils.emptyList(); reassigning the field affects only a
        // descriptor not yet built.
        this.annotations = CollectionUtils.emptyList();
        this.descriptor$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorInitializer(serialName, this));
    }
}
