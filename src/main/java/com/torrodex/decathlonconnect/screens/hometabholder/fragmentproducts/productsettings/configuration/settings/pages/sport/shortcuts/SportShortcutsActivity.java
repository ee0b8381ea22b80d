/*
 * Screen that lists sport shortcuts and lets each be toggled. Launcher turns a map from
 * QuickSportType to enabled flags into a parcelable ShortcutSettingsList and puts it in the
 * Intent. Each sport is marked visible only if SportsSupport lists it. When the content stub is
 * inflated, the activity reads that list back and passes it to
 * SportShortcutsViewModel.applySettings. It then observes the view model's shortcuts and submits
 * each emitted list to a ShortcutsAdapter. Row changes go back through updateShortcut.
 * ShortcutSetting and ShortcutSettingsList each define their own Parcel layout, and the writer and
 * reader must keep it in step.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.torrodex.decathlonconnect.R;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO.QuickSportType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.SportsSupport;
import kotlin.jvm.internal.Reflection;
import unnamed.GenericSettingsActivity;
import unnamed.ShortcutsAdapter;
import unnamed.SportShortcutsBinding;
import kotlin.Unit;

public final class SportShortcutsActivity extends GenericSettingsActivity<SportShortcutsActivity.ShortcutSettingsList> {
    /**
     * Callers build the start Intent through this instance, so the extra key matches the one read
     * in onViewStubInflated.
     */
    public static final Launcher launcher = new Launcher(null);
    public final int layoutId = R.layout.activity_settings_sport_shortcuts;
    /**
     * The view model is created on the first getValue. It is scoped to this activity's
     * ViewModelStore with the default factory. No extras producer is passed, so the default
     * creation extras are always used.
     */
    public final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SportShortcutsViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );

    public SportShortcutsActivity() {
        super();
    }

    @Override
    public int getLayoutResId() {
        return layoutId;
    }

    @Override
    public int getTitleResId() {
        return R.string.product_menu_sports;
    }

    @Override
    public void onViewStubInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        SportShortcutsBinding binding = SportShortcutsBinding.bind(view);

        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");

        // Same key as Launcher.createIntent. A missing extra throws IllegalArgumentException, and
        // a Parcelable of another type fails with ClassCastException at the cast below.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("sports_settings_shortcuts_key");
        if (parcelableExtra == null) {
            throw new IllegalArgumentException("Sport settings must not be null".toString());
        }

        ShortcutSettingsList settings = (ShortcutSettingsList) parcelableExtra;

        // Callback given to the adapter. It captures the enclosing activity, so each changed row
        // is passed to the view model's updateShortcut.
        final class ShortcutChangedCallback extends Lambda implements Function1 {

            public final void onItemChanged(ShortcutSetting item) {
                Intrinsics.checkNotNullParameter(item, "it");
                SportShortcutsActivity.this.getViewModel().updateShortcut(item);
            }

            @Override
            public Object invoke(Object shortcut) {
                onItemChanged((ShortcutSetting) shortcut);
                return Unit.INSTANCE;
            }

            public ShortcutChangedCallback() {
                super(1);
            }
        }

        ShortcutsAdapter shortcutsAdapter = new ShortcutsAdapter(new ShortcutChangedCallback());

        // Nested scrolling is turned off so the list does not take part in nested scrolling with a
        // scrolling parent. The item animator is removed so rows are not animated when a new list
        // is submitted.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(shortcutsAdapter);
        binding.recyclerView.setItemAnimator(null);

        getViewModel().applySettings(settings);

        getViewModel().getShortcuts().observe(this, new FunctionObserver(new ShortcutsSubmitter(shortcutsAdapter)));
    }

    @Override
    public SportShortcutsViewModel getViewModel() {
        return (SportShortcutsViewModel) viewModel.getValue();
    }

    public static final class Launcher {

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each map entry becomes one ShortcutSetting. It is visible when the sport appears in
         * SportsSupport.getSupportedTypes(), and enabled from the map value. For example, {A=true,
         * B=false} with only A supported gives [(visible, enabled, A), (hidden, disabled, B)], in
         * the map's iteration order. An empty map gives an empty list. A null map value throws
         * NullPointerException when it is unboxed.
         */
        public final Intent createIntent(Context context, Map<QuickSportType, Boolean> sportSettings) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(sportSettings, "sportSettings");

            Intent intent = new Intent(context, SportShortcutsActivity.class);

            List<QuickSportType> quickSport = SportsSupport.getSupportedTypes();

            Set<Map.Entry<QuickSportType, Boolean>> entrySet = sportSettings.entrySet();
            // entrySet is a Collection, so collectionSizeOrDefault returns its size and the
            // default of 10 is not used.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) entrySet, 10));

            for (Map.Entry<QuickSportType, Boolean> entry : entrySet) {
                destination.add(
                        new ShortcutSetting(quickSport.contains(entry.getKey()),
                                entry.getValue(),
                                entry.getKey()
                        )
                );
            }

            // toList copies the collected items into a new list, which the parcelable wrapper then
            // holds.
            List<ShortcutSetting> settings = CollectionsKt.toList((Iterable) destination);

            ShortcutSettingsList settingsList = new ShortcutSettingsList(settings);

            intent.putExtra("sports_settings_shortcuts_key", settingsList);

            return intent;
        }
    }

    /**
     * Parcelable wrapper for the whole list. The Intent carries this one object under the
     * shortcuts key.
     */
    public static final class ShortcutSettingsList implements Parcelable {
        public final List<ShortcutSetting> settings;
        public static final Creator<ShortcutSettingsList> CREATOR = new ShortcutSettingsListCreator();

        public ShortcutSettingsList(List<ShortcutSetting> settings) {
            Intrinsics.checkNotNullParameter(settings, "settings");
            this.settings = settings;
        }

        public final List<ShortcutSetting> getSettings() {
            return settings;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Equal when both lists are equal element by element, which relies on
         * ShortcutSetting.equals.
         */
        @Override
        public boolean equals(Object other) {
            boolean equalListSize;

            if (this == other) {
                return true;
            }
            if (!(other instanceof ShortcutSettingsList)) {
                return false;
            }
            ShortcutSettingsList this_ = (ShortcutSettingsList) other;
            if (!Intrinsics.areEqual(this.settings, this_.settings)) {
                equalListSize = false;
            } else {
                equalListSize = true;
            }
            return equalListSize;
        }

        @Override
        public int hashCode() {
            return this.settings.hashCode();
        }

        @Override
        public String toString() {
            return "SportSettingsShortcutsResult(settings=" + this.settings + ")";
        }

        /**
         * Layout: an int count, then each ShortcutSetting written in place with no per-item type
         * or null marker. createFromParcel must therefore read exactly that many items in the same
         * order. A null element throws NullPointerException here.
         */
        @Override
        public void writeToParcel(Parcel out, int flag) {
            Intrinsics.checkNotNullParameter(out, "out");
            List<ShortcutSetting> this_ = this.settings;
            out.writeInt(this_.size());

            for (ShortcutSetting setting : this_) {
                setting.writeToParcel(out, flag);
            }
        }

        public static final class ShortcutSettingsListCreator implements Creator<ShortcutSettingsList> {
            @Override
            public final ShortcutSettingsList createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");

                // The count is read first. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                int total = parcel.readInt();
                ArrayList<ShortcutSetting> result = new ArrayList(total);

                int i = 0;
                // Each item is read directly with ShortcutSetting.CREATOR, matching the writes in
                // writeToParcel. For a count of 2, it reads two ints and a string, twice.
                while (i != total) {
                    result.add(ShortcutSetting.CREATOR.createFromParcel(parcel));
                    i++;
                }

                return new ShortcutSettingsList(result);
            }

            @Override
            public final ShortcutSettingsList[] newArray(int size) {
                return new ShortcutSettingsList[size];
            }
        }
    }

    /**
     * One row in the shortcuts list: whether the sport is shown, whether its shortcut is on, and
     * which sport it is. All three fields are final.
     */
    public static final class ShortcutSetting implements Parcelable {
        public final boolean isVisible;
        public final boolean isEnabled;
        public final QuickSportType sport;
        public static final Creator<ShortcutSetting> CREATOR = new ShortcutSettingCreator();

        public ShortcutSetting(boolean isVisible, boolean isEnabled, QuickSportType sport) {
            Intrinsics.checkNotNullParameter(sport, "sport");

            this.isVisible = isVisible;
            this.isEnabled = isEnabled;
            this.sport = sport;
        }

        public final QuickSportType getSport() {
            return sport;
        }

        public final boolean isEnabled() {
            return isEnabled;
        }

        public final boolean isVisible() {
            return isVisible;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Value equality over all three fields. The sport is compared by reference, which is
         * enough for enum constants.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof ShortcutSetting)) {
                return false;
            }

            ShortcutSetting settings = (ShortcutSetting) other;

            if (this.isVisible != settings.isVisible) {
                return false;
            }

            if (this.isEnabled != settings.isEnabled) {
                return false;
            }

            if (this.sport != settings.sport) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields in declaration order with multiplier 31. For example,
            // visible=true and enabled=false give 1*31+0 = 31, then 31*31 plus sport.hashCode().
            // Enum hash codes are stable within one process but can differ between processes.
            int hashCode = (this.isVisible ? 1 : 0) * 31 + (this.isEnabled ? 1 : 0);

            return hashCode * 31 + sport.hashCode();
        }

        @Override
        public String toString() {
            return "SportSettingsShortcuts(isVisible=" + this.isVisible + ", isEnabled=" + this.isEnabled + ", sport=" + this.sport + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flag) {
            Intrinsics.checkNotNullParameter(out, "out");

            // The booleans are written as ints 1 or 0, and the sport as its constant name. The
            // creator reads them back in this exact order.
            out.writeInt(this.isVisible ? 1 : 0);
            out.writeInt(this.isEnabled ? 1 : 0);
            out.writeString(this.sport.name());
        }

        public static final class ShortcutSettingCreator implements Creator<ShortcutSetting> {
            @Override
            public final ShortcutSetting createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");

                boolean isVisible = parcel.readInt() != 0;
                boolean isEnabled = parcel.readInt() != 0;

                // valueOf throws IllegalArgumentException for a name that matches no constant and
                // NullPointerException for a null string. Renaming a constant therefore breaks
                // reading parcels written under the old name.
                QuickSportType sport = QuickSportType.valueOf(parcel.readString());

                return new ShortcutSetting(isVisible, isEnabled, sport);
            }

            @Override
            public final ShortcutSetting[] newArray(int size) {
                return new ShortcutSetting[size];
            }
        }
    }
}
