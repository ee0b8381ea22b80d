/*
 * Enumerates a fixed set of coach entries, each tying together three Android resource IDs: a
 * drawable image, a name string and a function string. Every constant uses the same function
 * string resource, so only the image and name differ. Callers read the IDs through the getters and
 * resolve them against the app's resources.
 */
package com.torrodex.decathlonconnect.data.model;

import com.torrodex.decathlonconnect.R;

public enum Coach {
    JEREMY_GENSSE(R.drawable.img_jeremy,
            R.string.product_manager_jeremy_gensse,
            R.string.welcome_product_manager),
    PIERRE_EMMANUEL_GAILLARD(R.drawable.img_pierre_emmanuel,
            R.string.product_manager_pierre_emmanuel_gaillard,
            R.string.welcome_product_manager),
    WILLIAM_SUTTER(R.drawable.img_william_sutter,
            R.string.product_manager_william_sutter,
            R.string.welcome_product_manager),
    ERIK_PFLIEGER(R.drawable.img_erik_pflieger,
            R.string.product_manager_erik_plieger,
            R.string.welcome_product_manager),
    WIM_VAN_HOECKE(R.drawable.img_wim,
            R.string.product_manager_wim_van_hoecke,
            R.string.welcome_product_manager),
    ROMAIN_DEGEZELLE(R.drawable.img_romain_degezelle,
            R.string.product_manager_romain_degezelle,
            R.string.welcome_product_manager);

    private final int imgResID;
    private final int nameResID;
    private final int functionResID;

    /**
     * Stores the resource IDs as given, with no checks; an ID is only checked when a caller
     * resolves it against the resources.
     */
    Coach(int imgResID, int nameResID, int functionResID) {
        this.imgResID = imgResID;
        this.nameResID = nameResID;
        this.functionResID = functionResID;
    }

    /**
     * The same ID is returned for every constant, because all six pass the same string resource.
     */
    public int getFunctionResID() {
        return functionResID;
    }

    public int getImgResID() {
        return imgResID;
    }

    public int getNameResID() {
        return nameResID;
    }
}
