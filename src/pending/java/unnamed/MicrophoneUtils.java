/*
 * Static helpers that mute or unmute the device microphone through AudioManager and check whether
 * the current activity holds the record-audio permission. Both toggles set the audio mode to 0
 * first and change the mute state only when it differs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public abstract class MicrophoneUtils {
    public static void muteMicrophone(Context context) {
        AudioManager audioManager = ((AudioManager) context.getSystemService("audio"));
        audioManager.setMode(0);
        if (!audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(true);
        }
    }

    public static boolean hasRecordPermission() {
        Activity activity = InvocationController.getInstance().getCurrentActivity();
        // With no current activity this returns false; 0 is PackageManager.PERMISSION_GRANTED.
        return activity != null && PermissionCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0;
    }

    public static void unmuteMicrophone(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        audioManager.setMode(0);
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
    }
}
