/*
 * Describes a serializable type that has a name and a kind but no child elements. Its element
 * count is zero, and every per-element query throws an IllegalStateException. Equality and hash
 * code use only the serial name and the kind, so two descriptors built from equal arguments behave
 * as the same key in hash-based collections.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.KotlinNothingValueException;

public final class PrimitiveSerialDescriptor implements SerialDescriptor
{
    public final SentinelState kind;
    public final String serialName;
    
    public PrimitiveSerialDescriptor(final String serialName, final SentinelState kind) {
        Intrinsics.g(serialName, "serialName");
        Intrinsics.g(kind, "kind");
        this.serialName = serialName;
        this.kind = kind;
    }
    
    /**
     * Declared to return Void but always throws. The KotlinNothingValueException that each caller
     * throws after it is never reached; it only gives each method a final statement.
     */
    private final Void throwUnsupported() {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
    
    @Override
    public List<Annotation> getAnnotations() {
        return DefaultImpls.getAnnotations(this);
    }
    
    @Override
    public List<Annotation> getElementAnnotations(final int n) {
        this.throwUnsupported();
        throw new KotlinNothingValueException();
    }
    
    @Override
    public SerialDescriptor getElementDescriptor(final int n) {
        this.throwUnsupported();
        throw new KotlinNothingValueException();
    }
    
    @Override
    public int getElementIndex(final String s) {
        // The name is null-checked before the unsupported-element throw, so a null name fails on
        // that check instead.
        Intrinsics.g(s, "name");
        this.throwUnsupported();
        throw new KotlinNothingValueException();
    }
    
    @Override
    public String getElementName(final int n) {
        this.throwUnsupported();
        throw new KotlinNothingValueException();
    }
    
    @Override
    public int getElementsCount() {
        // Zero is consistent with every index-based method throwing, since no index is valid.
        return 0;
    }
    
    @Override
    public SentinelState getKind() {
        return this.kind;
    }
    
    @Override
    public String getSerialName() {
        return this.serialName;
    }
    
    @Override
    public boolean isElementOptional(final int n) {
        this.throwUnsupported();
        throw new KotlinNothingValueException();
    }
    
    @Override
    public boolean isInline() {
        return DefaultImpls.isInline(this);
    }
    
    @Override
    public boolean isNullable() {
        return DefaultImpls.isNullable(this);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrimitiveSerialDescriptor)) {
            return false;
        }
        final String serialName = this.getSerialName();
        final PrimitiveSerialDescriptor other = (PrimitiveSerialDescriptor) o;
        // Name and kind must both match; the same name with a different kind is unequal.
        return Intrinsics.areEqual(serialName, other.getSerialName()) && Intrinsics.areEqual(this.getKind(), other.getKind());
    }
    
    @Override
    public int hashCode() {
        // With name hash h and kind hash k the result is h + 31 * k. It agrees with equals because
        // it uses the same two values.
        return this.getSerialName().hashCode() + this.getKind().hashCode() * 31;
    }
    
    @Override
    public String toString() {
        // Only the name is printed, so descriptors that differ only in kind print the same text.
        return "PrimitiveDescriptor(" + this.getSerialName() + ")";
    }
}
