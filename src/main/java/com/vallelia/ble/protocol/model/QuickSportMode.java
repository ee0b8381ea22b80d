/*
 * A flat set of public booleans, one per sport, all false until set, so a new object selects no
 * sport at all.
 */
package com.vallelia.ble.protocol.model;

/**
 * Sports offered in the quick sport menu of the watch.
 */
public class QuickSportMode {
    /**
     * The sport_typeN_ fields come in numbered groups, eight each for groups 0 to 2 and five for
     * group 3, and the group number is part of every field name.
     */
    public boolean sport_type0_walk;
    public boolean sport_type0_run;
    public boolean sport_type0_by_bike;
    public boolean sport_type0_on_foot;
    public boolean sport_type0_swim;
    public boolean sport_type0_mountain_climbing;
    public boolean sport_type0_badminton;
    public boolean sport_type0_other;
    public boolean sport_type1_fitness;
    public boolean sport_type1_spinning;
    public boolean sport_type1_ellipsoid;
    public boolean sport_type1_treadmill;
    public boolean sport_type1_sit_up;
    public boolean sport_type1_push_up;
    public boolean sport_type1_dumbbell;
    public boolean sport_type1_weightlifting;
    public boolean sport_type2_bodybuilding_exercise;
    public boolean sport_type2_yoga;
    public boolean sport_type2_rope_skipping;
    public boolean sport_type2_table_tennis;
    public boolean sport_type2_basketball;
    public boolean sport_type2_footballl;
    public boolean sport_type2_volleyball;
    public boolean sport_type2_tennis;
    public boolean sport_type3_golf;
    public boolean sport_type3_baseball;
    public boolean sport_type3_skiing;
    public boolean sport_type3_roller_skating;
    public boolean sport_type3_dance;
    /**
     * The eleven fields from here to the end have no group number in their names, unlike the
     * fields above.
     */
    public boolean outdoor_run;
    public boolean indoor_run;
    public boolean outdoor_cycle;
    public boolean indoor_cycle;
    public boolean outdoor_walk;
    public boolean indoor_walk;
    public boolean pool_swim;
    public boolean open_water_swim;
    public boolean elliptical;
    public boolean rower;
    public boolean HIIT;
}
