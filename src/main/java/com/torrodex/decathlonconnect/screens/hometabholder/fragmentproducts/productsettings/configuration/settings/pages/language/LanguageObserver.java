/*
 * Turns an untyped function call into a typed LanguageSettings callback: invoke casts the
 * argument, dispatch hands it to the wrapped observer, and Unit is returned.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.language;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LanguageObserver extends Lambda implements Function1 {
    public final Function1<LanguageSettingsActivity.LanguageSettings, Unit> observer;

    public LanguageObserver(Function1<? super LanguageSettingsActivity.LanguageSettings, Unit> observer) {
        super(1);
        this.observer = (Function1<LanguageSettingsActivity.LanguageSettings, Unit>) observer;
    }

    public final void dispatch(LanguageSettingsActivity.LanguageSettings settings) {
        this.observer.invoke(settings);
    }

    @Override
    public Object invoke(Object o) {
        // A value that is not a LanguageSettings throws ClassCastException at this cast, while
        // null passes through to the observer unchanged.
        dispatch((LanguageSettingsActivity.LanguageSettings) o);
        return Unit.INSTANCE;
    }
}
