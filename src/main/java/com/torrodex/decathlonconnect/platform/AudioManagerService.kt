/*
 * Runs as a service, in the foreground on Android O and later, that turns music control events
 * from the user's device into media key presses on the phone. Each start command injects
 * dependencies, loads the account's stored device and connects to it. It then enters music mode
 * and maps each event to a play/pause, next or previous key sent through AudioManager. Bound
 * clients use LocalBinder to register listeners, to watch the connection, which restarts the event
 * stream on every change, or to exit music mode. userDeviceSdk is set by the device lookup and
 * genericDevice by a successful connection, so exitMusicMode and checkConnection depend on those
 * steps having finished.
 */
package com.torrodex.decathlonconnect.platform

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.view.KeyEvent

import androidx.core.app.NotificationCompat

import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.log.Logger

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager

import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent
import dec.geo.sdk.sdklayer.SdkGenericDevice

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import unnamed.AccountProvider
import unnamed.DatabaseDeviceManager
import unnamed.NotificationChannelHelper

class AudioManagerService : Service() {

	/**
	 * Filled, with the next two fields, by the inject call in onStartCommand, so none of them may
	 * be read before the first start command.
	 */
	@Inject
	lateinit var geonauteSdk: GeonauteSdkManager

	@Inject
	lateinit var databaseDeviceManager: DatabaseDeviceManager

	@Inject
	lateinit var preferencesAccountManager: AccountProvider

	companion object CloseCallBackHolder {
		const val ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE"
		/**
		 * Passed to startForeground; stopForeground(true) in stopForegroundService removes that
		 * notification.
		 */
		private const val FOREGROUND_ID = 4321
	}

	/**
	 * Both listeners are set only through LocalBinder and stay null until a client sets them, so
	 * every call on them is null-safe.
	 */
	private var completionListener: CompletionListener? = null
	private var musicEventListener: MusicEventListener? = null

	private val binder = LocalBinder()

	private lateinit var androidAudioManager: AudioManager
	/**
	 * Assigned only when the device lookup succeeds; exitMusicMode checks isInitialized before
	 * using it.
	 */
	private lateinit var userDeviceSdk: UserDeviceSdk
	/**
	 * Stays null until a connection succeeds, and checkConnection stops the service in that case.
	 */
	private var genericDevice: SdkGenericDevice? = null

	private var musicEventDisposable: Disposable? = null
	private var connectionDisposable: Disposable? = null
	private var deviceLookupDisposable: Disposable? = null

	override fun onBind(intent: Intent): IBinder = binder

	override fun onDestroy() {
		Logger.debug("AudioManagerService", "onDestroy")
		// The device is not disconnected here, but the event observer is disposed so that user input is no longer
		// mimicked on the local audio player or MediaSession.MediaStyle notification.
		disposeMusicEvents()
		connectionDisposable?.dispose()
		deviceLookupDisposable?.dispose()
		// Runs after stopSelf as well, so after a failed exit from music mode the listener gets
		// onError first and then onComplete.
		completionListener?.onComplete()
		super.onDestroy()
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		// used to close the service
		if (intent?.action != null) {
			when (intent.action) {
				ACTION_STOP_FOREGROUND_SERVICE -> {
					Logger.debug("AudioManagerService", "ACTION_STOP_FOREGROUND_SERVICE")
					// The subscription is not stored, and the service stops on both success and
					// failure; if no device was loaded, the error comes at once.
					exitMusicMode().subscribe(
							{ stopForegroundService() },
							{ error -> completionListener?.onError(error); stopForegroundService() })
					return Service.START_NOT_STICKY
				}
				else -> Logger.debug("AudioManagerService", "Unknown action")
			}
		}

		/**	On Android O and later the service runs in the foreground, with a notification.
		*/
		runIfOreoOrLater {
			// The channel is created on every start command, with low importance.
			val channelId = getString(R.string.channel_id_audio_manager)
			val title = getString(R.string.audiomanager_service_notification_title)
			val description = getString(R.string.audiomanager_service_notification_description)
			NotificationChannelHelper.createChannel(this,
					channelId, title, "", NotificationManager.IMPORTANCE_LOW, false)
			val notification: Notification = NotificationCompat.Builder(this, channelId)
					.setPriority(NotificationCompat.PRIORITY_MAX)
					.setCategory(Notification.CATEGORY_SERVICE)
					.setSmallIcon(R.mipmap.ic_launcher)
					.setContentTitle(title)
					.setContentText(description)
					.build()
			startForeground(FOREGROUND_ID, notification)
		}

		Logger.debug("AudioManagerService", "onStartCommand")

		(applicationContext as DecathlonConnectApplication).appComponent().inject(this)
		androidAudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

		// The account's stored device is mapped by UserDeviceMapper and kept for exitMusicMode and
		// checkConnection before the event stream starts; a lookup error is only logged, leaving
		// userDeviceSdk unset.
		deviceLookupDisposable = databaseDeviceManager
				.getDeviceSdk(preferencesAccountManager.getAccountId())
				.map(UserDeviceMapper)
				.subscribe({ userDevice: UserDeviceSdk ->
					userDeviceSdk = userDevice
					observeMusicEvents(userDevice)
				}, { error ->
					Logger.logThrowable("AudioManagerService", "getDeviceSdk :: failed", error)
				})
		return super.onStartCommand(intent, flags, startId)
	}

