package unnamed;

/**
 * One weighing as the weight screens handle it: the weight in grams and the body ratios in
 * percent, under the time it was measured; synced tells whether Linkdata already has it.
 */
public class BodyMeasure {
    private long measureDate;
    private long createdDate;
    private long updatedDate;
    private int weight;
    private float bodyFat;
    private float bodyWater;
    private float boneMass;
    private float musclePercentage;
    private float imc;
    private boolean synced;

    public long getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(long measureDate) {
        this.measureDate = measureDate;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public float getBodyFat() {
        return bodyFat;
    }

    public void setBodyFat(float bodyFat) {
        this.bodyFat = bodyFat;
    }

    public float getBodyWater() {
        return bodyWater;
    }

    public void setBodyWater(float bodyWater) {
        this.bodyWater = bodyWater;
    }

    public float getBoneMass() {
        return boneMass;
    }

    public void setBoneMass(float boneMass) {
        this.boneMass = boneMass;
    }

    public float getMusclePercentage() {
        return musclePercentage;
    }

    public void setMusclePercentage(float musclePercentage) {
        this.musclePercentage = musclePercentage;
    }

    /**
     * The body mass index measured with the weight (Linkdata datatype 185).
     */
    public void setImc(float imc) {
        this.imc = imc;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public String toString() {
        return "BodyMeasure(measureDate=" + measureDate + ", weight=" + weight + ", bodyFat=" + bodyFat
                + ", bodyWater=" + bodyWater + ", boneMass=" + boneMass + ", musclePercentage=" + musclePercentage
                + ", synced=" + synced + ")";
    }
}
