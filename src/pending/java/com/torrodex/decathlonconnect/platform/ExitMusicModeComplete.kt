package com.torrodex.decathlonconnect.platform

import com.torrodex.decathlonconnect.log.Logger

import unnamed.ru6

/**
 * Completion action for exitMusicMode; it only logs success.
 */
object ExitMusicModeComplete : ru6 {
	@Throws(Exception::class)
	override fun run() {
		Logger.debug("AudioManagerService", "Exit music mode complete")
	}
}
