/*
 * Wraps an AnimatedDrawable as a drawable resource. Recycling stops the animation before releasing
 * it, the size comes from the drawable, and initialization prepares its first frame for drawing.
 */
package unnamed;

public class AnimatedDrawableResource extends DrawableResourceBase<AnimatedDrawable> {
    public AnimatedDrawableResource(AnimatedDrawable animatedDrawable) {
        super(animatedDrawable);
    }

    @Override
    public void recycle() {
        AnimatedDrawable animatedDrawable = this.drawable;
        animatedDrawable.stop();
        animatedDrawable.recycle();
    }

    @Override
    public int getSize() {
        return this.drawable.getSize();
    }

    @Override
    public void initialize() {
        this.drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public Class<AnimatedDrawable> getResourceClass() {
        return AnimatedDrawable.class;
    }
}
