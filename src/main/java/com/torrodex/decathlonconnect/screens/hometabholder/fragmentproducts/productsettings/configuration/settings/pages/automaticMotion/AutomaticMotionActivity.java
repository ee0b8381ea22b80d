package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.automaticMotion;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;

import java.util.ArrayList;

import unnamed.AutomaticMotionBinding;
import unnamed.AutomaticMotionViewModel;
import unnamed.AutomaticSports;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import unnamed.GenericSettingsActivity;
import unnamed.SportItem;
import unnamed.SportsAdapter;
import kotlin.Unit;

/**
 * Activity to configure automatic activity recognition. Allows the user to
 * enable/disable automatic recognition for each {@link Sports.Sport} in the list.
 */
public final class AutomaticMotionActivity extends GenericSettingsActivity<AutomaticSports> {

    /**
     * Single shared instance whose createIntent builds the launch intent with the sports extra
     * under "SPORTS_EXTRA".
     */
    public static final Companion Companion = new Companion(null);
    public AutomaticMotionBinding automaticMotionBinding;
    public AutomaticSports sportList;
    public RecyclerView recyclerView;
    public SportsAdapter adapter;
    /**
     * The view model is resolved on first getValue and scoped to this activity's ViewModelStore,
     * so it is kept across configuration changes rather than recreated with each activity
     * instance.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AutomaticMotionViewModel.class), new AutomaticMotionActivity$ViewModelStoreProvider(this), new AutomaticMotionActivity$DefaultViewModelFactoryProvider(this), new AutomaticMotionActivity$CreationExtrasProvider(null, this));

    /**
     * Return the layout resource id for this activity's content view.
     * @return layout resource id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_automatic_motion;
    }

    /**
     * Return the string resource id used for the activity title.
     * @return string resource id for the page title
     */
    @Override
    public int getTitleResId() {
        return R.string.settings_section_auto_activity_recognition;
    }

    /**
     * Called when the ViewStub is inflated. Initializes the RecyclerView and
     * the adapter with the sports passed in the intent.
     * @param view inflated view
     */
    @Override
    public void onViewStubInflated(View view) {
        // Bind the inflated view and initialize the RecyclerView with the sports from the intent
        Intrinsics.checkNotNullParameter(view, "view");
        AutomaticMotionBinding binding = AutomaticMotionBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        this.automaticMotionBinding = binding;
        Intent intent = this.getIntent();
        // The key must match the one written by Companion.createIntent; a different key yields
        // null here.
        AutomaticSports sportsExtra = (AutomaticSports)intent.getParcelableExtra("SPORTS_EXTRA");
        if (sportsExtra != null) {
            this.sportList = sportsExtra;
        } else {
            // This branch leaves sportList unassigned, so when the extra is missing the list stays
            // at its earlier value, which is null on first inflation.
            new ArrayList();
        }

        // The view model receives the same AutomaticSports instance whose items back the adapter.
        this.getViewModel().setSports(this.sportList);
        ArrayList<SportItem> sportsList = this.sportList.getItems();
        // Each toggle in a row is forwarded to the view model with the sport and its new checked
        // state; the callback returns Unit because the adapter expects a Kotlin function.
        this.adapter = new SportsAdapter(sportsList, (Sports.Sport sport, Boolean isChecked) -> {
            getViewModel().setSportEnabled(sport, isChecked);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerViewAutomaticMotion = automaticMotionBinding.recyclerviewAutomaticMotion;
        Intrinsics.checkNotNullExpressionValue(recyclerViewAutomaticMotion, "recyclerviewAutomaticMotion");
        this.recyclerView = recyclerViewAutomaticMotion;
        RecyclerView targetView = null;
        // These guards throw only if the field is null; recyclerView was assigned just above, so
        // on this path they pass.
        if (this.recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        targetView = this.recyclerView;
        SportsAdapter sportsAdapter = this.adapter;
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            sportsAdapter = null;
        }

        // The adapter must be attached before notifyDataSetChanged below, otherwise the refresh
        // reaches no view.
        targetView.setAdapter(sportsAdapter);
        RecyclerView.Adapter currentAdapter = null;
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            currentAdapter = this.adapter;
        }

        currentAdapter.notifyDataSetChanged();
    }

    @Override
    public AutomaticMotionViewModel getViewModel() {
        return (AutomaticMotionViewModel)this.viewModel.getValue();
    }

    /**
     * Holds the launch helper so callers build the intent with the extra key this activity reads.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Create an explicit Intent to start {@link AutomaticMotionActivity}
         * @param context context to create the intent
         * @param automaticSports current selection of auto-enabled sports
         * @return Intent pointing to AutomaticMotionActivity
         */
        public Intent createIntent(Context context, AutomaticSports automaticSports) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(automaticSports, "automaticSports");
            Intent intent = new Intent(context, AutomaticMotionActivity.class);
            // The extra is written under "SPORTS_EXTRA", the same key onViewStubInflated reads;
            // changing one requires changing the other.
            intent.putExtra("SPORTS_EXTRA", (Parcelable)automaticSports);
            return intent;
        }

        /**
         * The marker argument is ignored; this simply delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
