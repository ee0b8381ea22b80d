package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.factories;

import java.util.Comparator;

import unnamed.Comparisons;
import unnamed.Pair2;

public final class ByKeyComparator<T> implements Comparator<Pair2<Integer, Float>> {
    @Override
    public final int compare(Pair2<Integer, Float> a, Pair2<Integer, Float> b) {
        // Only the keys are compared; pairs with equal keys compare as equal whatever their
        // values.
        return Comparisons.compareInts(a.getKey(), b.getKey());
    }
}
