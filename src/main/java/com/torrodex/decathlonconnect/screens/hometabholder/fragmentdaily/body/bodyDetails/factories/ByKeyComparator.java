/*
 * Orders pairs by their Integer first element, ascending; the Float second element and the type
 * parameter T play no part.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.factories;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;


public final class ByKeyComparator<T> implements Comparator<Pair<Integer, Float>> {
    @Override
    public final int compare(Pair<Integer, Float> a, Pair<Integer, Float> b) {
        return Intrinsics.compare(a.getFirst(), b.getFirst());
    }
}
