/*
 * Function1 that logs the Throwable it receives through the repository's analytics manager, with
 * null as the second argument, and returns Unit; fetchWeather's forecast stage uses it in
 * doOnError.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ErrorLogger extends Lambda implements Function1 {
    public final WeatherRepository repository;

    public ErrorLogger(WeatherRepository repository) {
        super(1);
        this.repository = repository;
    }

    public final void logError(Throwable th) {
        WeatherRepository.getFirebaseAnalytics(this.repository).logException(th, null);
    }

    @Override
    public Object invoke(Object th) {
        logError((Throwable) th);
        return Unit.INSTANCE;
    }
}
