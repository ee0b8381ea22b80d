/*
 * Ties a SavedStateOwner's lifecycle to a SavedStateRegistry. performAttach must run while the
 * lifecycle is still INITIALIZED. performRestore attaches first if that hasn't happened and must
 * run before the owner reaches STARTED, and performSave passes the output bundle to the registry.
 * Companion.create is the entry point that null-checks the owner.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateController {

    public static final SavedStateController.Companion Companion = new SavedStateController.Companion((DefaultConstructorMarker) null);
    public final SavedStateOwner owner;
    public final SavedStateRegistry registry;
    /**
     * Set by performAttach; once true, performRestore skips attaching, and it does not indicate
     * that a bundle was restored.
     */
    public boolean restored;

    public SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    /**
     * Marker-taking constructor used by Companion.create; it only forwards to the one-argument
     * constructor.
     */
    public SavedStateController(SavedStateOwner owner, DefaultConstructorMarker marker) {
        this(owner);
    }

    public static final SavedStateController create(SavedStateOwner owner) {
        return Companion.create(owner);
    }

    public final SavedStateRegistry getRegistry() {
        return this.registry;
    }

    public final void performAttach() {
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) {
            // The Recreator observer is added to the lifecycle before the registry attaches to it.
            lifecycle.a(new Recreator(this.owner));
            this.registry.performAttach(lifecycle);
            this.restored = true;
        } else {
            throw new IllegalStateException("Restarter must be created only during owner\'s initialization stage");
        }
    }

    public final void performRestore(Bundle bundle) {
        if (!this.restored) {
            this.performAttach();
        }

        Lifecycle lifecycle = this.owner.getLifecycle();
        // Restoring is allowed in any state below STARTED, including DESTROYED, and throws once
        // the owner is STARTED or RESUMED.
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.registry.f(bundle);
        } else {
            StringBuilder message = new StringBuilder();
            message.append("performRestore cannot be called when owner is ");
            message.append(lifecycle.getCurrentState());
            throw new IllegalStateException(message.toString().toString());
        }
    }

    public final void performSave(Bundle outBundle) {
        Intrinsics.checkNotNullParameter(outBundle, "outBundle");
        this.registry.g(outBundle);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SavedStateController create(SavedStateOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            return new SavedStateController(owner, (DefaultConstructorMarker) null);
        }
    }
}
