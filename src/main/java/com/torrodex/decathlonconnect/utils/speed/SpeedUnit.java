package com.torrodex.decathlonconnect.utils.speed;

/*
 * Units in which a speed can be expressed.
 */
public enum SpeedUnit {
    KM_H,
    M_S,
    M_H;

    /**
     * Order matches declaration: KM_H, M_S, M_H.
     */
    public static final SpeedUnit[] getAll(){
        return new SpeedUnit[]{SpeedUnit.KM_H,SpeedUnit.M_S,SpeedUnit.M_H};
    }
}
