/*
 * Unchecked exception without a message, so callers need not declare it.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

public class FilterException extends RuntimeException {
}
