/*
 * Singleton two-argument function that packs a locality string and a weather response into a
 * kotlin Pair, so fetchWeather can zip its two lookups into one value; either argument being null
 * makes checkNotNullParameter throw.
 */
package unnamed;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import com.torrodex.decathlonconnect.dependencies.network.ws.api.ido.pojo.IdoWeatherResponse;

public final class PairCreator extends Lambda<Pair<? extends String, ? extends IdoWeatherResponse>>
        implements Function2<String, IdoWeatherResponse, Pair<? extends String, ? extends IdoWeatherResponse>> {
    public static final PairCreator INSTANCE = new PairCreator();

    public PairCreator() {
        super(2);
    }

    @Override
    public final Pair<String, IdoWeatherResponse> invoke(String t, IdoWeatherResponse r) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(r, "r");
        return new Pair<>(t, r);
    }
}
