package com.torrodex.decathlonconnect.utils.exceptions;

/**
 * Class that defines an exception raised when an unsupported feature is used
 */
public final class UnsupportedFeatureException extends Exception {
}
