/*
 * Picks the flow that handleIntent starts: READ shows the device's settings, WRITE sends the
 * changed ones.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection

/**
 * What the connection screen does once connected: read the settings of the device, or write the
 * changed ones to it.
 */
enum class ProductSettingsMode {
    READ,
    WRITE
}
