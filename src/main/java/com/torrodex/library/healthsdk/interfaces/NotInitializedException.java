package com.torrodex.library.healthsdk.interfaces;

/**
 * =============================================================================================
 * Implementation error
 * =============================================================================================
 */
public final class NotInitializedException extends Exception { }
