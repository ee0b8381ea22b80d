/*
 * Builder over a Profile2 message that starts from the default instance: setName writes into the
 * held instance, and the getters read from it.
 */
package unnamed;

public final class ProfileNameBuilder extends GeneratedBuilder<Profile2, ProfileNameBuilder> implements BuilderOwner {
    public ProfileNameBuilder() {
        super(Profile2.getDefaultInstance());
    }

    public final ProfileNameBuilder setName(String value) {
        // After a build, copyOnWrite runs and the flag is cleared before the write, so only the
        // first setName after each build goes through that step.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Profile2.setName((Profile2) instance, value);
        return this;
    }

    public final String getName() {
        return ((Profile2) instance).getName();
    }

    public final boolean isActive() {
        return ((Profile2) instance).isActive();
    }

    public final boolean isVisible() {
        return ((Profile2) instance).isVisible();
    }

    /**
     * Returns the instance's hasCount result; no separate enabled state exists.
     */
    public final boolean isEnabled() {
        return ((Profile2) instance).hasCount();
    }

    public final int getCount() {
        return ((Profile2) instance).getCount();
    }

    public ProfileNameBuilder(ProfileBuilderMarker marker) {
        super(Profile2.getDefaultInstance());
    }
}
