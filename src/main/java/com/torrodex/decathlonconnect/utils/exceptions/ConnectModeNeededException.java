package com.torrodex.decathlonconnect.utils.exceptions;

/**
 * Exception raised when the applications tries to do some incompatible actions in not Connect mode
 */
public class ConnectModeNeededException extends Exception {
}
