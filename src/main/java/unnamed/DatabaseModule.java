/*
 * The managers take no dependencies, so the module keeps no state. DatabaseUserManagerFactory,
 * DatabaseDeviceManagerFactory and DatabaseNotificationsManagerFactory call these methods each
 * time they are asked for a manager.
 */
package unnamed;

/**
 * Provides the Realm database managers of the application graph; each call hands out a new
 * manager, which opens the default Realm itself.
 */
public final class DatabaseModule {

    public DatabaseUserManager provideDatabaseUserManager() {
        return new DatabaseUserManager();
    }

    public DatabaseDeviceManager provideDatabaseDeviceManager() {
        return new DatabaseDeviceManager();
    }

    public DatabaseActivitiesManager provideDatabaseActivitiesManager() {
        return new DatabaseActivitiesManager();
    }

    public DatabaseNotificationsManager provideDatabaseNotificationsManager() {
        return new DatabaseNotificationsManager();
    }
}
