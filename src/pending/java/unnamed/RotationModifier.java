/*
 * Computes an angle from an oscillating curve and applies it as a view rotation. computeAngle
 * reads a multiplier, a frequency and an offset from the curve at the given position. It advances
 * a stored phase by elapsed time times frequency, wrapping at one cycle, and sets continuing to
 * say whether the motion keeps going. RotationAdjuster adds the direction of (dx, dy) to that
 * angle.
 */
package unnamed;

import android.view.View;

public abstract class RotationModifier extends TimeCycleSet {
    public abstract boolean applyRotation(View view, float position, long time, EmptyHolder holder);

    public float computeAngle(float position, long time, View view, EmptyHolder holder) {
        this.curveFit.getPos(position, this.cycleValues);
        float[] values = this.cycleValues;
        float frequency = values[1];
        // A zero frequency means a constant value: the offset is returned and continuing is
        // cleared.
        if(frequency == 0.0F) {
            this.continuing = false;
            return values[2];
        } else {
            float cycle = this.lastCycle;
            if(Float.isNaN(cycle)) {
                // The holder keeps no earlier cycle, so the wave starts from its beginning.
                this.lastCycle = 0.0F;
            }
            long elapsed = time - this.lastTime;
            // Time is in nanoseconds. With frequency 2 and 250,000,000 ns elapsed, the phase moves
            // by 0.5, taken modulo 1.
            this.lastCycle = (float)(((double)this.lastCycle + (double)elapsed * 1.0E-9D * (double)frequency) % 1.0D);
            this.lastTime = time;
            this.continuing = true;
            return values[0] * this.calcWave(this.lastCycle) + values[2];
        }
    }
    public static class RotationAdjuster extends RotationModifier {
        public boolean adjustRotation(View view, EmptyHolder holder, float position, long time, double dx, double dy) {
            // atan2 in degrees adds the direction of motion, so dx 0 and dy 1 add 90 degrees.
            view.setRotation(this.computeAngle(position, time, view, holder) + (float)Math.toDegrees(Math.atan2(dy, dx)));
            return this.continuing;
        }
        @Override
        public boolean applyRotation(View view, float position, long time, EmptyHolder holder) {
            // Leaves the view unchanged and only reports whether the last computation asked to
            // continue.
            return this.continuing;
        }
    }
}
