/*
 * Turns a stored style number into the fixed list of three faces. Each face pairs a style constant
 * from ProductSettingsOnCoach500 with its title string and preview drawable. The order is always
 * style 1, 2, 3, and the selector grid shows them in that order.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the watch faces the watch faces screen offers. The screen is opened for the watches whose
 * settings keep the face in the style byte of ProductSettingsOnCoach500, which knows three styles.
 */
public final class WatchFaceStyleFactory {

    /**
     * The private constructor leaves create as the class's only entry point.
     */
    private WatchFaceStyleFactory() {
    }

    /**
     * The three styles in the device's order, the one numbered selectedStyle marked as chosen.
     */
    public static List<WatchFace> create(UserDeviceSdk userDevice, int selectedStyle) {
        // A new list is built on every call, so a caller may change selection in it without
        // affecting lists from earlier calls.
        List<WatchFace> styles = new ArrayList<>();
        // Selection is one equality test per entry, so at most one face is chosen. A selectedStyle
        // equal to none of the three constants leaves all three unselected.
        styles.add(new WatchFace(ProductSettingsOnCoach500.WATCH_FACE_STYLE1, R.string.watch_face_style_1,
                R.drawable.img_watch_face_style_1, selectedStyle == ProductSettingsOnCoach500.WATCH_FACE_STYLE1));
        styles.add(new WatchFace(ProductSettingsOnCoach500.WATCH_FACE_STYLE2, R.string.watch_face_style_2,
                R.drawable.img_watch_face_style_2, selectedStyle == ProductSettingsOnCoach500.WATCH_FACE_STYLE2));
        styles.add(new WatchFace(ProductSettingsOnCoach500.WATCH_FACE_STYLE3, R.string.watch_face_style_3,
                R.drawable.img_watch_face_style_3, selectedStyle == ProductSettingsOnCoach500.WATCH_FACE_STYLE3));
        return styles;
    }
}
