/*
 * Declares getter and setter pairs for a user's body measures, heart-rate and power values and
 * activity goal, each field read or written on its own. The sleep objective and activity goal
 * value are long and the ldid is a String, while every other field is an int with no absent form.
 */
package unnamed;

/**
 * The stored fields of a user's body and goal settings, read and written through these accessors.
 */
public interface UserMeasuresAccess {
    String getLdid();

    void setLdid(String ldid);

    int getHeight();

    void setHeight(int height);

    int getWeight();

    void setWeight(int weight);

    int getStrideLength();

    void setStrideLength(int strideLength);

    int getStepsObjective();

    void setStepsObjective(int stepsObjective);

    long getSleepObjective();

    void setSleepObjective(long sleepObjective);

    int getUnitType();

    void setUnitType(int unitType);

    int getSpeedType();

    void setSpeedType(int speedType);

    int getHrMax();

    void setHrMax(int hrMax);

    int getHrRest();

    void setHrRest(int hrRest);

    int getFtp();

    void setFtp(int ftp);

    int getHrIntensityMin();

    void setHrIntensityMin(int hrIntensityMin);

    int getHrIntensityMax();

    void setHrIntensityMax(int hrIntensityMax);

    int getActivityGoalId();

    void setActivityGoalId(int activityGoalId);

    long getActivityGoalValue();

    void setActivityGoalValue(long activityGoalValue);
}
