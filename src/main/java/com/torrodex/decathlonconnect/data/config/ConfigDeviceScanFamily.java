/*
 * Lists the product families the pairing screens offer, each with its category, pairing group,
 * title and picture resources, and the SDK device types its scan looks for. Both
 * ConfigDeviceModel.getScanFamily and Companion.fromDeviceModel map a model to a family by
 * searching these filters in declaration order. That order is therefore both the listing order and
 * the tie-break if two families ever share a type. CW900GPS and BC900 each hold two types, so two
 * models pair through one entry.
 */
package com.torrodex.decathlonconnect.data.config;

import android.content.Context;

import com.torrodex.decathlonconnect.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

/**
 * The product families offered on the pairing screens. Each family scans for its own device
 * types, belongs to a device category and is listed in one pairing group (watches, scales, bike
 * computers), in the order of this enum.
 */
public enum ConfigDeviceScanFamily implements Serializable {
	/**
	 * Family names do not always match their types: ONCOACH900 scans for ONCOACH500, and CW700
	 * scans for the IDO type.
	 */
	CW900GPS(ConfigDeviceCategory.IDO, ConfigDevicePairingGroup.WATCH, R.string.scan_family_cw900gps_title, R.drawable.img_scan_family_watch, SdkDeviceType.CW900, SdkDeviceType.CW900B),
	CW700(ConfigDeviceCategory.IDO, ConfigDevicePairingGroup.WATCH, R.string.scan_family_cw700_title, R.drawable.img_scan_family_watch, SdkDeviceType.IDO),
	CW500M(ConfigDeviceCategory.IDO, ConfigDevicePairingGroup.WATCH, R.string.scan_family_cw500m_title, R.drawable.img_scan_family_watch, SdkDeviceType.CW500M),
	CW500S(ConfigDeviceCategory.IDO, ConfigDevicePairingGroup.WATCH, R.string.scan_family_cw500s_title, R.drawable.img_scan_family_watch, SdkDeviceType.CW500S),
	KIPRUN550(ConfigDeviceCategory.KIPRUN, ConfigDevicePairingGroup.WATCH, R.string.scan_family_kiprun550_title, R.drawable.img_scan_family_watch, SdkDeviceType.KIPRUN550),
	KIPRUN500(ConfigDeviceCategory.KIPRUN, ConfigDevicePairingGroup.WATCH, R.string.scan_family_kiprun500_title, R.drawable.img_scan_family_watch, SdkDeviceType.KIPRUN500),
	ONMOVE500(ConfigDeviceCategory.ONMOVE, ConfigDevicePairingGroup.WATCH, R.string.scan_family_onmove500_title, R.drawable.img_scan_family_watch, SdkDeviceType.ONMOVE500),
	ONMOVE220(ConfigDeviceCategory.ONMOVE, ConfigDevicePairingGroup.WATCH, R.string.scan_family_onmove220_title, R.drawable.img_scan_family_watch, SdkDeviceType.ONMOVE220),
	ONMOVE200(ConfigDeviceCategory.ONMOVE, ConfigDevicePairingGroup.WATCH, R.string.scan_family_onmove200_title, R.drawable.img_scan_family_watch, SdkDeviceType.ONMOVE200),
	ONCOACH900HR(ConfigDeviceCategory.ONCOACH, ConfigDevicePairingGroup.WATCH, R.string.scan_family_oncoach900hr_title, R.drawable.img_scan_family_watch, SdkDeviceType.ONCOACH500HR),
	ONCOACH900(ConfigDeviceCategory.ONCOACH, ConfigDevicePairingGroup.WATCH, R.string.scan_family_oncoach900_title, R.drawable.img_scan_family_watch, SdkDeviceType.ONCOACH500),
	ONCOACH100(ConfigDeviceCategory.ONCOACH, ConfigDevicePairingGroup.WATCH, R.string.scan_family_oncoach100_title, R.drawable.img_scan_family_watch, SdkDeviceType.ONCOACH100),
	SCALE700(ConfigDeviceCategory.ONSCALE, ConfigDevicePairingGroup.SCALE, R.string.scan_family_scale700_title, R.drawable.img_scan_family_scale, SdkDeviceType.SCALE700),
	BC900(ConfigDeviceCategory.BIKECOMPUTER, ConfigDevicePairingGroup.BIKE_COMPUTER, R.string.scan_family_bc900_title, R.drawable.img_scan_family_bike_computer, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
	BC100(ConfigDeviceCategory.BIKECOMPUTER, ConfigDevicePairingGroup.BIKE_COMPUTER, R.string.scan_family_bc100_title, R.drawable.img_scan_family_bike_computer, SdkDeviceType.BC100);

	/**
	 * A single stateless instance through which callers reach getAll and fromDeviceModel.
	 */
	public static final Companion Companion = new Companion();

	public final ConfigDeviceCategory category;
	public final ConfigDevicePairingGroup pairingGroup;
	public final int titleResId;
	public final int pictureResId;
	/**
	 * The varargs array from the constructor is shared by reference, and getScanFilter wraps it
	 * without copying, so it must not be written through either path.
	 */
	public final SdkDeviceType[] deviceTypes;

	ConfigDeviceScanFamily(ConfigDeviceCategory category, ConfigDevicePairingGroup pairingGroup, int titleResId, int pictureResId, SdkDeviceType... deviceTypes) {
		this.category = category;
		this.pairingGroup = pairingGroup;
		this.titleResId = titleResId;
		this.pictureResId = pictureResId;
		this.deviceTypes = deviceTypes;
	}

	public ConfigDeviceCategory getCategory() {
		return category;
	}

	public ConfigDevicePairingGroup getPairingGroup() {
		return pairingGroup;
	}

	public int getTitleResId() {
		return titleResId;
	}

	public int getPictureResId() {
		return pictureResId;
	}

	public String getDisplayName(Context context) {
		// Resolves the title in the context's current locale at each call, unlike
		// ConfigDeviceModel's fixed displayName.
		return context.getString(titleResId);
	}

	/**
	 * The device types a scan for this family looks for.
	 */
	public List<SdkDeviceType> getScanFilter() {
		// A fixed-size view over deviceTypes: contains and get work, while add or remove throw.
		return Arrays.asList(deviceTypes);
	}

	public static final class Companion {
		/**
		 * Every family, in the order the pairing screens list them.
		 */
		public ConfigDeviceScanFamily[] getAll() {
			// values() returns a new array on each call, so a caller may reorder it without
			// changing the enum.
			return values();
		}

		/**
		 * The family whose scan finds the model's device type, or null when no family scans for it.
		 */
		public ConfigDeviceScanFamily fromDeviceModel(ConfigDeviceModel deviceModel) {
			// The same first-match search as ConfigDeviceModel.getScanFamily, so both give the
			// same family for a model.
			for (ConfigDeviceScanFamily family : values()) {
				if (family.getScanFilter().contains(deviceModel.getSdkDeviceType())) {
					return family;
				}
			}
			return null;
		}
	}
}
