/*
 * Declares observable access to the current profile and to an id string.
 */
package unnamed;

public interface ProfileRepository {
    Observable2<Profile> observeProfile(final boolean notifyBackend);

    Observable2<String> getId();
}
