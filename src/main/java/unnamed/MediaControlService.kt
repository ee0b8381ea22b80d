/*
 * Links a device to the phone's media playback through a music-control mode. onStartCommand loads
 * the account's stored device and connects to it, retrying on failure. It then enters music mode
 * and turns each control event into a media key press, a volume step or the looping find-my-phone
 * sound. Disposing that subscription reconnects to exit music mode. For supported device types,
 * transport-category notifications are matched to active media sessions by package name, and title
 * and artist are pushed to the device. onCreate must run before any event arrives, because it
 * builds the player that onDestroy releases.
 */
package unnamed




import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.MediaPlayer
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Build
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import android.view.KeyEvent
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager
import com.torrodex.decathlonconnect.platform.DeviceLinkingService
import com.torrodex.decathlonconnect.platform.ServiceManagerType
import com.torrodex.decathlonconnect.utils.SingletonHolder
import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent
import dec.geo.sdk.sdklayer.SdkGenericDevice
import dec.geo.sdk.sdklayer.devices.SdkDeviceType
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The constructor is private, so the companion's holder creates the one instance from the
 * application; the injected fields exist only after init runs.
 */
class MediaControlService private constructor(val application: DecathlonConnectApplication) : ServiceController {
	@Inject
	lateinit var geonauteSdk: GeonauteSdkManager
	@Inject
	lateinit var databaseDeviceManager: DatabaseDeviceManager
	@Inject
	lateinit var preferencesAccountManager: AccountProvider
	/**
	 * Null until onStartCommand's lookup emits, and while null onNotificationPosted ignores every
	 * notification and createExitCompletable completes at once.
	 */
	private var userDevice: UserDeviceSdk? = null
	/**
	 * Set each time the connect step in startMusicMode succeeds, before music mode is entered.
	 */
	private var device: SdkGenericDevice? = null
	/**
	 * Live music-mode subscription; disposing it fires doOnDispose, which sends the exit command
	 * to the device.
	 */
	private var musicObservable: Disposable? = null
	/**
	 * Music stream level saved when the find-my-phone sound starts and restored when it stops;
	 * stays null if the sound never started.
	 */
	private var volumeBeforeFindMyPhone: Int? = null

	private var mediaSessionManager: MediaSessionManager? = null

	override fun getServiceManagerType() = ServiceManagerType.IDO_MUSIC_CONTROLLER

	private val audioManager = (application.getSystemService(Context.AUDIO_SERVICE) as AudioManager)

	/**
	 * getActiveSessions is given this component, so reading other apps' sessions depends on it
	 * being an enabled notification listener; otherwise the call throws SecurityException.
	 */
	private val deviceLinkingComponent =
		ComponentName(application, DeviceLinkingService::class.java)

	/**
	 * Cached session controllers, refreshed only when onStartCommand finishes or a notification's
	 * package is not found here.
	 */
	private var activeMediaControllers = emptyList<MediaController>()

	/**
	 * Metadata last sent to the device successfully; it is compared against new metadata so that
	 * unchanged info is not sent again.
	 */
	private var currentMetadata: MediaMetadata? = null

	private var retryCount = 0
	/**
	 * These types gate only the session and notification features; music mode and control events
	 * run for every device type.
	 */
	private val supportedDeviceTypes = listOf(SdkDeviceType.CW500M, SdkDeviceType.CW500S)

	// Build audioAttributes - Used to adjust device volume
	private val audioAttributes = AudioAttributes.Builder()
		.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
		.setUsage(AudioAttributes.USAGE_MEDIA)
		.build()

	/**
	 * lateinit, so any event that reaches the player before onCreate throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var findMyPhonePlayer: MediaPlayer

	init {
		// Fills the @Inject fields; nothing that uses the SDK manager or the stores may run before
		// this.
		application.appComponent().inject(this)
	}

	/**
	 * The one instance is started again after each onDestroy, which releases the player, so each
	 * start builds its own.
	 */
	override fun onCreate() {
		findMyPhonePlayer = MediaPlayer.create(application, R.raw.snd_find_my_phone).apply {
    		setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
    		isLooping = true
		}
	}

	override fun onDestroy() {
		AppLogger.debug(this, "onDestroy")
		findMyPhonePlayer.release()
		disposeMusicObservable()
	}

