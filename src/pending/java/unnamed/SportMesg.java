/*
 * FIT message definition named sport, built once in a static block with three fields: sport,
 * sub_sport and a string name.
 */
package unnamed;

import com.garmin.fit.Profile;

public class SportMesg extends MesgDefinition {
    public static final MesgDefinition SPORT_MESG;

    static {
        MesgDefinition mesgDefinition = new MesgDefinition("sport", 12);
        SPORT_MESG = mesgDefinition;
        FieldDefinition fieldDefinition = new FieldDefinition("sport", 0, 0, 1.0d, 0.0d, "", false, Profile.Type.SPORT);
        mesgDefinition.addField(fieldDefinition);
        mesgDefinition.addField(new FieldDefinition("sub_sport", 1, 0, 1.0d, 0.0d, "", false, Profile.Type.SUB_SPORT));
        mesgDefinition.addField(new FieldDefinition("name", 3, 7, 1.0d, 0.0d, "", false, Profile.Type.STRING));
    }

    /**
     * Wraps a supplied definition; SPORT_MESG holds the definition built for this message type.
     */
    public SportMesg(MesgDefinition mesgDefinition) {
        super(mesgDefinition);
    }
}
