/*
 * Read-only view of a stored activity link-data record: its ID and its PENDING, SIMPLE or FULL
 * status.
 */
package com.torrodex.decathlonconnect.data.interfaces;

public interface IDatabaseActivityLinkdata {
    enum Status {
        PENDING,
        SIMPLE,
        FULL
    }

    String getId();

    Status getStatus();
}
