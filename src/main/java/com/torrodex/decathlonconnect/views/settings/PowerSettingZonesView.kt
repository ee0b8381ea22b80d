/*
 * Sets up a zone settings view for power by filling the five zone labels and the unit, percent and
 * description texts from string resources. It also turns on last values. A lazily built map caches
 * views looked up by id.
 */
package com.torrodex.decathlonconnect.views.settings

import android.content.Context
import android.view.View
import com.torrodex.decathlonconnect.R
import java.util.Locale

class PowerSettingZonesView : SettingZonesView {

	constructor(context: Context) : super(context) {
		initTitles(context)
	}

	private fun initTitles(context: Context) {
		lastValuesEnabled = true
		setBlueZoneTitle(context.getString(R.string.power_zones_easy))
		setGreenZoneTitle(context.getString(R.string.power_zones_steady))
		setYellowZoneTitle(context.getString(R.string.power_zones_brisk))
		setOrangeZoneTitle(context.getString(R.string.power_zones_hard))
		setRedZoneTitle(context.getString(R.string.power_zones_very_hard))

		// The watt label is upper-cased with the device's default locale, so casing follows that
		// locale's rules.
		setUnitTitle(context.getString(R.string.params_unit_power_label_watt).uppercase(Locale.getDefault()))
		setPercentTitle(context.getString(R.string.settings_section_power_zones_ftp_title))
		setDescription(context.getString(R.string.settings_section_power_zones_ftp_description))
	}

	/**
	 * Stays null until the first lookup creates it.
	 */
	private var viewCache: HashMap<Int, View?>? = null

	// Caches views looked up by id.
	override fun `_$_findCachedViewById`(id: Int): View? {
		var views = viewCache
		if (views == null) {
			views = HashMap()
			viewCache = views
		}
		var view = views[id]
		// A lookup that finds no view stores null, so that id is searched again on the next call.
		if (view == null) {
			view = findViewById(id)
			views[id] = view
		}
		return view
	}

}
