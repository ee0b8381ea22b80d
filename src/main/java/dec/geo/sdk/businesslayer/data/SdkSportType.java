/*
 * Fixed list of sport types, each with a numeric id and display name; getSdkActivityTypeById maps
 * an id back to its type.
 */
package dec.geo.sdk.businesslayer.data;

public enum SdkSportType
{
	RUNNING(0, "running"),BIKING(1, "Biking"), WALKING(2, "walking"), HIKING(3, "hiking"),
	FITNESS(4, "fitness"), OTHER(5, "other"), UNDEFINED(1000, "undefined");

	private int index;
	private String name;

	SdkSportType(int id, String name)
	{
		this.index = id;
		this.name = name;
	}

	public static SdkSportType getSdkActivityTypeById(int id)
	{
		// Linear scan; any id other than 0 to 5 or 1000 gives null.
		for (SdkSportType type : values())
		{
			if (type.getID() == id)
			{
				return type;
			}
		}

		return null;
	}

	public int getID()
	{
		return index;
	}

	public String getName()
	{
		return name;
	}
}
