/*
 * Logs a failed exit from music mode; because it is attached with doOnError, the error still
 * reaches the subscriber.
 */
package com.torrodex.decathlonconnect.platform

import com.torrodex.decathlonconnect.log.Logger

import io.reactivex.functions.Consumer

object ExitMusicModeErrorHandler : Consumer<Throwable> {
	@Throws(Exception::class)
	override fun accept(ex: Throwable) {
		Logger.logThrowable("AudioManagerService", "Exit music mode failed", ex)
	}
}
