/*
 * Every load event ends in setResourceInternal, which passes the resource to the subclass's
 * setResource and starts it when it is Animatable, remembering it so onStart and onStop can resume
 * and pause it. Start, failure and clear events empty the resource and show the drawable they
 * receive; a ready resource handled by a transition only has its animation started.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Displays resources in an {@link ImageView}, starting and stopping the resource
 * while it is an {@link Animatable}.
 *
 * @param <Z> The type of resource that will be set on this view.
 */
public abstract class ImageViewAnimatedTarget<Z> extends ViewTarget<ImageView, Z>
        implements Transition.ViewAdapter {

    /**
     * The resource currently animating, or null when the shown resource is not Animatable.
     */
    public Animatable animatable;

    public ImageViewAnimatedTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> glideAnimation) {
        // When the transition accepts the resource it handles display itself, so setResource is
        // skipped and only the animation is started.
        if (glideAnimation == null || !glideAnimation.transition(resource, this)) {
            setResourceInternal(resource);
        } else {
            playAnimation(resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setResourceInternal(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Stopped first because setResourceInternal(null) only drops the reference without
        // stopping the animation.
        if (animatable != null) {
            animatable.stop();
        }
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    /**
     * Order matters: the subclass shows the resource before it starts animating.
     */
    public final void setResourceInternal(Z resource) {
        setResource(resource);
        playAnimation(resource);
    }

    /**
     * A non-Animatable or null resource clears the field, so onStart and onStop then do nothing.
     */
    public final void playAnimation(Z resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    /**
     * The drawable passes straight to the ImageView; a null drawable empties it.
     */
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public abstract void setResource(Z resource);

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

}
