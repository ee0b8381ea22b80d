/*
 * Logs that leaving music mode finished; AudioManagerService attaches it to exitMusicMode with
 * doOnComplete.
 */
package com.torrodex.decathlonconnect.platform

import com.torrodex.decathlonconnect.log.Logger

import io.reactivex.functions.Action

object ExitMusicModeComplete : Action {
	@Throws(Exception::class)
	override fun run() {
		Logger.debug("AudioManagerService", "Exit music mode complete")
	}
}
