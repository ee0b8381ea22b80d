package com.torrodex.decathlonconnect.utils.date;

/*
 * Enumeration describing the time period selection mode, either start or end.
 */
public enum PeriodTimePickerEnum {
    START,
    END;

    /**
     * Builds a fresh array on each call in declaration order, so callers may modify it; new
     * constants must be added here too.
     */
    public static final PeriodTimePickerEnum[] getAll(){
        return new PeriodTimePickerEnum[]{PeriodTimePickerEnum.START,PeriodTimePickerEnum.END};
    }
}
