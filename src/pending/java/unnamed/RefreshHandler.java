/*
 * Adds one reload callback to the pull-to-refresh PtrHandler contract.
 */
package unnamed;

import in.srain.cube.views.ptr.PtrHandler;

/**
 * Handles the pull-to-refresh of the widget page and the reload a widget asks for.
 */
public interface RefreshHandler extends PtrHandler {

    void onReloadRequested();
}
