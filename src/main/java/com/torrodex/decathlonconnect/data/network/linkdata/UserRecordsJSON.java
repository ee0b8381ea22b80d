/*
 * Typed collection response whose members are user records; getRecords returns the inherited
 * member list directly and throws if it is null.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.CollectionJSON;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserRecordsJSON extends CollectionJSON<UserRecordJSON> {

    public final List<UserRecordJSON> getRecords() {
        List<UserRecordJSON> list = data;
        Intrinsics.checkNotNullExpressionValue(list, "data");
        return list;
    }

}
