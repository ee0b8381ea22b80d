/*
 * Defines a static BaseMesg template named hrv, number 78, with one time field in seconds, plus a
 * constructor passing an existing message to BaseMesg.
 */
package unnamed;

import com.garmin.fit.Profile;

public class HrvMesg extends BaseMesg {
    public static final BaseMesg HRV;
    static {
        {
            HRV = new BaseMesg("hrv", 78);

            HRV.addField(new ProfileField("time", 0, 132, 1000.0, 0.0, "s", false, Profile.Type.UINT16));
        }
    }

    public HrvMesg(BaseMesg mesg) {
        super(mesg);
    }
}
