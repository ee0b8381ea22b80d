package com.torrodex.library.healthsdk.exceptions;

/**
 * =============================================================================================
 * Implementation error
 * =============================================================================================
 */
public final class NotImplementedException extends Exception { }
