package unnamed;

/**
 * A weighing for a health provider: weight in kilograms, height in centimetres, body fat, muscle
 * mass and skeletal muscle in percent. Weight, height, body fat and muscle mass are fixed at
 * construction and only skeletalMuscle changes. No value is clamped here.
 */
public final class WeightMeasure extends BaseMeasure {

	public final float weight;
	public final float height;
	public final float bodyFat;
	public final float muscleMass;
	public float skeletalMuscle;

	public WeightMeasure(long startTime, int timeOffset, float weight, float height, float bodyFat, float muscleMass, float skeletalMuscle) {
		super(startTime, timeOffset, null);
		this.weight = weight;
		this.height = height;
		this.bodyFat = bodyFat;
		this.muscleMass = muscleMass;
		this.skeletalMuscle = skeletalMuscle;
	}

	public final float getBodyFat() {
		return bodyFat;
	}

	public final float getHeight() {
		return height;
	}

	public final float getMuscleMass() {
		return muscleMass;
	}

	public final float getSkeletalMuscle() {
		return skeletalMuscle;
	}

	public final float getWeight() {
		return weight;
	}

	public final void setSkeletalMuscle(float skeletalMuscle) {
		this.skeletalMuscle = skeletalMuscle;
	}
}
