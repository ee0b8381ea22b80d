/*
 * Checked exception carrying an optional message that defaults to null.
 */
package com.torrodex.decathlonconnect.data.exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityLinkdataNotFoundException extends Exception {
	public ActivityLinkdataNotFoundException() {
		this(null, 1, null);
	}

	public ActivityLinkdataNotFoundException(String message) {
		super(message);
	}

	/**
	 * When bit 1 of mask is set, the message argument is ignored and null is used; the no-argument
	 * constructor passes mask 1.
	 */
	public ActivityLinkdataNotFoundException(String message, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? null : message);
	}
}
