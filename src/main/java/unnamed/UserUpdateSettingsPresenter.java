/*
 * Stateless static helper; the private constructor prevents instances.
 */
package unnamed;

/**
 * Settings computations of the user's stride length screen.
 */
public final class UserUpdateSettingsPresenter {

    private UserUpdateSettingsPresenter() {
    }

    /**
     * The length of one stride over a walked distance: the distance divided by the steps counted
     * on it, in the distance's unit; 0 when no step was counted.
     */
    public static float computeStrideLength(int distance, int steps) {
        if (steps <= 0) {
            return 0;
        }
        // Casting before dividing keeps the fraction: a distance of 1000 over 1400 steps gives
        // about 0.714 instead of 0.
        return (float) distance / steps;
    }
}
