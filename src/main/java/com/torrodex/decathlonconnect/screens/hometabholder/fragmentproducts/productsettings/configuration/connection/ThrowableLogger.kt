/*
 * Stateless singleton that sends any throwable and its message to Logger under a fixed tag.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection

import com.torrodex.decathlonconnect.log.Logger

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.logThrowable("ProductSettingsConnectionPresenter", throwable.message, throwable)
    }
}
