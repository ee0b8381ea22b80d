/*
 * Checked exception declaring no members; only its type carries information.
 */
package com.torrodex.decathlonconnect.screens.pairing.scale.weighting;

public final class BadProfileNumberException extends Exception {
}
