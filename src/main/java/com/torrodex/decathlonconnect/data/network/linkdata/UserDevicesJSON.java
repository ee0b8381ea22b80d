/*
 * Typed collection response of UserDevice entries; getDevices returns the inherited data list
 * unchanged.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.CollectionJSON;

import java.util.List;

public final class UserDevicesJSON extends CollectionJSON<UserDevice> {

	public List<UserDevice> getDevices() {
		return data;
	}
}
