/*
 * Serializable goal made of a numeric type code and a long target value, serialized by Gson under
 * the names type and value. An enum type is stored only as its code and decoded again in
 * getGoalType.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;

import java.io.Serializable;

public class GoalData implements Serializable {
    @SerializedName("type")
    private int type;
    @SerializedName("value")
    private long value;

    /**
     * Leaves type and value at Java's default of 0.
     */
    public GoalData() {}
    public GoalData(final GOAL_TYPE type) {
        this.type = type.getCode();
        this.value = type.getDefaultValue();
    }
    public GoalData(int type, long value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }
    /**
     * Decodes the stored code through GOAL_TYPE.fromId, with STEPS as the second argument.
     */
    public GOAL_TYPE getGoalType() {
        return GOAL_TYPE.fromId(type, GOAL_TYPE.STEPS);
    }
    public long getValue() {
        return value;
    }

    public void setType(GOAL_TYPE type){
        this.type = type.getCode();
    }

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Goal{" +
                "type=" + type +
                ", value=" + value +
                '}';
    }
}
