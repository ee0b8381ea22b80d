package unnamed;

import com.garmin.fit.Profile$Type;

/**
 * Implements the StressLevel profile message.
 * 
 */
public class StressLevelMesg extends BaseMesg {
	public static final BaseMesg stressLevelMesg;
	static {
		stressLevelMesg = new BaseMesg("stress_level", 227);

		{
			// StressLevelValue
			ProfileField f = new ProfileField("stress_level_value", 0, 131, 1, 0,
					"", false, Profile$Type.SINT16);
			stressLevelMesg.addField(f);
		}

		{
			// StressLevelTime
			ProfileField f = new ProfileField("stress_level_time", 1, 134, 1, 0,
					"", false, Profile$Type.DATE_TIME);
			stressLevelMesg.addField(f);
		}

	}

	/**
	 * Constructs a new StressLevelMesg instance with the values in an existing
	 * BaseMesg.
	 * 
	 * @param mesg the BaseMesg instance to copy values from
	 */
	public StressLevelMesg(BaseMesg mesg) {
		super(mesg);
	}

}
