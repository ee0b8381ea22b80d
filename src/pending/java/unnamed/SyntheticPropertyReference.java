/*
 * A property reference whose equality, hash and string form are built from owner container, name
 * and signature. The constructor splits the flags: the 1 bit goes to the superclass as a boolean,
 * and the 2 bit sets synthetic, so flags 3 sets both. A synthetic reference returns itself from
 * getReflected, makes reflect throw, and prints a fixed note from toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for property references. Flag bit 2 marks a synthetic Java property,
 * for which Kotlin reflection is not available.
 */
abstract public class SyntheticPropertyReference extends CallableReference2 implements Tagged {

    public final boolean synthetic;

    public SyntheticPropertyReference() {
        synthetic = false;
    }

    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        synthetic = (flags & 2) == 2;
    }

    @Override
    public FunctionRef getReflected() {
        if (synthetic) {
            return this;
        } else {
            return super.getReflected();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof SyntheticPropertyReference) {
            SyntheticPropertyReference other = (SyntheticPropertyReference)o;
            // Equal when owner container, name, signature and receiver all match; any other Tagged
            // object is compared against getReflected().
            return getOwnerContainer().equals(other.getOwnerContainer()) &&
                    getName().equals(other.getName()) &&
                    getSignature().equals(other.getSignature()) &&
                    Intrinsics.areEqual(getReceiver(), other.getReceiver());
        }
        if (o instanceof Tagged) {
            return o.equals(getReflected());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The receiver is left out of the hash, yet equal references still hash alike because they
        // share all three hashed parts.
        return (getOwnerContainer().hashCode() * 31 + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    public Tagged reflect() {
        if (synthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        } else {
            return (Tagged) super.requireReflected();
        }
    }

    @Override
    public String toString() {
        String str;
        FunctionRef reflect = getReflected();
        if (reflect != this) {
            str = reflect.toString();
        } else {
            str = "property " + getName() + " (Kotlin reflection is not available)";
        }
        return str;
    }
}
