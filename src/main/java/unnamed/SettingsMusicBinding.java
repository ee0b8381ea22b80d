/*
 * View binding for a music settings layout. inflate creates the views; bind then finds two switch
 * rows and a description text by id. If a required child is missing, bind throws with that child's
 * resource name. The root view must be a ConstraintLayout, because bind casts it.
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
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

public final class SettingsMusicBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SettingsButtonSwitch sbsMusic;

    public final SettingsButtonSwitch sbsMusicInfo;

    public final TextView tvMusicDescription;

    public SettingsMusicBinding(
            ConstraintLayout rootView,
            SettingsButtonSwitch sbsMusic,
            SettingsButtonSwitch sbsMusicInfo,
            TextView tvMusicDescription) {
        this.rootView = rootView;
        this.sbsMusic = sbsMusic;
        this.sbsMusicInfo = sbsMusicInfo;
        this.tvMusicDescription = tvMusicDescription;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SettingsMusicBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout parameters. The view is
        // added to the parent only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_settings_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsMusicBinding bind(View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId:
        {
            // Lookups run in field order, and id is set before each search, so only the first
            // missing view is reported.
            id = R.id.sbs_music;
            SettingsButtonSwitch sbsMusic = (SettingsButtonSwitch) ViewBindings.findChildViewById(rootView, id);
            if (sbsMusic == null) {
                break missingId;
            }

            id = R.id.sbs_music_info;
            SettingsButtonSwitch sbsMusicInfo = (SettingsButtonSwitch) ViewBindings.findChildViewById(rootView, id);
            if (sbsMusicInfo == null) {
                break missingId;
            }

            id = R.id.tv_music_description;
            TextView tvMusicDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMusicDescription == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException even when
            // all three children are present.
            return new SettingsMusicBinding((ConstraintLayout) rootView, sbsMusic, sbsMusicInfo,
                    tvMusicDescription);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
