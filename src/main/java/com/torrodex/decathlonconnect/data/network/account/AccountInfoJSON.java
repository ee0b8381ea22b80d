/*
 * Gson fills id from the response's "id" key; getId returns it, and it stays null when the key is
 * absent.
 */
package com.torrodex.decathlonconnect.data.network.account;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account as the Sports-Tracking-Data service returns it (v2/me).
 */
public class AccountInfoJSON {
    @SerializedName("id")
    public String id;

    public String getId() {
        return id;
    }
}
