package com.torrodex.decathlonconnect.usecase.data;

/*
 * Origin of the currently selected watchface.
 */
public enum WatchfaceOrigin {
    WATCH,
    CLOUD;

    /**
     * Returns a new array on each call, listing the constants in declaration order; it must be
     * updated by hand when a constant is added.
     */
    public static final WatchfaceOrigin[] getAll(){
        return new WatchfaceOrigin[]{WatchfaceOrigin.WATCH,WatchfaceOrigin.CLOUD};
    }
}
