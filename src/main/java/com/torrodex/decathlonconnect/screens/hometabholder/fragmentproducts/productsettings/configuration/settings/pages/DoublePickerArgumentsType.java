/*
 * Lists two kinds of picker argument, INIT and UPDATE_RIGHT_VALUES, with no behaviour of their
 * own.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages;

public enum DoublePickerArgumentsType {
    INIT, UPDATE_RIGHT_VALUES
}
