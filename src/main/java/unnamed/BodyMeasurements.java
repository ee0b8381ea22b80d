package unnamed;

/**
 * The body measures shown in the body details holder: weight in grams, the composition values as
 * the indicators display them.
 */
public class BodyMeasurements {

    public int weight;
    public float fatMass;
    public float boneMass;
    public float waterMass;
    public float muscleMass;

    public BodyMeasurements() {
    }

    public BodyMeasurements(int weight, float fatMass, float boneMass, float waterMass, float muscleMass) {
        this.weight = weight;
        this.fatMass = fatMass;
        this.boneMass = boneMass;
        this.waterMass = waterMass;
        this.muscleMass = muscleMass;
    }

    public int getWeight() {
        return weight;
    }

    public float getFatMass() {
        return fatMass;
    }

    public float getBoneMass() {
        return boneMass;
    }

    public float getWaterMass() {
        return waterMass;
    }

    public float getMuscleMass() {
        return muscleMass;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setFat(float fatMass) {
        this.fatMass = fatMass;
    }

    public void setMuscle(float muscleMass) {
        this.muscleMass = muscleMass;
    }

    public void setBone(float boneMass) {
        this.boneMass = boneMass;
    }

    public void setWater(float waterMass) {
        this.waterMass = waterMass;
    }
}
