/*
 * Declares two constants, REPLACE and ADD, with no behaviour attached.
 */
package com.torrodex.library.healthsdk.interfaces;

public enum ConflictStrategy { REPLACE, ADD }
