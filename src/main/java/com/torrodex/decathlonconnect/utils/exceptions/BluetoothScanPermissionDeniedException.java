package com.torrodex.decathlonconnect.utils.exceptions;

/**
 * Class that defines an exception for Bluetooth Scan permissions occurrence
 */
public final class BluetoothScanPermissionDeniedException extends Exception {
}
