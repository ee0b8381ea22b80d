/*
 * Checked exception with no message that carries one flag, fixed at construction and readable
 * through either the public final field or its getter.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

import androidx.annotation.NonNull;

public final class BluetoothPermissionDenied extends Exception {

    public final boolean permanentlyDenied;

    public BluetoothPermissionDenied(boolean permanentlyDenied, @NonNull String permission) {
        super();
        this.permanentlyDenied = permanentlyDenied;
    }

    public final boolean getPermanentlyDenied() {
        return permanentlyDenied;
    }
}
