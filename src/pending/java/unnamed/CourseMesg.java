/*
 * Defines the course message layout, number 31, as one shared BaseMesg and registers its field
 * definitions on it in a static block when the class loads; the constructor hands an existing
 * message to the base constructor.
 */
package unnamed;

import com.garmin.fit.Profile$Type;

public class CourseMesg extends BaseMesg {
    public static final BaseMesg COURSE = new BaseMesg("course", 31);

    static {
        // Field numbers run from 4 to 7, each with scale 1.0, offset 0.0 and an empty units
        // string.
        COURSE.addField(new ProfileField("sport", 4, 0, 1.0d, 0.0d, "", false, Profile$Type.SPORT));
        COURSE.addField(new ProfileField("name", 5, 7, 1.0d, 0.0d, "", false, Profile$Type.STRING));
        COURSE.addField(new ProfileField("capabilities", 6, 140, 1.0d, 0.0d, "", false, Profile$Type.COURSE_CAPABILITIES));
        COURSE.addField(new ProfileField("sub_sport", 7, 0, 1.0d, 0.0d, "", false, Profile$Type.SUB_SPORT));
    }

    public CourseMesg(BaseMesg mesg) {
        super(mesg);
    }

}
