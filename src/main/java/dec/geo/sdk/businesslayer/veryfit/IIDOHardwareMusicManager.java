/*
 * Contract for IDO music mode: entering, exiting and setting the music switch report through an
 * OnCommandListener, and device control events arrive on the returned PublishSubject.
 */
package dec.geo.sdk.businesslayer.veryfit;

import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent;
import dec.geo.sdk.hardwarelayer.veryfit.IDOHardwareConnectionManager;

import io.reactivex.subjects.PublishSubject;

public interface IIDOHardwareMusicManager {

	void enterMusicMode(final IDOHardwareConnectionManager.OnCommandListener onAppControlListener, boolean bAntiLost);

	void exitMusicMode(final IDOHardwareConnectionManager.OnCommandListener onAppControlListener);

    void setMusicSwitch(final IDOHardwareConnectionManager.OnCommandListener onAppControlListener, boolean bAntiLost);

	PublishSubject<SdkMusicControlEvent> getMusicEventPublisher();

}
