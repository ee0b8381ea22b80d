/*
 * Typed collection of FirmwareJSON entries. getFirmwares returns the inherited data list itself
 * and throws NullPointerException through checkNotNullExpressionValue if that field is null.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.CollectionJSON;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwaresJSON extends CollectionJSON<FirmwareJSON> {
    public final List<FirmwareJSON> getFirmwares() {
        List<FirmwareJSON> data = this.data;
        Intrinsics.checkNotNullExpressionValue(data, "data");
        return data;
    }
}
