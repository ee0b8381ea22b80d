/*
 * Keeps an AppAuth AuthState as JSON under the key "state" in SharedPreferences. It prefers an
 * encrypted "SecureAuthState" file and falls back to the plain private "AuthState" file when the
 * encrypted one cannot be created. The constructor chooses the store and then moves any state left
 * in the plain file into the encrypted one. Updates load the stored state, apply an authorization
 * or token response, and save it back; every save drops the stored pid and tid before committing
 * the JSON. Loading, updating and saving are synchronized on the instance, while the pid/tid
 * methods are not.
 */
package unnamed;

import org.koin.java.KoinJavaComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

public final class AuthStateStore {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public SharedPreferences prefs;
    /**
     * True only when creating the encrypted store threw; migration then does nothing, since the
     * plain file is already the live store.
     */
    public boolean usingFallbackPrefs;

    public AuthStateStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        try {
            // Any exception from building the master key or opening the encrypted file lands in
            // the catch below and switches to the plain file.
            this.prefs = EncryptedSharedPreferences.create(context, "SecureAuthState",
                    new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            this.usingFallbackPrefs = true;
            this.prefs = this.context.getSharedPreferences("AuthState", Context.MODE_PRIVATE);
            AppLogger.Companion.recordError(e, "Failed to create encrypted shared pref");
        }
        // Runs on every construction, after prefs has been chosen, so migration reads from and
        // writes to the right stores.
        migrateToEncryptedPrefs();
    }

    /**
     * Copies the plain file's state only when the encrypted store has none, then clears the whole
     * plain file, not just the "state" key. If both files hold a state, the encrypted one wins and
     * the plain file is left untouched. Both writes use apply, so they reach disk asynchronously;
     * any exception is recorded and the constructor still finishes.
     */
    public final void migrateToEncryptedPrefs() {
        if (this.usingFallbackPrefs) {
            return;
        }
        try {
            SharedPreferences unencryptedPrefs = this.context.getSharedPreferences("AuthState", Context.MODE_PRIVATE);
            String unencryptedState = unencryptedPrefs.getString("state", null);
            SharedPreferences sharedPreferences = this.prefs;
            String encryptedState = sharedPreferences != null ? sharedPreferences.getString("state", null) : null;
            if (unencryptedState == null) {
                return;
            }
            if (encryptedState == null) {
                SharedPreferences prefs = this.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor edit = prefs.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putString = edit.putString("state", unencryptedState);
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                SharedPreferences.Editor edit2 = unencryptedPrefs.edit();
                if (edit2 != null) {
                    SharedPreferences.Editor clear = edit2.clear();
                    if (clear != null) {
                        clear.apply();
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.Companion.recordError(e, "Failed to move to encrypted shared prefs");
        }
    }

    /**
     * Deserializes afresh on each call, so callers get an independent AuthState that is never
     * null; changes to it are not stored unless passed to saveAuthState.
     */
    public final AuthState getAuthState() {
        return loadAuthState();
    }

    /**
     * Load, update and save run under one instance lock, so two concurrent updates cannot both
     * read the same old state and overwrite each other's result.
     */
    public final synchronized AuthState updateWithAuthorizationResponse(AuthorizationResponse authorizationResponse, AuthorizationException exception) {
        AuthState authState;
        authState = loadAuthState();
        authState.update(authorizationResponse, exception);
        return saveAuthState(authState);
    }

    public final synchronized AuthState updateWithTokenResponse(TokenResponse token, AuthorizationException exception) {
        AuthState authState;
        authState = loadAuthState();
        authState.update(token, exception);
        return saveAuthState(authState);
    }

    /**
     * Both ints go into one editor and are applied together; failures are only logged.
     */
    public final void savePidTid(int pid, int tid) {
        try {
            SharedPreferences.Editor edit = this.prefs != null ? this.prefs.edit() : null;
            SharedPreferences.Editor editor = edit;
            if (edit != null) {
                editor.putInt("pid", pid);
            }
            SharedPreferences.Editor editor2 = edit;
            if (editor2 != null) {
                editor2.putInt("tid", tid);
            }
            SharedPreferences.Editor editor3 = edit;
            if (editor3 != null) {
                editor3.apply();
            }
        } catch (Exception ex) {
            AppLogger.Companion.logError("An error occurs while saving PID information", ex);
        }
    }

    public final void clearPidInfo() {
        try {
            SharedPreferences.Editor edit = this.prefs != null ? this.prefs.edit() : null;
            SharedPreferences.Editor editor = edit;
            if (editor != null) {
                editor.remove("pid");
            }
            SharedPreferences.Editor editor2 = edit;
            if (editor2 != null) {
                editor2.remove("tid");
            }
            SharedPreferences.Editor editor3 = edit;
            if (editor3 != null) {
                editor3.apply();
            }
        } catch (Exception ex) {
            AppLogger.Companion.logError("An error occurs while removing PID information", ex);
        }
    }

    /**
     * Missing keys read as -1; a component is null only if prefs is null.
     */
    public final Pair<Integer, Integer> getPidTid() {
        SharedPreferences sharedPreferences = this.prefs;
        Integer pid = sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt("pid", -1)) : null;
        SharedPreferences prefs = this.prefs;
        return new Pair<>(pid, prefs != null ? Integer.valueOf(prefs.getInt("tid", -1)) : null);
    }

    /**
     * Missing JSON and JSON that fails to parse both yield an empty AuthState, so the result is
     * never null; exceptions other than JSONException propagate.
     */
    public final synchronized AuthState loadAuthState() {
        String jsonString;
        SharedPreferences sharedPreferences = this.prefs;
        jsonString = null;
        if (sharedPreferences != null) {
            jsonString = sharedPreferences.getString("state", null);
        }
        AuthState state = null;
        try {
            if (jsonString != null) {
                state = AuthState.jsonDeserialize(jsonString);
            }
            if (state == null) {
                state = new AuthState();
            }
        } catch (JSONException ex) {
            state = new AuthState();
        }
        return state;
    }

    public final synchronized AuthState saveAuthState(AuthState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Any saved state change drops the pid and tid, so they must be stored again after each
        // update.
        clearPidInfo();
        persistAuthState(state);
        return state;
    }

    /**
     * A null state removes the key instead of writing it. commit writes synchronously on the
     * calling thread, unlike the apply used elsewhere here; exceptions, for example from
     * serialization, are logged and swallowed.
     */
    public final synchronized void persistAuthState(AuthState state) {
        try {
            SharedPreferences.Editor edit = this.prefs != null ? this.prefs.edit() : null;
            SharedPreferences.Editor editor = edit;
            if (state == null) {
                if (editor != null) {
                    editor.remove("state");
                }
            } else if (editor != null) {
                editor.putString("state", state.jsonSerializeString());
            }
            SharedPreferences.Editor editor2 = edit;
            if (editor2 != null) {
                editor2.commit();
            }
        } catch (Exception ex) {
            AppLogger.Companion.logError("An error occurs while saving Auth State", ex);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * The login module's single store (a Koin singleton, which SdkHub registers at app start).
         */
        public final AuthStateStore getInstance(Context context) {
            // The context argument is not used; the instance comes entirely from Koin.
            return KoinJavaComponent.get(AuthStateStore.class);
        }
    }
}
