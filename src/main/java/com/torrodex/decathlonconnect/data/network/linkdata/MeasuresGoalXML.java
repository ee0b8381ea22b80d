/*
 * Mutable holder for one measurement goal: a data type id, a target value, an initial value and a
 * start time kept as text. A new instance has its numeric fields at 0 and startedAt null until the
 * setters fill them. toString prints startedAt first, which is not the order the fields are
 * declared in.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

public class MeasuresGoalXML {
    /**
     * Holds the class's simple name, "MeasuresGoalXML", and is exposed only through the static
     * getTAG.
     */
    private  static final String TAG = MeasuresGoalXML.class.getSimpleName();

    private int datatype_id;
    private int goal;
    private int initial;
    private String startedAt;

    public static String getTAG() {
        return TAG;
    }

    public int getDatatype_id() {
        return datatype_id;
    }

    public int getGoal() {
        return goal;
    }

    public int getInitial() {
        return initial;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public void setDatatype_id(int datatype_id) {
        this.datatype_id = datatype_id;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    @Override
    public String toString() {
        return "MeasuresGoalXML{" +
                "startedAt='" + startedAt + '\'' +
                ", datatype_id=" + datatype_id +
                ", initial=" + initial +
                ", goal=" + goal +
                '}';
    }
}
