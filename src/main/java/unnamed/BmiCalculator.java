package unnamed;

public final class BmiCalculator {
    // Weight divided by the squared height, scaled for a height given in centimetres.
    public static double computeBmi(float weightKg, int heightCm) {
        // Example: 70 kg at 175 cm gives 70 / 30625 × 10000 ≈ 22.86.
        return (weightKg / Math.pow(heightCm, 2.0d)) * 10000.0d;
    }
}
