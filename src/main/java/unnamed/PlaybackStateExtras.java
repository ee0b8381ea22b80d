package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

// Reads the extras of a PlaybackState passed as a plain object.
public class PlaybackStateExtras {

    public static Bundle getExtras(Object state) {
        return ((PlaybackState) state).getExtras();
    }
}