	override fun onStartCommand(intent: Intent?) {
		// Only the stop action returns early; any other action is logged and then falls through to
		// a full start.
		if (intent != null && intent.action != null) {
			when (intent.action) {
				"ACTION_STOP_FOREGROUND_SERVICE" -> {
					AppLogger.debug(this, "ACTION_STOP_FOREGROUND_SERVICE")
					stopProcess()
					return
				}
				else -> AppLogger.debug(this, "Unknown action")
			}
		}
		AppLogger.debug(this, "onStartCommand")

		// Loads the device for the current account, stores it, restarts music mode with it, and
		// then, only for supported types, fetches the session manager and fills the controller
		// cache.
		databaseDeviceManager.getDeviceSdk(preferencesAccountManager.getAccountId())
			.map { DeviceEntityMapper.COMPANION.toSdk(it) }
			.subscribe {
				this.userDevice = it
				startMusicMode(it!!)

				// only for supported devices
				if (supportedDeviceTypes.contains(userDevice?.sdkDeviceType)) {
					(application.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager?)?.let { manager ->
						mediaSessionManager = manager
						refreshActiveMediaSessions()
					}
				}
			}
	}

	override fun onStop() {}

	override fun onNotificationPosted(notification: StatusBarNotification?) {
		AppLogger.debug(this, "onNotificationPosted: $notification")
		// only for supported devices
		if (supportedDeviceTypes.contains(userDevice?.sdkDeviceType) && notification != null && notification.notification.category == Notification.CATEGORY_TRANSPORT) {
			// These keys are the values of Notification.EXTRA_TITLE and EXTRA_TEXT.
			val title = notification.notification.extras.get("android.title")
			val text = notification.notification.extras.get("android.text")

			AppLogger.debug(this, "Media notification: packageName=${notification.packageName}")
			AppLogger.debug(this, "Media notification: title-text=\"$title - $text\"")

			// search media controller for metadata info -> should match package name of posted notification
			var musicController = activeMediaControllers.firstOrNull { it.packageName == notification.packageName }
			// On a cache miss the list is refreshed once and searched again, which picks up
			// players that started after the last refresh.
			if (musicController == null) {
				refreshActiveMediaSessions()
				// If there is still no match, fallback metadata is built from the extras; the
				// string template turns a missing extra into the text null. The keys equal
				// METADATA_KEY_TITLE and METADATA_KEY_ARTIST, so updateCurrentMediaInfo reads them
				// back.
				musicController = activeMediaControllers.firstOrNull { it.packageName == notification.packageName }
			}

			// update device with media name and artist
			// if music controller cannot be found, create fake metadata with notification extra title and text
			updateCurrentMediaInfo(if (musicController != null) musicController.metadata else MediaMetadata.Builder()
				.putString("android.media.metadata.TITLE", "$title")
				.putString("android.media.metadata.ARTIST", "$text")
				.build())
		}
	}

	override fun onNotificationRemoved(notification: StatusBarNotification?) {
	}

	private fun refreshActiveMediaSessions() {
		AppLogger.debug(this, "refreshActiveMediaSessions()")
		try {
			// On any exception the previous list is kept; a missing notification-access grant
			// shows up here as SecurityException.
			activeMediaControllers = mediaSessionManager?.getActiveSessions(deviceLinkingComponent) ?: emptyList()
		} catch (throwable: Throwable) {
			AppLogger.logError(this, "refreshActiveMediaSessions: Caught error:", throwable)
			if (throwable is SecurityException) {
				AppLogger.logWarning(this, "!!! Missing permission !!!")
			}
		}
	}

