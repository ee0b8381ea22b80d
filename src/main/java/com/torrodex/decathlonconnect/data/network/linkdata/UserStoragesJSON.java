/*
 * Typed collection response whose members are user storages; the accessor reads the list through
 * getData and throws at once if it is null.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.CollectionJSON;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserStoragesJSON extends CollectionJSON<UserStorageJSON> {

    public final List<UserStorageJSON> getLstUserStorageJSON() {
        List<UserStorageJSON> list = getData();
        Intrinsics.checkNotNullExpressionValue(list, "getData(...)");
        return list;
    }

}
