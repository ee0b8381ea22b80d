/*
 * Stores a list of scale profiles in a Bundle as a Parcelable array under the PROFILES extra key,
 * then returns an already-completed Completable. This lets it sit in a reactive chain as a step
 * whose only effect is writing the data.
 */
package com.torrodex.decathlonconnect.screens.pairing.scan;

import android.os.Bundle;

import dec.geo.sdk.businesslayer.data.ScaleProfile;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfilesBundleWriter extends Lambda<CompletableSource> implements Function1<List<ScaleProfile>, CompletableSource> {
    public final Bundle bundle;

    @Override
    public final CompletableSource invoke(List<ScaleProfile> scaleProfiles) {
        Intrinsics.checkNotNullParameter(scaleProfiles, "scaleProfiles");
        // An empty list stores an empty array, and each call overwrites the earlier value under
        // this key.
        this.bundle.putParcelableArray("com.torrodex.decathlonconnect.extra.PROFILES", scaleProfiles.toArray(new ScaleProfile[0]));
        return Completable.complete();
    }

    public ProfilesBundleWriter(Bundle bundle) {
        super(1);
        this.bundle = bundle;
    }
}
