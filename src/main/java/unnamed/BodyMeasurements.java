package unnamed;

/**
 * The body measures shown in the body details holder: weight in grams, the composition values as
 * the indicators display them.
 */
public class BodyMeasurements {

    public int weight;
    public double fatMass;
    public double boneMass;
    public double waterMass;
    public double muscleMass;

    public BodyMeasurements(int weight, double fatMass, double boneMass, double waterMass, double muscleMass) {
        this.weight = weight;
        this.fatMass = fatMass;
        this.boneMass = boneMass;
        this.waterMass = waterMass;
        this.muscleMass = muscleMass;
    }

    public int getWeight() {
        return weight;
    }

    public double getFatMass() {
        return fatMass;
    }

    public double getBoneMass() {
        return boneMass;
    }

    public double getWaterMass() {
        return waterMass;
    }

    public double getMuscleMass() {
        return muscleMass;
    }
}
