/*
 * Builds the pairing tutorial screen for a device family. It fills a Bundle with a per-family
 * picture, animation or video resource and a message, given either as a string resolved now or as
 * a string resource id, then attaches the Bundle to a new fragment. SCALE700 gets its own
 * instruction fragment and no family extra. Every other family gets the generic tutorial fragment
 * plus the family stored as a Serializable. Callers reach createFragment through the static
 * companion.
 */
package com.torrodex.decathlonconnect.screens.pairing.tutorialpairing;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.screens.generic.tutorialfragment.InstructionScale700Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PairingTutorialFragment;

public final class PairingTutorialFragmentFactory {
    /**
     * The only instance; the marker constructor just forwards to the no-argument one.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Both parameters are null-checked and throw on null; context is used only to resolve
         * display names.
         */
        public final Fragment createFragment(Context context, ConfigDeviceScanFamily deviceFamily) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(deviceFamily, "deviceFamily");

            Bundle args = new Bundle();
            // Set only in the SCALE700 branch; it later picks the fragment class and leaves out
            // the family extra.
            boolean isScale = false;

            // A family with no case here gets no picture or message keys, but still gets the
            // toolbar title, the family extra and a PairingTutorialFragment.
            switch (deviceFamily) {
                case BC100:
                    // The display name is resolved against context at this point and stored under
                    // the _STRING key, not as a resource id.
                    args.putString("BUNDLE_KEY_TUTORIAL_MESSAGE_STRING", deviceFamily.getDisplayName(context));
                    args.putInt("BUNDLE_KEY_TUTORIAL_STATICPICTURE_RESID", R.drawable.visual_gps100);
                    break;
                case BC900:
                    args.putString("BUNDLE_KEY_TUTORIAL_MESSAGE_STRING", deviceFamily.getDisplayName(context));
                    args.putInt("BUNDLE_KEY_TUTORIAL_STATICPICTURE_RESID", R.drawable.img_bc_900_tutorial);
                    break;
                case CW500M:
                case CW500S:
                case CW900GPS:
                    // These three families share the picture from the enum and a single message
                    // resource.
                    args.putInt("BUNDLE_KEY_TUTORIAL_STATICPICTURE_RESID", deviceFamily.getPictureResId());
                    args.putInt("BUNDLE_KEY_TUTORIAL_MESSAGE_RESID", R.string.pairing_scan_specifics_cw900gps_label_message_instructions);
                    break;
                case CW700:
                    args.putInt("BUNDLE_KEY_TUTORIAL_STATICPICTURE_RESID", deviceFamily.getPictureResId());
                    args.putInt("BUNDLE_KEY_TUTORIAL_MESSAGE_RESID", R.string.pairing_scan_specifics_cw700hr_label_message_instructions);
                    break;
                case ONMOVE200:
                case ONMOVE220:
                case ONMOVE500:
                    args.putString("BUNDLE_KEY_TUTORIAL_MESSAGE_STRING", deviceFamily.getDisplayName(context));
                    // The only branch that uses the animated picture key instead of a static one.
                    args.putInt("BUNDLE_KEY_TUTORIAL_ANIMATEDPICTURE_RESID", R.drawable.onmove500_pairing_animation);
                    break;
                case ONCOACH100:
                    // The only branch that sets a video key; it sets no picture key.
                    args.putInt("BUNDLE_KEY_TUTORIAL_VIDEOURL_RESID", R.string.pairing_tutorial_oncoach100_firststep_video_url);
                    args.putInt("BUNDLE_KEY_TUTORIAL_MESSAGE_RESID", R.string.generic_error_label_message_instructions_1);
                    break;
                case ONCOACH900:
                case ONCOACH900HR:
                    args.putInt("BUNDLE_KEY_TUTORIAL_STATICPICTURE_RESID", R.drawable.visual_oncoach900);
                    args.putInt("BUNDLE_KEY_TUTORIAL_MESSAGE_RESID", R.string.pairing_scan_specifics_oc900_label_message_instructions);
                    break;
                case KIPRUN500:
                case KIPRUN550:
                    args.putString("BUNDLE_KEY_TUTORIAL_MESSAGE_STRING", deviceFamily.getDisplayName(context));
                    args.putInt("BUNDLE_KEY_TUTORIAL_STATICPICTURE_RESID", R.drawable.img_kiprun_tutorial);
                    break;
                case SCALE700:
                    args.putInt("BUNDLE_KEY_TUTORIAL_STATICPICTURE_RESID", R.drawable.screen_06);
                    args.putString("BUNDLE_KEY_TUTORIAL_MESSAGE_STRING", deviceFamily.getDisplayName(context));
                    isScale = true;
                    break;
            }

            // Put for every family, listed or not, because it sits after the switch.
            args.putInt("BUNDLE_KEY_TITLE_TOOLBAR_RESID", deviceFamily.getTitleResId());
            if (!isScale) {
                // Stored as a Serializable, so the receiving fragment reads it back through the
                // bundle's serializable getter under this exact key.
                args.putSerializable("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", deviceFamily);
            }

            Fragment fragment = isScale
                    ? new InstructionScale700Fragment()
                    : new PairingTutorialFragment();
            // The arguments are attached before the fragment is returned, so they are present as
            // soon as the fragment is created by the framework.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
