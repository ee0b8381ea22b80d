/*
 * Gives each shortcut list emitted by SportShortcutsViewModel to ShortcutsAdapter.submitList.
 * FunctionObserver's onChanged calls invoke with the observed value.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.ShortcutsAdapter;
import kotlin.Unit;

public final class ShortcutsSubmitter extends Lambda implements Function1 {
    public final ShortcutsAdapter adapter;

    public ShortcutsSubmitter(ShortcutsAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    public final void submitItems(List<SportShortcutsActivity.ShortcutSetting> list) {
        this.adapter.submitList(list);
    }

    @Override
    public Object invoke(Object items) {
        // Raw cast: the elements are taken to be ShortcutSetting without being checked here.
        submitItems((List) items);
        return Unit.INSTANCE;
    }
}
