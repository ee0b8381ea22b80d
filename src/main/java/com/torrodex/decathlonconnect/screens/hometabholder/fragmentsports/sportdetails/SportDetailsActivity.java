/*
 * Shows one recorded sport activity as a header, a sliding panel of tabs and an optional route
 * map, and acts as the passive view that the injected presenter drives. The presenter gets this
 * view in onCreate and onResume and loses it in onPause and onDestroy; in between it calls back to
 * fill the header, build the tabs, show the map and place markers. The map arrives asynchronously:
 * showMap loads a fragment, initMap stores the controller, and only once the map reports it has
 * loaded does updateMapForTab hand it to the presenter. Until then mapView is null, so the marker
 * methods that use it do nothing. The edit screen's result comes back through onActivityResult,
 * which either finishes with the edited id or reloads in place.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.edition.SportDetailsEditionView;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.map.FullMapActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup.SumUpFragment;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import unnamed.ActivitySportDetailsBinding;
import unnamed.BaseActivity;
import unnamed.BitmapUtils;
import unnamed.MapController;
import unnamed.MapFragmentFactory;
import unnamed.MapFragmentWrapper;
import unnamed.SharedListHolder;
import unnamed.SportDetailsPresenter;
import unnamed.SportDetailsTab;
import unnamed.SportDetailsView;

/**
 * Displays details regarding a specific sport activity.
 */
