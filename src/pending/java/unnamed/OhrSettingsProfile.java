/*
 * Builds, once in a static block, a FIT message layout named ohr_settings with number 188 and two
 * fields: timestamp, number 253, in seconds, and enabled, number 0, a switch.
 */
package unnamed;

import com.garmin.fit.Profile;

public class OhrSettingsProfile extends BaseMesg {
        public static final BaseMesg ohrSettings;
        
        static {
            (ohrSettings = new BaseMesg("ohr_settings", 188)).addField(new ProfileField("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));
            OhrSettingsProfile.ohrSettings.addField(new ProfileField("enabled", 0, 0, 1.0, 0.0, "", false, Profile.Type.SWITCH));
        }
        
        public OhrSettingsProfile(final BaseMesg baseMesg) {
            super(baseMesg);
        }
    }
