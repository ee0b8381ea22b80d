/*
 * Resources wrapper that keeps a weak link to a Context and loads drawables through
 * ResourceManagerInternal while that Context is still alive. Once the Context is gone it falls
 * back to the canonical lookup. A static flag, shared by every instance, records the compat-vector
 * setting.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextAwareResources extends ResourcesWrapper {
	/**
	 * A weak reference keeps this wrapper from holding the Context alive after it would otherwise
	 * be collected.
	 */
	public final WeakReference<Context> contextRef;
	public static boolean compatVectorFromResourcesEnabled;

	public ContextAwareResources(Context context, Resources resources) {
		super(resources);
		contextRef = new WeakReference<>(context);
	}

	public static boolean isCompatVectorFromResourcesEnabled() {
		return compatVectorFromResourcesEnabled;
	}

	public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
		compatVectorFromResourcesEnabled = enabled;
	}

	// The flag is read, but compat vectors are never used
	public static boolean shouldUseCompatVectors() {
		isCompatVectorFromResourcesEnabled();
		return false;
	}

	@Override
	public Drawable getDrawable(int id) throws Resources.NotFoundException {
		final Context context = contextRef.get();
		// A null result means the Context was collected, so the drawable is loaded without it.
		if (context != null) return ResourceManagerInternal.get().onDrawableLoadedFromResources(context, this, id);
		else return getDrawableCanonical(id);
	}
}
