/*
 * Immutable pair of the application holder and the database module that ComponentBuilder.build
 * hands over; the constructor stores both as given and makes no null checks of its own.
 */
package unnamed;

/**
 * The application-level modules built by {@link ComponentBuilder}, handed on to the component
 * that the application builds from them.
 */
public final class ComponentGraph {
    public final ApplicationHolder applicationModule;
    public final DatabaseModule databaseModule;

    public ComponentGraph(ApplicationHolder applicationModule, DatabaseModule databaseModule) {
        this.applicationModule = applicationModule;
        this.databaseModule = databaseModule;
    }
}
