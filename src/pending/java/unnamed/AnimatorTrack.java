/*
 * Base for tracks that drive Animator subclasses: it keeps per-slot value and index arrays and a
 * listener, and leaves start, pause, cancel, end, reset and bind to subclasses.
 */
package unnamed;

import android.animation.Animator;

public abstract class AnimatorTrack<T extends Animator> {

	public final float[] values;
	public final int[] indices;
	public TrackListener listener;

	public AnimatorTrack(int size) {
		// Two floats per slot: size 4 gives 8 values and 4 indices.
		this.values = new float[size << 1];
		this.indices = new int[size];
	}

	/**
	 * Elapsed 150, delay 50 and duration 200 give 0.5. The result is not clamped, and a duration
	 * of 0 yields an infinite or NaN float.
	 */
	public float computeFraction(int elapsedTime, int startDelay, int durationTime) {
		return (elapsedTime - startDelay) / (float) durationTime;
	}

	public void setListener(TrackListener listener) {
		this.listener = listener;
	}

	public abstract void start();

	public abstract void cancel();

	public abstract void bind(TrackBinding trackBinding);

	public abstract void pause();

	public abstract void reset();

	public abstract void end();

}
