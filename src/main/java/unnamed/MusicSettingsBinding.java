/*
 * View binding for a layout whose NestedScrollView root holds one required MusicSettingsView. bind
 * finds that child by id and returns a binding of both views, or throws naming the missing id.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsView;

public final class MusicSettingsBinding implements ViewBinding {
    public final NestedScrollView root;

    public final MusicSettingsView musicSettingsView;

    public MusicSettingsBinding(NestedScrollView root, MusicSettingsView musicSettingsView) {
        this.root = root;
        this.musicSettingsView = musicSettingsView;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static MusicSettingsBinding bind(View rootView) {
        // The id is kept so that a missing view can be reported below.
        int id;
        // Breaking out of this labeled block skips the return and reaches the shared error path.
        missingId: {
            id = R.id.music_settings_view;
            MusicSettingsView musicSettingsView = ViewBindings.findChildViewById(rootView, id);
            if (musicSettingsView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a NestedScrollView.
            return new MusicSettingsBinding((NestedScrollView) rootView, musicSettingsView);
        }
        // The message carries the full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
