/*
 * Binds the fragment_setup_music layout to typed fields: inflate builds the view tree, bind finds
 * the music settings view and the title text under the root, and getRoot returns the root for
 * attaching.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsView;

public final class FragmentSetupMusicBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MusicSettingsView musicSettingsView;

    public final TextView titleText;

    public FragmentSetupMusicBinding(ConstraintLayout constraintLayout, MusicSettingsView musicSettingsView, TextView textView) {
        this.rootView = constraintLayout;
        this.musicSettingsView = musicSettingsView;
        this.titleText = textView;
    }

    /**
     * i tracks the id being looked up, so a failed lookup reports that view; if
     * tv_setup_music_title is missing, i is R.id.tv_setup_music_title at the throw.
     */
    public static FragmentSetupMusicBinding bind(View view) {
        int i = R.id.music_settings_view;
        MusicSettingsView musicSettingsView = (MusicSettingsView) ViewBindings.findChildViewById(view, R.id.music_settings_view);
        if (musicSettingsView != null) {
            i = R.id.tv_setup_music_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_setup_music_title);
            if (textView != null) {
                // Both children were found; the root is cast to ConstraintLayout, which throws
                // ClassCastException if the layout's root is some other type.
                return new FragmentSetupMusicBinding((ConstraintLayout) view, musicSettingsView, textView);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentSetupMusicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching and then added by hand, so bind gets the layout root rather
        // than the parent; viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_setup_music, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
