/*
 * Installs a Factory2 on a LayoutInflater, which then consults it when creating views.
 */
package unnamed;

import android.view.LayoutInflater;

public final class InflaterFactoryInstaller {
    public static void setFactory(LayoutInflater layoutInflater, LayoutInflater.Factory2 factory2) {
        layoutInflater.setFactory2(factory2);
    }
}
