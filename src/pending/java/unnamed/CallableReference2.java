package unnamed;

import kotlin.jvm.internal.Reflection;
import java.io.Serializable;

/**
 * Implemented by function objects obtained from callable references, including function and property references.
 */
public abstract class CallableReference2 implements FunctionRef, Serializable {

    /**
     * Bound receiver of the referenced callable, or {@link #NO_RECEIVER} when it is unbound.
     */
    public final Object receiver;

    /**
     * With no receiver given, the reference is unbound and receiver is NO_RECEIVER.
     */
    public CallableReference2() {
        this(NO_RECEIVER);
    }

    public CallableReference2(Object receiver) {
        // Owner, name and signature stay null, so getOwnerContainer returns null.
        this(receiver, null, null, null, false);
    }


    public CallableReference2(
            Object receiver,
            Class owner,
            String name,
            String signature,
            boolean isTopLevel
    ) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract FunctionRef computeReflected();

    /**
     * Lazily computed reflected callable; not serialized.
     */
    public transient FunctionRef reflected;

    /**
     * The value is cached after the first computation. This is unsynchronized, so concurrent first
     * calls may each compute it. The field is transient, so it is computed again after
     * deserialization.
     */
    public FunctionRef getReflected() {
        FunctionRef reflected = this.reflected;
        if (reflected == null) {
            reflected = computeReflected();
            this.reflected = reflected;
        }
        return reflected;
    }

    /**
     * Returns the declaration container to which this function or property belongs,
     * or null if the owner class is not known.
     */
    public DeclarationContainer getOwnerContainer() {
        Class owner = this.owner;
        if (owner == null) return null;
        // isTopLevel chooses which Reflection lookup resolves the owner.
        return isTopLevel ? Reflection.c(owner) : Reflection.b(owner);
    }

    /**
     * Returns the reflected callable, failing if it resolves to this reference itself.
     */
    public FunctionRef requireReflected() {
        FunctionRef reflected = getReflected();
        // Throws when computeReflected returned this reference rather than a separate callable.
        if (reflected == this) throw new ReflectionNotSupportedError();

        return reflected;
    }

    public Object getReceiver() {
        return receiver;
    }

    public final Class owner;

    /** Returns the name of this callable. */
    public String getName() {
        return name;
    }

    public final String name;

    /** Returns the signature of the callable. */
    public String getSignature() {
        return signature;
    }

    public final boolean isTopLevel;
    public final String signature;

    public static final Object NO_RECEIVER = NoReceiver.getInstance();

    /**
     * Special object passed to constructor in case the referenced callable is not bound.
     */
    public static class NoReceiver implements Serializable {
        /**
         * One shared instance marks the unbound state.
         */
        public static final NoReceiver INSTANCE = new NoReceiver();

        public static NoReceiver getInstance() {
            return INSTANCE;
        }
    }

}
