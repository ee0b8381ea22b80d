/*
 * Lists device quick-sport types as rows of on/off switches and saves each change. The constructor
 * keeps the given state map and builds the row list from its keys, dropping those SportsSupport
 * does not report as supported. Binding a row shows the sport's name and its stored state and
 * installs a listener. When the switch is toggled, the listener writes the new value into that
 * same map and passes the whole map to the presenter.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.SportsPresenter;
import unnamed.SportsSupport;

public class SportsConfigurationAdapter extends RecyclerView.Adapter<SportsConfigurationAdapter.ViewHolder> {

	public Context context;
	/**
	 * Row order follows the state map's iteration order, because the list is filled by forEach
	 * over that map.
	 */
	public List<ProductSettingsIDO.QuickSportType> sportTypes = new ArrayList<>();
	public List<Sports.Sport> sports = new ArrayList<>();
	public SportsPresenter presenter;
	/**
	 * This is the caller's map, not a copy, so toggles made here change the map the caller holds.
	 */
	public Map<ProductSettingsIDO.QuickSportType, Boolean> sportStates;


	public SportsConfigurationAdapter (Map<ProductSettingsIDO.QuickSportType, Boolean> sportStates, Context context, SportsPresenter presenter) {
		this.context = context;
		this.presenter = presenter;
		this.sportStates = sportStates;
		List<ProductSettingsIDO.QuickSportType> supportedTypes = SportsSupport.getSupportedTypes();
		// Only sports the app supports are listed
		sportStates.forEach((t, b) -> {
			if (supportedTypes.contains(t)) {
				sportTypes.add(t);
			}
		});
	}

	/**
	 * Translates a device quick-sport type into the name string resource of the matching app
	 * sport, for example sport_type1_spinning to STATIONARY_BICYCLE. Types without a case fall
	 * through and return 0.
	 */
	public final int getSportStringId (ProductSettingsIDO.QuickSportType sportType) {
		switch (sportType) {
			case sport_type0_walk:
				return Sports.Sport.WALKING.getNameResId();
			case sport_type0_run:
				return Sports.Sport.RUNNING.getNameResId();
			case sport_type2_yoga:
				return Sports.Sport.YOGA.getNameResId();
			case sport_type0_swim:
				return Sports.Sport.SWIMMING_POOL.getNameResId();
			case sport_type0_by_bike:
				return Sports.Sport.VELO.getNameResId();
			case sport_type1_fitness:
				return Sports.Sport.FITNESS.getNameResId();
			case sport_type0_on_foot:
				return Sports.Sport.HIKING.getNameResId();
			case sport_type1_treadmill:
				return Sports.Sport.TREADMILL.getNameResId();
			case sport_type0_mountain_climbing:
				return Sports.Sport.CLIMBING.getNameResId();
			case sport_type1_spinning:
				return Sports.Sport.STATIONARY_BICYCLE.getNameResId();
		}
		return 0;
	}

	/**
	 * The view argument is ignored; only the sport type and the new switch state go on to
	 * updateSportState.
	 */
	private void onSwitchChanged (ProductSettingsIDO.QuickSportType t, View view, boolean isOn) {
		updateSportState(isOn, t);
	}

	@Override
	public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sport_configuration_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder (ViewHolder holder, int position) {

		ProductSettingsIDO.QuickSportType sportType = sportTypes.get(position);

		holder.sportStateSwitech.setSettingsButtonTitle(context.getResources().getString(getSportStringId(sportType)));
		// Rows come from the map's keys, so a key is normally present; if it is absent, the switch
		// shows as off.
		if (sportStates.containsKey(sportTypes.get(position))) {
			// The Boolean is unboxed here, so a key mapped to null would throw.
			boolean value = sportStates.get(sportType);
			holder.sportStateSwitech.setSwitchState(value);
		} else {
			holder.sportStateSwitech.setSwitchState(false);
		}
		// The listener is replaced on every bind, so a recycled holder reports the sport of its
		// current row, not the one it showed before.
		holder.sportStateSwitech.setListenerSwitch((v, isOn) -> this.onSwitchChanged(sportType, v, isOn));
	}

	@Override
	public int getItemCount () {
		return sportTypes.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView (R.id.sportStateSwitech)
		public SettingsButtonSwitch sportStateSwitech;


		public ViewHolder (View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


	/**
	 * The switch value overwrites any earlier state for that type, and every toggle passes the
	 * entire map to the presenter, not just the changed entry.
	 */
	public final void updateSportState (boolean isOn, ProductSettingsIDO.QuickSportType t) {
		sportStates.put(t, isOn);
		presenter.saveSportStates(sportStates);
	}
}
