/*
 * Three chain operation kinds; allOperations returns them in a new array.
 */
package com.torrodex.decathlonconnect.dependencies.beacon;

public enum ChainOperation {
    SYNC,
    EPO,
    FW;

    public static ChainOperation[] allOperations() {
        return new ChainOperation[] {
                SYNC,
                EPO,
                FW
        };
    }
}
