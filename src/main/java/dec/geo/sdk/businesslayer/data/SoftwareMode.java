/*
 * Configuration callback that keeps the software mode reported by the device. Both setters pass
 * the value to the superclass first, then store it here when the id is SOFTWARE_MODE.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;

public class SoftwareMode extends FirmwareUpdateCallback
{
	private int softwareMode;

	
	@Override
	public void setCommonValue(ConfigPayloadIdentifier id, Object value)
	{
		super.setCommonValue(id, value);
		
		switch(id)
		{
			
			case SOFTWARE_MODE:
				// The value must be an Integer, which is unboxed into the int field; other ids are
				// left to the superclass.
				setSoftwareMode((Integer) value);
				break;
		}
	}
	
	@Override
	public void setValue(ConfigPayloadIdentifier id, Object value)
	{
		super.setValue(id, value);
		
		switch (id)
		{
			
			case SOFTWARE_MODE:
				setSoftwareMode((Integer) value);
				break;
		}
	}
	
	@Override
	public String toString()
	{
		return "SoftwareMode{" +
				"softwareMode=" + softwareMode +
				'}';
	}
	
	@Override
	public int getSoftwareMode()
	{
		return softwareMode;
	}
	
	public void setSoftwareMode(int softwareMode)
	{
		this.softwareMode = softwareMode;
	}
}