	private fun observeMusicEvents(userDeviceSdk: UserDeviceSdk) {
		// Disposing first keeps a single stream sending keys; otherwise every reconnect from
		// checkConnection would add another stream and repeat each key press.
		disposeMusicEvents()
		// Connects with a timeout, stores the device, then switches to the event stream from
		// enterMusicMode; an error at either step ends the subscription.
		musicEventDisposable = geonauteSdk.connectDeviceWithTimeout(userDeviceSdk.buildPhysicalDevice(), false)
				.flatMapObservable { sdkGenericDevice ->
					genericDevice = sdkGenericDevice
					geonauteSdk.enterMusicMode(sdkGenericDevice)
				}
				.subscribe({ musicEvent ->
					Logger.debug("AudioManagerService", "event received $musicEvent")
					// The listener sees every event, including ones that map to no key.
					musicEventListener?.onMusicEvent(musicEvent)
					when (musicEvent) {
						// PLAY and PAUSE both toggle, because togglePlayPauseKey picks the key
						// from isMusicActive; for example, PLAY while music is already playing
						// sends a pause.
						SdkMusicControlEvent.PLAY, SdkMusicControlEvent.PAUSE -> togglePlayPauseKey()
						SdkMusicControlEvent.PREVIOUS -> sendPreviousKey()
						SdkMusicControlEvent.NEXT -> sendNextKey()
						else -> Logger.warning("AudioManagerService", "Unknown event receive from sdk")
					}
				}, { error ->
					musicEventListener?.onError(error)
					// After an error no events are handled until observeMusicEvents runs again,
					// from checkConnection or a new start command.
					Logger.logThrowable("AudioManagerService", "execute() :: error", error)
				})
	}

	/**
	 * Dispose current observer of music events.
	 */
	private fun disposeMusicEvents() {
		musicEventDisposable?.let {
			Logger.debug("AudioManagerService", "Dispose MusicService observable")
			if (!it.isDisposed) {
				it.dispose()
			}
		}
		musicEventDisposable = null
	}

	private fun exitMusicMode(): Completable {
		// The device lookup has not finished or has failed.
		if (!::userDeviceSdk.isInitialized) {
			return Completable.error(IllegalStateException("Device not loaded"))
		}
		// Connects again instead of reusing genericDevice. Nothing runs until the returned
		// Completable is subscribed.
		return geonauteSdk
				.connectDeviceWithTimeout(userDeviceSdk.buildPhysicalDevice(), false)
				.flatMapCompletable { sdkGenDevice ->
					Logger.debug("AudioManagerService", "device connected, ready to exit music mode")
					geonauteSdk.exitMusicMode(sdkGenDevice)
				}
				.doOnComplete(ExitMusicModeComplete)
				.doOnError(ExitMusicModeErrorHandler)
	}

