package com.torrodex.decathlonconnect.utils.exceptions;

/**
 * Exception raised when we try to use a device that is not known in local
 */
public class DeviceUnknownException extends Exception {
}
