/*
 * Control events for music playback and phone finding, with a converter from the callback
 * library's device control event type.
 */
package dec.geo.sdk.businesslayer.data;

import com.vallelia.ble.callback.DeviceControlAppCallBack;

@SuppressWarnings("JavaDoc")
public enum SdkMusicControlEvent {

    PLAY,
    PAUSE,
    NEXT,
    PREVIOUS,
    VOLUME_DOWN,
    VOLUME_UP,
    FIND_MY_PHONE_ON,
    FIND_MY_PHONE_OFF,
    UNKNOWN;


    /**
     * Maps a device control event to a music control event, UNKNOWN when there is no match.
     */
    public static SdkMusicControlEvent from(DeviceControlAppCallBack.DeviceControlEventType type) {

        SdkMusicControlEvent musicControlEvent;
        // START maps to PLAY, and any unlisted type gives UNKNOWN; FIND_MY_PHONE_ON and
        // FIND_MY_PHONE_OFF are never produced here. A null type throws NullPointerException at
        // the switch.
        switch (type) {
            case START:
                musicControlEvent = PLAY;
                break;
            case PAUSE:
                musicControlEvent = PAUSE;
                break;
            case PREVIOUS:
                musicControlEvent = PREVIOUS;
                break;
            case NEXT:
                musicControlEvent = NEXT;
                break;
            case VOLUME_DOWN:
                musicControlEvent = VOLUME_DOWN;
                break;
            case VOLUME_UP:
                musicControlEvent = VOLUME_UP;
                break;
            default:
                musicControlEvent = UNKNOWN;
        }

        return musicControlEvent;
    }
}
