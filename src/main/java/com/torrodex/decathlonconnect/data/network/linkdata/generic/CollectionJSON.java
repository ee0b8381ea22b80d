/*
 * Gson-mapped base for Hydra-style collection responses: the member array fills data and the view
 * object fills info, and each is read through a plain getter.
 */
package com.torrodex.decathlonconnect.data.network.linkdata.generic;

import com.torrodex.decathlonconnect.data.network.linkdata.ResponseHydraView;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class CollectionJSON<T> {

    /**
     * Protected so subclass accessors can read the list directly; it stays null when the key is
     * absent.
     */
    @SerializedName("hydra:member")
    @Expose
    protected List<T> data;

    @SerializedName("hydra:view")
    @Expose
    protected ResponseHydraView info;

    public List<T> getData() {
        return data;
    }

    public ResponseHydraView getInfo() {
        return info;
    }

}