	/**
	 * To simulate the play/pause button on the device:
	 * sends pause while music is active, play otherwise.
	 */
	private fun togglePlayPauseKey() {
		// Down and up share one timestamp and are sent in that order, which makes one key press.
		val eventTime = SystemClock.uptimeMillis()
		if (androidAudioManager.isMusicActive) {
			val downEvent = KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE, 0)
			val upEvent = KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE, 0)
			androidAudioManager.dispatchMediaKeyEvent(downEvent)
			androidAudioManager.dispatchMediaKeyEvent(upEvent)
		} else {
			val downEvent = KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY, 0)
			val upEvent = KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY, 0)
			androidAudioManager.dispatchMediaKeyEvent(downEvent)
			androidAudioManager.dispatchMediaKeyEvent(upEvent)
		}
	}

	/**
	 * To simulate the next button on the device
	 */
	private fun sendNextKey() {
		val downTime = SystemClock.uptimeMillis()
		val downEvent = KeyEvent(downTime, downTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0)
		val upEvent = KeyEvent(downTime, downTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0)
		androidAudioManager.dispatchMediaKeyEvent(downEvent)
		androidAudioManager.dispatchMediaKeyEvent(upEvent)
	}

	/**
	 * To simulate the previous button on the device
	 */
	private fun sendPreviousKey() {
		// side is the ACTION_DOWN event and down is the ACTION_UP event; they are sent in that
		// order.
		val downTime = SystemClock.uptimeMillis()
		val side = KeyEvent(downTime, downTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0)
		val down = KeyEvent(downTime, downTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0)
		androidAudioManager.dispatchMediaKeyEvent(side)
		androidAudioManager.dispatchMediaKeyEvent(down)
	}

	/**
	 * Runs the block only on Android O and later.
	 */
	private fun runIfOreoOrLater(block: () -> Unit) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			block()
		}
	}

	fun stopForegroundService() {
		Logger.debug("AudioManagerService", "StopProcess()")
		disposeMusicEvents()
		// The connection watch re-enters music mode on each change, so it is disposed only here
		// and in onDestroy, not with the music events.
		connectionDisposable?.dispose()
		connectionDisposable = null
		runIfOreoOrLater {
			Logger.debug("AudioManagerService", "stopForeground() for >= Android.O")
			stopForeground(true)
		}
		// Leads to onDestroy, which notifies completionListener.
		stopSelf()
	}

	interface CompletionListener {
		fun onComplete()
		fun onError(throwable: Throwable)
	}

	interface MusicEventListener {
		fun onMusicEvent(event: SdkMusicControlEvent)
		fun onError(throwable: Throwable)
	}

	/**
	 * Class used for the client Binder.
	 */
	inner class LocalBinder : Binder() {
		/**
		 * Each setter replaces any earlier listener, so only one of each kind is held.
		 */
		fun setCompletionListener(callback: CompletionListener) {
			completionListener = callback
		}

		fun setMusicEventListener(callback: MusicEventListener) {
			musicEventListener = callback
		}

		/**
		 * Every connection emission, connected or not, re-runs observeMusicEvents, which drops the
		 * old stream and connects again. If no device has connected yet, the service stops.
		 */
		fun checkConnection() {
			genericDevice?.let { device ->
				connectionDisposable = geonauteSdk
						.observeConnection(device)
						.subscribe(
								{ connected ->
									if (connected) {
										Logger.debug("AudioManagerService", "Device is connected")
										observeMusicEvents(userDeviceSdk)
									} else {
										Logger.debug("AudioManagerService", "Device is disconnected")
										observeMusicEvents(userDeviceSdk)
									}
								},
								{ error ->
									musicEventListener?.onError(error)
									Logger.logThrowable("AudioManagerService", "checkConnection :: failed", error)
								})
			} ?: run {
				stopForegroundService()
			}
		}

		/**
		 * Exposes the private exitMusicMode; the caller must subscribe for anything to happen.
		 */
		fun exitMusicMode(): Completable {
			return this@AudioManagerService.exitMusicMode()
		}
	}
}
