package com.torrodex.decathlonconnect.platform

import com.torrodex.decathlonconnect.log.Logger

import unnamed.xu6

/**
 * Error consumer for exitMusicMode; it logs the failure without rethrowing.
 */
object ExitMusicModeErrorHandler : xu6<Throwable> {
	@Throws(Exception::class)
	override fun accept(ex: Throwable) {
		Logger.error("AudioManagerService", "Exit music mode failed", ex)
	}
}
