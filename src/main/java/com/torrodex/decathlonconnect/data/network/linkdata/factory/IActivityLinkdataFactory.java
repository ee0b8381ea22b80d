/*
 * Maps an activity linkdata status to a new, empty IActivityLinkdata implementation; INSTANCE is a
 * singleton holder, while create is static and needs no instance.
 */
package com.torrodex.decathlonconnect.data.network.linkdata.factory;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class IActivityLinkdataFactory {

    public static final IActivityLinkdataFactory INSTANCE = new IActivityLinkdataFactory();

    private IActivityLinkdataFactory() {}

    /**
     * Each call builds a fresh object: SIMPLE gives ActivityLinkdataJSON, FULL gives
     * ActivityFullLinkdataJSON and PENDING gives ActivityImportLinkdataJSON; a null type throws
     * before the switch.
     */
    public static final IActivityLinkdata create(IActivityLinkdata.Status type) {
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type) {
            case SIMPLE:
                return new ActivityLinkdataJSON();
            case FULL:
                return new ActivityFullLinkdataJSON();
            case PENDING:
                return new ActivityImportLinkdataJSON();
            // Reached by any Status constant that has no case above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
