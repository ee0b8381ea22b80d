/*
 * Adapts a callback taking a non-null view state to a nullable input; a null view state throws
 * NullPointerException.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection

class ViewStateCallback(private val callback: (viewState: ProductSettingsConnectionViewModel.ViewState) -> Unit) : (ProductSettingsConnectionViewModel.ViewState?) -> Unit {
    override fun invoke(viewState: ProductSettingsConnectionViewModel.ViewState?) {
        callback.invoke(viewState!!)
    }
}
