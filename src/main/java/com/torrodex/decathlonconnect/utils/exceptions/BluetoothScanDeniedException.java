/*
 * Checked exception holding a public, mutable permanentlyDenied flag that starts false because no
 * constructor sets it. Equality, hashing and the string form depend only on that flag, so any two
 * instances with the same flag compare equal and hash alike, whatever their stack traces.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

import androidx.annotation.NonNull;

public final class BluetoothScanDeniedException extends Exception {

    public boolean permanentlyDenied;


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BluetoothScanDeniedException)) {
            return false;
        }
        BluetoothScanDeniedException second = (BluetoothScanDeniedException) other;
        return this.permanentlyDenied == second.permanentlyDenied;
    }


    @Override
    public int hashCode() {
        int result = 0;


        return result + (permanentlyDenied ? 1 : 0);
    }


    @NonNull
    @Override
    public String toString() {
        return "BluetoothScanDeniedException(isPermanentlyDenied=" + permanentlyDenied + ')';
    }
}
