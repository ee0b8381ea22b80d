/*
 * Dependency factory for ClockService. It keeps four providers, and each get() call reads every
 * provider once and builds a new ClockService from the results. create and newInstance let callers
 * construct the factory or the service directly without the providers.
 */
package unnamed;

public final class ClockServiceFactory implements Factory<ClockService> {
    /**
     * This provider and the next one both supply Clock, and their order decides ClockService's
     * first and second arguments.
     */
    public final DependencyProvider<Clock> contextProvider;
    public final DependencyProvider<Clock> otherContextProvider;
    public final DependencyProvider<Session> sessionProvider;
    public final DependencyProvider<Settings> settingsProvider;

    public ClockServiceFactory(DependencyProvider<Clock> contextProvider,
                     DependencyProvider<Clock> otherContextProvider,
                     DependencyProvider<Session> sessionProvider,
                     DependencyProvider<Settings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.otherContextProvider = otherContextProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ClockServiceFactory create(DependencyProvider<Clock> contextProvider,
                                   DependencyProvider<Clock> otherContextProvider,
                                   DependencyProvider<Session> sessionProvider,
                                   DependencyProvider<Settings> settingsProvider) {
        return new ClockServiceFactory(contextProvider, otherContextProvider, sessionProvider, settingsProvider);
    }

    /**
     * session and settings are typed Object and cast here. A value of another type throws
     * ClassCastException.
     */
    public static ClockService newInstance(Clock context, Clock otherContext, Object session, Object settings) {
        return new ClockService(context, otherContext, (Session) session, (Settings) settings);
    }

    /**
     * Nothing is cached, so each call returns a distinct ClockService.
     */
    @Override
    public ClockService get() {
        return newInstance(contextProvider.get(), otherContextProvider.get(),
                           sessionProvider.get(), settingsProvider.get());
    }
}
