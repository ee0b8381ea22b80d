/*
 * Callback contract that receives either a failure exception or a persisted installation entry,
 * each answering with a boolean.
 */
package unnamed;

public interface InstallationsCallback {
    boolean onFailure(Exception exc);

    boolean onSuccess(com.google.firebase.installations.local.PersistedInstallationEntry installationEntry);
}
