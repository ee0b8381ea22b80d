/*
 * Builds a shared cadence_zone message template with number 131 and registers three fields on it
 * in a static block. Instances wrap a given Mesg via the superclass copy constructor.
 */
package unnamed;

import com.garmin.fit.Profile$Type;

public class CadenceZoneMesg extends Mesg {
    public static final Mesg CADENCE_ZONE = new Mesg("cadence_zone", 131);

    static {
        CADENCE_ZONE.g(new Field("message_index", 254, 132, 1.0D, 0.0D, "", false, Profile$Type.MESSAGE_INDEX));
        CADENCE_ZONE.g(new Field("high_value", 0, 2, 1.0D, 0.0D, "", false, Profile$Type.UINT8));
        CADENCE_ZONE.g(new Field("name", 1, 7, 1.0D, 0.0D, "", false, Profile$Type.STRING));
    }

    public CadenceZoneMesg(Mesg mesg) {
        super(mesg);
    }
}
