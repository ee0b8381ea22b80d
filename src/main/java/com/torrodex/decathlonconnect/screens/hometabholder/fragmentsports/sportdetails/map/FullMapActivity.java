/*
 * Full-screen map of a route, driven by the injected presenter. onCreate injects, binds, attaches
 * the view to the presenter and puts a map fragment from the factory into the container, then
 * loads the map asynchronously. When the map is ready its controller is stored, and only after the
 * map has finished loading are the route coordinates read from the shared holder and passed to the
 * presenter. The presenter then calls back to draw the route and its start and end markers, fit
 * the camera, wire the buttons and switch map types. mapController stays null until onMapReady
 * runs; only the satellite button checks for that.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.BaseActivity;
import unnamed.FullMapPresenter;
import unnamed.FullMapView;
import unnamed.MapController;
import unnamed.MapFragmentFactory;
import unnamed.MapFragmentWrapper;
import unnamed.SharedListHolder;

public class FullMapActivity extends BaseActivity implements FullMapView {

    @BindView(R.id.map_container)
    ConstraintLayout mapContainer;

    @BindView(R.id.full_map_action_close)
    AppCompatImageView actionClose;

    @BindView(R.id.full_map_action_center)
    AppCompatImageView actionCenter;

    @BindView(R.id.full_map_action_satellite)
    AppCompatImageView actionSatellite;

    public LayoutInflater inflater;
    /**
     * Set only by onMapReady; the drawing methods below assume it is already set.
     */
    public MapController mapController;

    public MapFragmentFactory mapProvider;

    @Inject
    public FullMapPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_map);
        ((DecathlonConnectApplication) getApplication())
            .getAppComponent()
            .inject(this);
        ButterKnife.bind(this);

        // Attached right after binding, so any contract calls made by the presenter during
        // attachView find the views bound.
        presenter.attachView(this);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mapProvider = MapFragmentFactory.getInstance();
        MapFragmentWrapper fragment = mapProvider.create(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment replaces any existing one in the container under the tag full_map.
        transaction.replace(R.id.map_container, fragment.getFragment(), "full_map").commit();
        // The map loads asynchronously; onMapReady runs later with the controller.
        fragment.loadMap(this::onMapReady);
    }

    public final void onMapReady(MapController mapController) {
        this.mapController = mapController;
        // Markers wait for the map-loaded callback, not just map readiness, so bounds fitting runs
        // on a fully loaded map.
        mapController.setOnMapLoadedCallback(this::loadMarkers);
    }

    private void loadMarkers() {
        // Coordinates come from the process-wide SharedListHolder singleton rather than the
        // intent, so they must be stored there before this screen reaches this point.
        ArrayList<LatLng> mapItems = SharedListHolder.getInstance().getItems();
        presenter.setMarkers(mapItems);
    }

    @Override
    public void setupActions() {
        // Buttons stay inert until the presenter calls setupActions.
        actionClose.setOnClickListener(this::onCloseClick);
        actionCenter.setOnClickListener(this::onCenterClick);
        actionSatellite.setOnClickListener(this::onSatelliteClick);
    }

    public final void onCloseClick(View v) {
        presenter.onCloseClicked();
    }

    public final void onCenterClick(View v) {
        presenter.onCenterClicked();
    }

    public final void onSatelliteClick(View v) {
        // A tap before the map is ready is ignored, because there is no center to report yet.
        if (mapController == null) {
            return;
        }
        presenter.onSatelliteClicked(mapController.getCenter());
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showMarkers(List<LatLng> coordinates) {
        mapController.fitBounds(coordinates, 150);
    }

    @Override
    public void showStartMarker(LatLng start) {
        Bitmap iconStart = BitmapFactory.decodeResource(getResources(), R.drawable.icon_start);
        // An anchor of (0.5, 0.5) centres the icon on the coordinate instead of placing its bottom
        // edge there.
        MarkerOptions startLatLng = new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromBitmap(iconStart)).anchor(0.5f, 0.5f);
        mapController.addMarker(startLatLng);
    }

    @Override
    public void showEndMarker(LatLng end) {
        Bitmap iconEnd = BitmapFactory.decodeResource(getResources(), R.drawable.icon_end);
        MarkerOptions endLatLng = new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromBitmap(iconEnd)).anchor(0.5f, 0.5f);
        mapController.addMarker(endLatLng);
    }

    @Override
    public void addPoints(List<LatLng> mapPoints) {
        for (LatLng mapPoint : mapPoints) {
            mapController.addRoutePoint(mapPoint);
        }
    }

    @Override
    public void showSatelliteMap() {
        mapController.setMapType(2);
        // Active state: blue background with a white icon; showStandardMap reverses this to a
        // transparent background with a blue icon.
        actionSatellite.setBackgroundColor(ContextCompat.getColor(this, R.color.decathlonconnect_blue_0082C3));
        Drawable icon = actionSatellite.getDrawable();
        // mutate gives this view its own drawable state, so the colour filter does not tint other
        // uses of the same icon resource.
        icon.mutate();
        icon.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void showStandardMap() {
        mapController.setMapType(1);
        actionSatellite.setBackgroundColor(Color.TRANSPARENT);
        Drawable image = actionSatellite.getDrawable();
        image.mutate();
        image.setColorFilter(ContextCompat.getColor(this, R.color.decathlonconnect_blue_0082C3), PorterDuff.Mode.SRC_ATOP);
    }
}
