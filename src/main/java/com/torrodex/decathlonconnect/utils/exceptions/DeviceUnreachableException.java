package com.torrodex.decathlonconnect.utils.exceptions;

/**
 * Exception raised when we try to connect to a device or do an unavailable operation
 */
public class DeviceUnreachableException extends Exception {
}
