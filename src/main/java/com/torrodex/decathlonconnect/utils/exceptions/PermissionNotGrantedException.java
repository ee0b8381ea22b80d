package com.torrodex.decathlonconnect.utils.exceptions;

/**
 * Class that defines an exception for permissions not granted
 */
public final class PermissionNotGrantedException extends Exception {
}