	private fun updateCurrentMediaInfo(currentInfo: MediaMetadata?) {
		// currentMetadata changes only after a successful send, so a failed send is tried again on
		// the next matching notification.
		if (currentInfo != currentMetadata) {
			// Curly apostrophes become straight ones, and a missing title or artist becomes an
			// empty string.
			val name = currentInfo?.getString(MediaMetadata.METADATA_KEY_TITLE)?.replace("’", "\'") ?: ""
			val author = currentInfo?.getString(MediaMetadata.METADATA_KEY_ARTIST)?.replace("’", "\'") ?: ""
			// Example: artist "Band" gives "- Band"; an empty artist stays empty, so no dash is
			// sent.
			val authorName = if (author.isNotEmpty()) "- $author" else author
			AppLogger.debug(this, "updateCurrentMediaInfo(): $name $authorName")
			// Each update makes its own connection; errors are only logged.
			geonauteSdk.connectDeviceWithTimeout(userDevice?.buildPhysicalDevice(), false)
				.flatMapCompletable { device ->
					AppLogger.debug(this, "Device connected, ready to set music control info")
					geonauteSdk.setMusicControlInfo(device, name, authorName)
				}
				.subscribe({ onSetMusicInfoComplete(currentInfo) }, { AppLogger.logError(this, "Set music control info error", it) })
		}
	}

	private fun onSetMusicInfoComplete(currentInfo: MediaMetadata?) {
		AppLogger.debug(this, "Set music control info complete")
		currentMetadata = currentInfo
	}

	private fun stopProcess() {
		AppLogger.debug(this, "StopProcess()")
		disposeMusicObservable()
	}

	private fun startMusicMode(sdkDevice: UserDeviceSdk) {
		AppLogger.debug(this, "AudioManagerService::execute()")
		// Disposing the previous subscription first also sends its exit command, so two music-mode
		// sessions never overlap.
		disposeMusicObservable()
		retryCount = 0

		// Each connect attempt is cut off after 5 s. Failures 1 to 9 wait 5 s and resubscribe, and
		// failure 10 ends the stream with that error, so giving up can take about 95 s. Errors
		// raised after connection are not retried. doOnDispose fires only on dispose, not on error
		// or completion.
		musicObservable = geonauteSdk
			.connectDeviceWithTimeout(sdkDevice.buildPhysicalDevice(), false)
			.timeout(5, TimeUnit.SECONDS)
			.retryWhen { throwableFlowable ->
				throwableFlowable.flatMapSingle {
					retryCount++
					AppLogger.debug(this, "connect retry() => $retryCount")
					// retryCount is reset at the start of each startMusicMode call, so each call
					// gets its own 10-attempt budget.
					return@flatMapSingle if (retryCount < 10) {
						Single.timer(5, TimeUnit.SECONDS) // delay the resubscription
					} else {
						Single.error(it)
					}
				}
			}
			.flatMapObservable {
				device = it
				AppLogger.debug(this, "Enter music mode")
				geonauteSdk.enterMusicMode(it) }
			.doOnDispose { subscribeExitMusicMode() }
			.subscribe({ onMediaControlEvent(it) }, { AppLogger.logError(this, "execute() :: error", it) })
	}

	/**
	 * PLAY and PAUSE share one handler, which chooses the key from the current playback state.
	 */
	private fun onMediaControlEvent(musicevent: SdkMusicControlEvent?) {
		AppLogger.debug(this, "event received $musicevent")
		when (musicevent) {
			SdkMusicControlEvent.NEXT -> sendNextKey()
			SdkMusicControlEvent.PREVIOUS -> sendPreviousKey()
			SdkMusicControlEvent.PAUSE -> sendPlayPauseKey()
			SdkMusicControlEvent.PLAY -> sendPlayPauseKey()
			SdkMusicControlEvent.VOLUME_DOWN -> decreaseVolume()
			SdkMusicControlEvent.VOLUME_UP -> increaseVolume()
			SdkMusicControlEvent.FIND_MY_PHONE_ON -> findMyPhone(true)
			SdkMusicControlEvent.FIND_MY_PHONE_OFF -> findMyPhone(false)
			else -> AppLogger.logWarning(this, "Unknown event receive from sdk")
		}
	}

