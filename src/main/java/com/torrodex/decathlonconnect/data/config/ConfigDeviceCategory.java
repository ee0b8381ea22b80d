/*
 * Lists the device categories, each tied to an Android string resource for its title;
 * getAllCategories hands back every constant in declaration order.
 */
package com.torrodex.decathlonconnect.data.config;

import com.torrodex.decathlonconnect.R;

import java.io.Serializable;

public enum ConfigDeviceCategory implements Serializable {
	ONCOACH(R.string.enum_devicescategory_oncoach_title),
	ONRYTHM(R.string.enum_devicescategory_onrythm_title),
	ONMOVE(R.string.enum_devicescategory_onmove_title),
	BIKECOMPUTER(R.string.enum_devicescategory_bikecomputer_title),
	KIPRUN(R.string.enum_devicescategory_kiprun_title),
	ONSCALE(R.string.enum_devicescategory_onscale_title),
	IDO(R.string.enum_devicescategory_ido_title);

	public final int titleResId;

	ConfigDeviceCategory(int titleResId) {
		this.titleResId = titleResId;
	}

	/**
	 * values() returns a new array on each call, so callers may change it without affecting the
	 * enum.
	 */
	public static ConfigDeviceCategory[] getAllCategories() {
		return values();
	}
}