public class SportDetailsActivity extends BaseActivity
        implements SportDetailsView , DecathlonConnectGenericToolbar.ShareActionListener {

    private static final String LOG_TAG = "SportDetailsActivity";

    /**
     * View binding inflated in onCreate; every view access below goes through it, so no method may
     * run before onCreate has assigned it.
     */
    public ActivitySportDetailsBinding binding;

    /**
     * Kept from onCreate so the marker methods can inflate marker layouts without a parent view.
     */
    public LayoutInflater inflater;

    /**
     * Holds the tab fragments. Index 0 is always the sum-up tab added by resetTabs, which several
     * methods cast to SumUpFragment.
     */
    public SportsPagerAdapter pagerAdapter;

    /**
     * Set to true only by showMap and never reset; sent to the presenter on each tab change.
     */
    public boolean mapShown = false;

    public MapFragmentFactory mapFragmentFactory;

    /**
     * Null until the map fragment's load callback reaches initMap; checked before use by the
     * marker methods that read it.
     */
    public MapController mapView;

    /**
     * Pager index of the tab currently shown, used to notify the previous tab when the page
     * changes.
     */
    public int selectedTab = 0;

      public SportDetailsPresenter presenter;

    // ------------------------------------------ ACTIVITY LIFECYCLE -----------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySportDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);

        inflater = getLayoutInflater();

        // places toolbar
        setSupportActionBar(binding.toolbar.getToolbar());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The view and view model are given to the presenter before setupViewPager, because that
        // method already triggers presenter.loadActivity through getActivityIdFromIntent.
        presenter.setView(this);

        SportsDetailsViewModel m = ViewModelProviders.of(this).get(SportsDetailsViewModel.class);
        presenter.setViewModel(m);

        // setups toolbar
        binding.toolbar.showBackArrow();
        binding.toolbar.setRightActionIcon(ContextCompat.getDrawable(this,R.drawable.icon_edit));
        binding.toolbar.setShareActionListener(this);
        binding.toolbar.setClickListener(new DecathlonConnectGenericToolbar.ClickListener() {
            @Override
            public void onRightActionClicked() {
                presenter.onEditClicked();
            }
            @Override
            public void onLeftActionClicked() {
                presenter.onLeftActionClicked();
            }
        });

        binding.header.setRecordsCountClickListener(this::onRecordsCountClicked);

        binding.slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Panel events that arrive before any tab exists are ignored, since the casts
                // below assume a fragment at index 0.
                if (pagerAdapter.getCount() > 0) {
                    // Only a collapse that ends a drag counts. That case scrolls the sum-up tab
                    // back to the top, but only while it is the visible tab, and gives it touch
                    // back; a fully expanded panel takes its touch away instead.
                    if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED) && previousState.equals(SlidingUpPanelLayout.PanelState.DRAGGING)) {
                        if (selectedTab == 0) {
                            ((SumUpFragment) pagerAdapter.getItem(0)).scrollToTop();
                        }
                        setMapFullScreen(false);
                    } else if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                        setMapFullScreen(true);
                    }
                }
            }
        });
        mapFragmentFactory = MapFragmentFactory.getInstance();

        // setups view pager
        setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.setView(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.setView(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the one openEdition uses, so only edit-screen results that came back
        // as RESULT_OK are handled.
        if ((requestCode == 0) && (resultCode == RESULT_OK)) {

            Intent resultIntent = new Intent();

            if (data != null) {
                // A missing action extra reads as 0 and falls into the reload branch.
                final int EDITION_ACTION = data.getIntExtra("com.torrodex.decathlonconnect.extra.ACTION_ID", 0);

                resultIntent.putExtra("com.torrodex.decathlonconnect.extra.ACTION_ID",  EDITION_ACTION);
                String activityId = data.getStringExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_ID");

                // Action 2 forwards the id returned by the edit screen to this screen's caller and
                // closes this screen.
                if (EDITION_ACTION == 2) {
                    resultIntent.putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_ID", activityId);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    // Otherwise the details are reloaded and the result carries the id from this
                    // screen's own launch intent. getActivityIdFromIntent also calls
                    // presenter.loadActivity again as part of computing that id.
                    presenter.reloadActivityDetails();
                    activityId = getActivityIdFromIntent();
                    resultIntent.putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_ID", activityId);
                    setResult(RESULT_OK, resultIntent);
                }
            }
        }
    }

    // ------------------------------------------ SPORT DETAILS PRESENTER CONTRACTS -----------------------------------------------

    @Override
    public void addStartMarker(MapController googleMap, LatLng latlng) {
        Bitmap startMarker = BitmapFactory.decodeResource(getResources(), R.drawable.icon_start);
        // An anchor of (0.5, 0.5) centres the icon on the point, so the start icon sits on the
        // route's first coordinate rather than above it.
        googleMap.addMarker(new MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory.fromBitmap(startMarker))
                .anchor(0.5f, 0.5f));
    }

    @Override
    public void addEndMarker(MapController googleMap, LatLng latlng) {
        Bitmap endMarker = BitmapFactory.decodeResource(getResources(), R.drawable.icon_end);

        googleMap.addMarker(new MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory.fromBitmap(endMarker))
                .anchor(0.5f, 0.5f));
    }

    @Override
    public Marker addLocationMarker(LatLng latlng) {
        // Returns null while the map is not yet ready, so callers must handle a null marker.
        Marker generatedMarker =
                mapView != null ? mapView.addMarker(
                        new MarkerOptions().position(latlng)
                                .icon(BitmapUtils.fromView(inflater.inflate(R.layout.map_marker_generic_location , null)))
                                .anchor(0.5f, 0.5f)) : null;
        return generatedMarker;
    }

    @Override
    public Marker addSplitMarker(LatLng latlng, String index) {
        Marker generatedMarker = null;
        if (mapView != null) {
            // Each split marker gets its own inflated view so its index label can differ before it
            // is turned into a bitmap icon.
            View v = inflater.inflate(R.layout.map_marker_split_location, null);
            ((TextView) v.findViewById(R.id.marker_destination_index)).setText(index);
            generatedMarker = mapView.addMarker(
                    new MarkerOptions().position(latlng)
                            .icon(BitmapUtils.fromView(v))
                            .anchor(0.5f, 0.5f));
        }
        return generatedMarker;
    }

    @Override
    public void removeMarker(Marker destinationMarker) {
        if (mapView != null) {
            mapView.removeMarker(destinationMarker);
        }
    }

    @Override
    public void removeMarkers(List<Marker> markers) {
        if (mapView != null) {
            // Does nothing before the map is ready, so markers added then (which came back null)
            // are never passed to the map for removal.
            for (Marker marker : markers) {
                mapView.removeMarker(marker);
            }
        }
    }

    @Override
    public void zoomOnCoordinates(MapController googleMap, List<LatLng> locations) {
        // The camera is fitted to all the given points with a padding of 10.
        googleMap.fitBounds(locations, 10);
    }

    @Override
    public void drawPath(MapController googleMap, List<LatLng> coordinates) {
        // Points are appended one by one, so the drawn route follows the list order.
        for (LatLng latLng : coordinates) {
            googleMap.addRoutePoint(latLng);
        }
    }

    @Override
    public void showSyncError() {
        Toast.makeText(this, R.string.generic_button_error_syncing , Toast.LENGTH_LONG).show();
    }

    @Override
    public void openFullMap(List<LatLng> coordinates) {
        Intent intent = new Intent(this, FullMapActivity.class);
        // The coordinates go through the shared holder singleton, not the intent, so the full-map
        // screen has to read them from there.
        SharedListHolder.getInstance().setItems(coordinates);
        startActivity(intent);
    }
    @Override
    public void displayTitle(String title) {
        binding.header.setTitle(title);
    }
    @Override
    public void displayModel(String model) {
        binding.header.setModel(model);
    }
    @Override
    public void displayDate(String date) {
        binding.header.setDate(date);
    }
    @Override
    public void hideHeader() {
        // The visibility is checked first, so repeated calls do not set it again.
        if (binding.header.getVisibility() != View.GONE) {
            binding.header.setVisibility(View.GONE);
        }
    }
    @Override
    public void showHeader() {
        if (binding.header.getVisibility() != View.VISIBLE) {
            binding.header.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void collapsePanel() {
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public boolean isMapVisible() {
        return binding.mapContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void displaySport(Sports.Sport selectedSport) {
        binding.header.setImage(selectedSport.getIconResId());
        // The sport name resource is upper-cased before being shown as the left-aligned toolbar
        // title.
        binding.toolbar.setTitle(getString(selectedSport.getNameResId()).toUpperCase(),  DecathlonConnectGenericToolbar.TitlePosition.LEFT);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showMap() {
        // The container is made visible before any layout so layoutPanels, which reads that
        // visibility, gives the map part of the height.
        mapShown = true;
        binding.mapContainer.setVisibility(View.VISIBLE);
        MapFragmentWrapper mapFragment = mapFragmentFactory.create(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.sport_details_container_map, mapFragment.getFragment()).commit();
        // The callback may run later; initMap then waits for the map-loaded event before the
        // presenter receives the map.
        mapFragment.loadMap(googleMap -> initMap(googleMap));
    }

    @Override
    public void hideTabs() {
        binding.tabLayout.setVisibility(View.GONE);
        // without tabs the panels are laid out too (the panel takes the room the tabs leave)
        binding.tabLayout.post(this::layoutPanels);
    }

    @Override
    public void showTabs(boolean enableStats, boolean enableSplits, boolean enableZones) {
        binding.tabLayout.setVisibility(View.VISIBLE);
        if (enableStats) {
            // Tab ids 1 to 3 mark stats, splits and zones, and 0 marks sum-up; the presenter later
            // reads them back with getTabType.
            pagerAdapter.addTab(1, getString(R.string.sports_detail_stats));
        }
        if (enableSplits) {
            pagerAdapter.addTab(2, getString(R.string.sports_detail_splits));
        }
        if (enableZones) {
            pagerAdapter.addTab(3, getString(R.string.sports_detail_zones));
        }
        // The adapter is notified once after all additions, so the pager and the tab strip update
        // together.
        pagerAdapter.notifyDataSetChanged();
        // layout panels here when view pager has been added and displayed
        binding.tabLayout.post(this::layoutPanels);
    }

    @Override
    public void refreshPanelsLayout() {
        layoutPanels();
    }

    @Override
    public void resetTabs() {
        // Leaves exactly one tab, sum-up with id 0, whatever tabs were there before.
        pagerAdapter.clearTabs();
        pagerAdapter.addTab(0, getString(R.string.sports_detail_sumup));
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void disablePanelTouch() {
        binding.slidingLayout.setTouchEnabled(false);
    }

    @Override
    public void enablePanelTouch() {
        binding.slidingLayout.setTouchEnabled(true);
    }

    @Override
    public void disableToolbarActions() {
        // Posted to the UI thread so the presenter can call this from a background thread.
        runOnUiThread(this::resetToolbar);
    }

    @Override
    public void shareImage(Uri shareUri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        shareIntent.setType("image/jpeg");
        // The chooser has an empty title and offers only apps that accept a JPEG stream.
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    @Override
    public void openEdition(String activityId) {
        Intent sportEditionIntent = new Intent(this, SportDetailsEditionView.class);
        sportEditionIntent.putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_ID", activityId);
        // Request code 0 is what onActivityResult checks for.
        startActivityForResult(sportEditionIntent, 0);
    }

    @Override
    public void onShareActionClicked() {
        presenter.onShareClicked();
    }

    public final void initMap(MapController googleMap) {

        mapView = googleMap;

        // Map settings and tab content are applied only after the map has finished loading, not
        // when the controller is first returned.
        mapView.setOnMapLoadedCallback(this::updateMapForTab);
    }

    /**
     * Splits the height left after the toolbar and any visible tabs between the panel and the map.
     * For example, with a root of 1920, a toolbar of 168 and tabs of 144, 1608 px are available.
     * If the map is visible and the dimension is 900, the panel is 900 high and the map 708;
     * otherwise the panel takes all 1608 and the map gets 0. It should run after layout, since it
     * reads measured heights.
     */
    public final void layoutPanels () {
        final int  rootSize = binding.rootLayout.getHeight();
        final int tabSize = (binding.tabLayout.getVisibility() == View.VISIBLE) ? binding.tabLayout.getHeight() : 0;
        final int toolbarSize = binding.toolbar.getHeight();
        final int availablePx = rootSize - toolbarSize - tabSize;
        int mapSize = 0;
        int areaTopSpaceSize;

        boolean mapIsVisible = (binding.mapContainer.getVisibility() == View.VISIBLE);

        if (mapIsVisible) {
            areaTopSpaceSize = getResources().getDimensionPixelSize(R.dimen.sports_details_main_container_height);
            mapSize = availablePx - areaTopSpaceSize;
        } else {
            areaTopSpaceSize = availablePx;
        }

        Logger.debug(LOG_TAG, "mapIsVisible=" + mapIsVisible);
        Logger.debug(LOG_TAG, "availablePx=" + availablePx + " rootSize=" + rootSize + " tabSize=" + tabSize + " toolbarSize=" + toolbarSize + " mapSize=" + mapSize + " mainContainerMinSize=" + areaTopSpaceSize);

        binding.slidingLayout.setPanelHeight(areaTopSpaceSize);
        // The panel is collapsed again after resizing so it starts from the new resting height.
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // The map container's layout params are replaced with fresh ConstraintLayout params at the
        // computed height.
        binding.mapContainer.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mapSize ));
        binding.mapContainer.invalidate();
    }

    /**
     * Setups view pager's adapter and page change listener
     */
    private void setupViewPager() {

        // Its return value is ignored here; it is called to start loading the activity named by
        // the launch intent.
        getActivityIdFromIntent();

        // Create an adapter that knows which fragment needs to be shown on each page

        pagerAdapter = new SportsPagerAdapter(getSupportFragmentManager(), binding.tabLayout, this::updateRecordsCount);

        // Set the adapter onto the view pager
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stops previous fragment
                ((SportDetailsTab)pagerAdapter.getItem(selectedTab)).onTabHidden();

                // Leaving for a tab other than sum-up while the panel is expanded scrolls sum-up
                // back to the top first.
                if (position != 0) {
                    if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        ((SumUpFragment) pagerAdapter.getItem(0)).scrollToTop();
                    }
                }

                selectedTab = position;

                // Notifies fragment that it's displayed
                SportDetailsTab fragment = (SportDetailsTab)pagerAdapter.getItem(selectedTab);
                // The presenter learns the type of the new tab and whether a map has been shown,
                // then the tab is told it is visible.
                presenter.onTabSelected(fragment.getFragmentType(), mapShown);
                fragment.onTabShown();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The tab strip stays hidden until the presenter calls showTabs.
        binding.tabLayout.setVisibility(View.GONE);

        presenter.initTabs();
    }

    public final void updateMapForTab() {
        presenter.setMap(mapView);
        // The tab type comes from the tab strip's selected position, which matches the pager index
        // because setupWithViewPager links the two.
        presenter.displayMapForTab(pagerAdapter.getTabType(binding.tabLayout.getSelectedTabPosition()));
    }

    public final void updateToolbarState(boolean isOpenedFromHistory) {
        binding.toolbar.hideProgress();
        binding.toolbar.setRightActionIcon(ContextCompat.getDrawable(this,R.drawable.icon_edit));
        if (isOpenedFromHistory) {
            // The share action is shown only for activities opened from history; the edit action
            // is always shown again.
            binding.toolbar.showShareAction();
        }
        binding.toolbar.setRightActionEnabled(true);
    }

    public final void onRecordsCountClicked() {
        presenter.onRecordsCountClicked();
        // Clicking the record count expands a collapsed panel and refreshes the first tab so the
        // records appear there.
        if (SlidingUpPanelLayout.PanelState.COLLAPSED.equals(binding.slidingLayout.getPanelState())) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
        pagerAdapter.refreshFirstTab();
    }

    public final void updateRecordsCount(int nbRecords) {
        // A count of zero or less leaves the header as it is; it does not hide a count shown
        // earlier.
        if (nbRecords > 0) {
            binding.header.setRecordsCount(nbRecords);
            binding.header.setRecordsCountVisible(true);
        }
    }

    /**
     * Shows progress and turns off share and the right actions until updateToolbarState turns them
     * back on.
     */
    public final void resetToolbar() {
        binding.toolbar.showProgress();
        binding.toolbar.hideShareAction();
        binding.toolbar.hideRightActions();
        binding.toolbar.setRightActionEnabled(false);
    }

    @Override
    public void setMapFullScreen(boolean mapFullScreenShown) {
        if (pagerAdapter.getCount() > 0) {
            ((SumUpFragment) pagerAdapter.getItem(0)).setTouchEnabled(!mapFullScreenShown);
        }
    }

    @Override
    public void configureMap(MapController googleMap) {
        // Gestures are off, so the small map cannot be panned; a tap goes to the presenter
        // instead.
        googleMap.getSettings().setAllGesturesEnabled(false);
        googleMap.setOnMapClickListener(this::onLocationSelected);
    }

    public final void onLocationSelected(LatLng latLng) {
        // The tapped position is ignored; any tap counts as the same event.
        presenter.onMapClicked();
    }

    @Override
    public void enableToolbarActions(boolean isOpenedFromHistory) {
        runOnUiThread(()-> updateToolbarState(isOpenedFromHistory));
    }

    /**
     * Returns null when there is no model id, or when neither activity key is present. Each call
     * starts presenter.loadActivity again for the id it finds.
     */
    public final String getActivityIdFromIntent() {
        String activityId = null;

        Intent intent = getIntent();
        Bundle data = intent.getExtras();

        if (data != null && data.containsKey("com.torrodex.decathlonconnect.extra.MODEL_ID")) {

            final String modelId = data.getString("com.torrodex.decathlonconnect.extra.MODEL_ID");

            if (data.containsKey("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID")) {
                // get activity id
                activityId = data.getString("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID");

                presenter.loadActivity(modelId, activityId, this);
            } else if (data.containsKey("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID")) {
                // The id to import is stored as a long and turned into a string here; a missing or
                // wrongly typed value reads as 0.
                final String activityToImportId = String.valueOf(data.getLong("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID"));
                presenter.loadActivity(modelId, activityToImportId, this);

                // the id of the activity to import is returned instead
                activityId = activityToImportId;
            }
        }
        return activityId;
    }

}