	private fun decreaseVolume() {
		// From API 34 the step applies to the volume group of the media attributes; older versions
		// adjust the stream the system picks. FLAG_PLAY_SOUND plays a feedback tone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			val volumeGroupId: Int = audioManager.getVolumeGroupIdForAttributes(audioAttributes)
			audioManager.adjustVolumeGroupVolume(volumeGroupId, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND)
		} else {
			audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND)
		}
	}

	private fun increaseVolume() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			val volumeGroupId: Int = audioManager.getVolumeGroupIdForAttributes(audioAttributes)
			audioManager.adjustVolumeGroupVolume(volumeGroupId, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND)
		} else {
			audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND)
		}
	}

	/**
	 * The key sent is chosen by isMusicActive, so either event toggles playback; down and up share
	 * one timestamp to form a single press.
	 */
	private fun sendPlayPauseKey() {
		val time = SystemClock.uptimeMillis()
		if (audioManager.isMusicActive) {
			val downEvent = KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE, 0)
			val upEvent = KeyEvent(time, time, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE, 0)
			audioManager.dispatchMediaKeyEvent(downEvent)
			audioManager.dispatchMediaKeyEvent(upEvent)
		} else {
			val downEvent = KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY, 0)
			val upEvent = KeyEvent(time, time, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY, 0)
			audioManager.dispatchMediaKeyEvent(downEvent)
			audioManager.dispatchMediaKeyEvent(upEvent)
		}
	}

	/**
	 * Previous and next are sent without checking playback state; the system routes them to the
	 * current media session.
	 */
	private fun sendPreviousKey() {
		val time = SystemClock.uptimeMillis()
		val downEvent = KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0)
		val upEvent = KeyEvent(time, time, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0)
		audioManager.dispatchMediaKeyEvent(downEvent)
		audioManager.dispatchMediaKeyEvent(upEvent)
	}

	private fun sendNextKey() {
		val time = SystemClock.uptimeMillis()
		val downEvent = KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0)
		val upEvent = KeyEvent(time, time, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0)
		audioManager.dispatchMediaKeyEvent(downEvent)
		audioManager.dispatchMediaKeyEvent(upEvent)
	}

	private fun disposeMusicObservable() {
		if (musicObservable != null) {
			AppLogger.debug(this, "Dispose MusicService observable")
			if (!musicObservable!!.isDisposed) musicObservable!!.dispose()
		}
		musicObservable = null
	}

	private fun subscribeExitMusicMode() {
		// The looping sound is stopped whether exiting music mode succeeds or fails.
		createExitCompletable().subscribe({ onExitMusicModeComplete() }, {
			AppLogger.logError(this, "Exit music mode error", it)
			stopMediaPlayer()
		})
	}

	private fun onExitMusicModeComplete() {
		AppLogger.debug(this, "Exit music mode complete")
		stopMediaPlayer()
	}

	private fun createExitCompletable(): Completable {
		// With no device loaded there is nothing to exit, so the completable finishes at once.
		return if (userDevice != null) {
			geonauteSdk.connectDeviceWithTimeout(userDevice?.buildPhysicalDevice(), false)
				.flatMapCompletable { dev: SdkGenericDevice ->
					AppLogger.debug(this, "device connected, ready to exit music mode")
					geonauteSdk.exitMusicMode(dev)
				}
		} else Completable.complete()
	}

	private fun findMyPhone(isPhoneFound: Boolean) {
		try {
			if (isPhoneFound) {
				if (!findMyPhonePlayer.isPlaying) {
					// The isPlaying check stops a repeated ON event from overwriting the saved
					// level with the raised one.
					volumeBeforeFindMyPhone = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0)
					findMyPhonePlayer.start()
				}
			} else {
				if (findMyPhonePlayer.isPlaying) {
					// The saved level is restored only if the sound was actually playing.
					volumeBeforeFindMyPhone?.let { audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, it, 0) } //reset default volume
					stopMediaPlayer()
				}
			}
		} catch (throwable: Exception) {
			AppLogger.logError(this, "findMyPhone($isPhoneFound)", throwable)
		}
	}

	private fun stopMediaPlayer() {
		try {
			findMyPhonePlayer.stop()
			// After stop the player must be prepared again before the next start; an
			// IllegalStateException, such as stopping a released player, is only a warning.
			findMyPhonePlayer.prepareAsync()
		} catch (exception: Exception) {
			if(exception is IllegalStateException) {
				AppLogger.logWarning(this, "stopMediaPlayer() : error")
			} else {
				AppLogger.logError(this, "stopMediaPlayer()", exception)
			}
		}
	}

	/**
	 * Single shared instance, built from the application on first request.
	 */
	companion object : SingletonHolder<MediaControlService, DecathlonConnectApplication>(::MediaControlService)
}
