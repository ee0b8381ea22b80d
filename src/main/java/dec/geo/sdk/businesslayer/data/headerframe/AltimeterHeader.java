/*
 * Formats an altimeter response frame as a CSV header row through CSVUtils, using the frame and
 * altitude values inherited from GpsHeader, and writes nothing while monitoring is disabled.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.utils.logger.CSVUtils;

import unnamed.SdkConfig;

public class AltimeterHeader extends GpsHeader {
	@Override
	public String toString() {
		if (!SdkConfig.isMonitoringEnabled()) {
			return "";
		}
		// Each null value is replaced by SdkActivity.DUMB_EMPTY_VALUE, so CSVUtils never receives
		// null for these columns.
		return CSVUtils.writeAltimeterHeader(getResponseFrameString(), getActivityID() != null ? getActivityID() : SdkActivity.DUMB_EMPTY_VALUE,
				getResponseFrameID() != null ? getResponseFrameID() : SdkActivity.DUMB_EMPTY_VALUE,
				getMinimalAltitude() != null ? getMinimalAltitude() : SdkActivity.DUMB_EMPTY_VALUE,
				getMaximalAltitude() != null ? getMaximalAltitude() : SdkActivity.DUMB_EMPTY_VALUE,
				getHeightGain() != null ? getHeightGain() : SdkActivity.DUMB_EMPTY_VALUE, 
				getHeightLoss() != null ? getHeightLoss() : SdkActivity.DUMB_EMPTY_VALUE);
	}

	public AltimeterHeader(Integer responseFrameID) {
		this.setResponseFrameID(responseFrameID);
	}

	public AltimeterHeader() {
		super();
	}
}
