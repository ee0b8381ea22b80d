/*
 * Builds an SdkWeather for the location chosen in the stored device settings, as a lazy RxJava
 * Maybe chain. fetchWeather reads the settings, resolves a Location either from the device (within
 * one second) or from stored manual coordinates, then zips the reverse-geocoded locality with the
 * remote forecast and turns a status-200 response into at most forecastDays daily items. Location
 * and forecast failures are logged through the analytics manager and become an empty result, while
 * errors from reading settings or from the location type switch reach the subscriber. The static
 * accessors and mapper helpers let the local function classes and lambdas reach the repository's
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import com.torrodex.decathlonconnect.data.model.settings.LocationType;
import com.torrodex.decathlonconnect.dependencies.network.ws.api.ido.pojo.IdoWeatherDayInfo;
import com.torrodex.decathlonconnect.dependencies.network.ws.api.ido.pojo.IdoWeatherResponse;

import dec.geo.sdk.businesslayer.data.SdkWeather;
import dec.geo.sdk.businesslayer.data.SdkWeatherItem;
import dec.geo.sdk.businesslayer.data.verifit.IDOWeather;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

public final class WeatherRepository extends BaseRepository {
    public final FirebaseAnalyticsManager firebaseAnalytics;
    /**
     * Fixed at 3 by the constructor; it caps how many daily entries buildWeather takes from the
     * response.
     */
    public final int forecastDays;
    public final IdoWeatherForecastServiceManager idoWeatherService;
    public final LocationHelper locationManager;
    public final PreferencesAppManager preferencesManager;

    public WeatherRepository(LocationHelper locationManager, IdoWeatherForecastServiceManager idoWeatherForecastServiceManager, FirebaseAnalyticsManager firebaseAnalyticsManager, PreferencesAppManager preferencesAppManager) {
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(idoWeatherForecastServiceManager, "idoWeatherForecastServiceManager");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        this.locationManager = locationManager;
        this.idoWeatherService = idoWeatherForecastServiceManager;
        this.firebaseAnalytics = firebaseAnalyticsManager;
        this.preferencesManager = preferencesAppManager;
        this.forecastDays = 3;
    }

    /**
     * Static accessors take the repository explicitly so ErrorLogger and the local classes can
     * read its fields; they do no null check, so a null repository throws NullPointerException.
     */
    public static final FirebaseAnalyticsManager getFirebaseAnalytics(WeatherRepository weatherRepository) {
        return weatherRepository.firebaseAnalytics;
    }

    public static final IdoWeatherForecastServiceManager getIdoWeatherService(WeatherRepository weatherRepository) {
        return weatherRepository.idoWeatherService;
    }

    public static final int getForecastDays(WeatherRepository weatherRepository) {
        return weatherRepository.forecastDays;
    }

    /**
     * Called from Single.fromCallable, so the settings are read on subscription rather than when
     * fetchWeather is called.
     */
    public static final DeviceSettings loadDeviceSettings(WeatherRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        return repository.preferencesManager.getDeviceSettings();
    }

    /**
     * Adapts a Kotlin Function1 to an Rx lambda by invoking it and casting the result; mapLocation
     * and mapResponse work the same way, and a result that is not a MaybeSource throws
     * ClassCastException.
     */
    private static final MaybeSource mapSettings(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (MaybeSource) mapper.invoke(value);
    }

    private static final MaybeSource mapLocation(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (MaybeSource) mapper.invoke(value);
    }

    private static final MaybeSource mapResponse(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (MaybeSource) mapper.invoke(value);
    }

    /**
     * Same adapter for the locality mapper; it may return null, which fetchLocality replaces.
     */
    public static final String mapLocality(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (String) mapper.invoke(value);
    }

    /**
     * Invokes the logger only for its side effect; the Unit it returns is dropped.
     */
    public static final void logLocationError(Function1 logger, Object error) {
        Intrinsics.checkNotNullParameter(logger, "$tmp0");
        logger.invoke(error);
    }

    public final Maybe<Location> getLocationWithTimeout() {
        // The last known location must arrive within one second; the timeout is timed on the io
        // scheduler and, when it fires, signals a TimeoutException.
        Single singleTimeout = this.locationManager.getLastLocation().timeout(1L, TimeUnit.SECONDS, Schedulers.io());
        final class LocationErrorLogger extends Lambda implements Function1 {
            public LocationErrorLogger() {
                super(1);
            }

            public final void logError(Throwable error) {
                WeatherRepository.getFirebaseAnalytics(WeatherRepository.this).logException(error, null);
            }

            @Override
            public Object invoke(Object o) {
                logError((Throwable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 errorLogger = new LocationErrorLogger();
        // Each error, the timeout included, is logged first and then turned into an empty
        // completion, so callers see no location instead of a failure.
        return singleTimeout.doOnError(o -> logLocationError(errorLogger, o)).toMaybe().onErrorComplete();
    }

    /**
     * Maps the reverse-geocoded address to its locality; a null locality from the mapper is
     * emitted as an empty string.
     */
    public final Single<String> fetchLocality(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Geocoding errors are not caught here; in fetchWeather they are logged and swallowed in
        // the forecast stage.
        Single singleReverseGeocode = this.locationManager.reverseGeocode(location);
        Function1 localityMapper = LocalityMapper.INSTANCE;
        Single singleMap = singleReverseGeocode.map(o -> {
            String locality = mapLocality(localityMapper, o);
            return locality != null ? locality : "";
        });
        Intrinsics.checkNotNullExpressionValue(singleMap, "map(...)");
        return singleMap;
    }

    public final Maybe<SdkWeather> fetchWeather() {
        WeatherRepository repository = this;
        // fromCallable defers the settings read, so nothing in this chain runs until the returned
        // Maybe is subscribed.
        Single settingsSingle = Single.fromCallable(() -> loadDeviceSettings(repository));

        // Resolves the location either from the device or from the manually entered coordinates.
        final class SettingsToLocation extends Lambda<MaybeSource<? extends Location>>
                implements Function1<DeviceSettings, MaybeSource<? extends Location>> {
            public SettingsToLocation() {
                super(1);
            }

            @Override
            public final MaybeSource<? extends Location> invoke(DeviceSettings it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Picks the location source from the stored weather location type; any other type
                // value throws NoWhenBranchMatchedException, which reaches the subscriber as an
                // error.
                DeviceSettingsData deviceSettingsData = it.getWeatherLocation();
                LocationType locationType = deviceSettingsData.getLocationType();
                Maybe maybe;
                switch (locationType) {
                    case GEOLOCATION:
                        maybe = WeatherRepository.this.getLocationWithTimeout();
                        break;
                    case MANUAL:
                        {
                            // Manual mode needs both coordinates: with latitude 48.85 and
                            // longitude 2.35 a Location is emitted, while a missing latitude or
                            // longitude returns an empty Maybe and the whole chain completes
                            // without weather.
                            Location location = new Location("");
                            Double latitude = deviceSettingsData.getLatitude();
                            if (latitude != null) {
                                location.setLatitude(latitude);
                                Double longitude = deviceSettingsData.getLongitude();
                                if (longitude != null) {
                                    location.setLongitude(longitude);
                                    maybe = Maybe.just(location);
                                    break;
                                }
                                return Maybe.empty();
                            }
                            return Maybe.empty();
                        }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return maybe;
            }
        }
        Function1 settingsToLocation = new SettingsToLocation();
        // flatMapMaybe turns the settings Single into a Maybe, so an empty location ends the chain
        // at this stage.
        Maybe locationMaybe = settingsSingle.flatMapMaybe(o -> mapSettings(settingsToLocation, o));

        // Combines the locality name with the weather forecast for the location.
        final class LocationToForecast extends Lambda<MaybeSource<? extends Pair<? extends String, ? extends IdoWeatherResponse>>>
                implements Function1<Location, MaybeSource<? extends Pair<? extends String, ? extends IdoWeatherResponse>>> {
            public LocationToForecast() {
                super(1);
            }

            public static final Pair createPair(Function2 pairFactory, Object first, Object second) {
                Intrinsics.checkNotNullParameter(pairFactory, "$tmp0");
                return (Pair) pairFactory.invoke(first, second);
            }

            private static final void logError(Function1 logger, Object error) {
                Intrinsics.checkNotNullParameter(logger, "$tmp0");
                logger.invoke(error);
            }

            @Override
            public final MaybeSource<? extends Pair<String, IdoWeatherResponse>> invoke(Location it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Both lookups become Maybes so they can be zipped; zip waits for both and emits
                // one Pair of locality and response.
                Maybe<String> cityMaybe = WeatherRepository.this.fetchLocality(it).toMaybe();
                // fetchForecast receives the longitude before the latitude.
                Maybe responseMaybe = WeatherRepository.getIdoWeatherService(WeatherRepository.this).fetchForecast(it.getLongitude(), it.getLatitude()).toMaybe();
                Function2 pairCreator = PairCreator.INSTANCE;
                Maybe zipMaybe = Maybe.zip(cityMaybe, responseMaybe, (o, o1) -> createPair(pairCreator, o, o1));
                Function1 errorLogger = new ErrorLogger(WeatherRepository.this);
                // A failure in geocoding or in the forecast call is logged through ErrorLogger and
                // then completes empty, so one failed request drops the weather without failing
                // the subscriber.
                return zipMaybe.doOnError(o -> logError(errorLogger, o)).onErrorComplete();
            }
        }
        Function1 locationToForecast = new LocationToForecast();
        // Runs the forecast lookup for the single location the upstream Maybe can emit.
        Maybe forecastMaybe = locationMaybe.flatMap(o -> mapLocation(locationToForecast, o));

        // Builds the weather for the first forecast days, or null when the request failed.
        final class ResponseToWeather extends Lambda implements Function1 {
            public ResponseToWeather() {
                super(1);
            }

            public static final SdkWeather buildWeather(Pair response, WeatherRepository weatherRepository) {
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(weatherRepository, "this$0");
                SdkWeather weather;
                // Any status other than 200 builds nothing and returns null.
                if (((IdoWeatherResponse) response.getSecond()).getStatus() != 200) {
                    weather = null;
                } else {
                    ArrayList<SdkWeatherItem> list = new ArrayList<>();
                    // Keeps only the first forecastDays entries: with five days in the response
                    // and forecastDays 3, items are built for days one to three.
                    Iterable listTake = CollectionsKt.take(((IdoWeatherResponse) response.getSecond()).getIdoWeatherForecast()
                            .getWeatherDayInfoList(), WeatherRepository.getForecastDays(weatherRepository));
                    Collection addResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listTake, 10));
                    for (IdoWeatherDayInfo idoWeatherDayInfo : (Iterable<IdoWeatherDayInfo>) listTake) {
                        // Each day's type id is mapped through IDOWeather.WeatherType.getById and
                        // back to an id, alongside that day's minimum and maximum temperatures.
                        addResults.add(list.add(new SdkWeatherItem(IDOWeather.WeatherType.getById(idoWeatherDayInfo.getType())
                                .getId(), idoWeatherDayInfo.getMinTemperature(), idoWeatherDayInfo.getMaxTemperature())));
                    }
                    // Only the first item receives the forecast's overall temperature as its
                    // average.
                    list.get(0)
                            .setAvgTemperature(((IdoWeatherResponse) response.getSecond()).getIdoWeatherForecast()
                            .getTemperature());
                    // The locality from the zipped Pair is passed together with the item list.
                    weather = new SdkWeather((String) response.getFirst(), list);
                }
                return weather;
            }

            public final MaybeSource<? extends SdkWeather> invoke(Pair<String, IdoWeatherResponse> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                WeatherRepository weatherRepository = WeatherRepository.this;
                // Building runs on subscription inside fromCallable; a null result, from a non-200
                // status, makes the Maybe complete empty.
                return Maybe.fromCallable(() -> buildWeather(response, weatherRepository));
            }

            @Override
            public Object invoke(Object o) {
                // Bridge for the untyped Function1 interface; an argument that is not a Pair
                // throws ClassCastException.
                return invoke((Pair) o);
            }
        }
        Function1 responseToWeather = new ResponseToWeather();
        // Final stage: the Maybe emits one SdkWeather, completes empty when location, lookup or
        // status fails, and errors only when settings loading or the type switch fails.
        Maybe weatherMaybe = forecastMaybe.flatMap(o -> mapResponse(responseToWeather, o));
        Intrinsics.checkNotNullExpressionValue(weatherMaybe, "flatMap(...)");
        return weatherMaybe;
    }
}
