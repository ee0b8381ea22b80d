package unnamed;

/**
 * Min, max and offsets are fixed at construction and only currentValue changes. currentValue is
 * not clamped to the min to max range.
 */
public final class WeightMeasure extends BaseMeasure {

	public final float minValue;
	public final float maxValue;
	public final float offsetX;
	public final float offsetY;
	public float currentValue;

	public WeightMeasure(long id, int type, float minValue, float maxValue, float offsetX, float offsetY, float currentValue) {
		super(id, type, null);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.currentValue = currentValue;
	}

	public final float getOffsetX() {
		return offsetX;
	}

	public final float getMaxValue() {
		return maxValue;
	}

	public final float getOffsetY() {
		return offsetY;
	}

	public final float getCurrentValue() {
		return currentValue;
	}

	public final float getMinValue() {
		return minValue;
	}

	public final void setCurrentValue(float currentValue) {
		this.currentValue = currentValue;
	}
}
