/*
 * A base screen for a settings page whose body comes from a subclass's layout and whose outcome
 * comes from a subclass's view model. onCreate inflates the shared frame, sets up a centred title
 * and a back arrow, then inflates the subclass layout into a view stub and passes the result to
 * onViewStubInflated. Both the toolbar arrow and back handling end in finishWithResult, which puts
 * the view model's result in an Intent and returns RESULT_OK. getBinding works only after onCreate
 * has called setBinding.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

public abstract class GenericSettingsActivity<T extends Parcelable> extends ComponentBaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreate calls setBinding, so any access through getBinding before then throws.
     */
    public ActivityGenericSettingsBinding binding;

    public abstract int getLayoutResId();

    public abstract int getTitleResId();

    public abstract BaseViewModel<T> getViewModel();

    public abstract void onViewStubInflated(View view);

    /**
     * Static bridge called by the stub's inflate listener; the inflated view is checked non-null
     * before the subclass sees it.
     */
    public static final void onStubInflated(GenericSettingsActivity activity, ViewStub stub, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(view);
        activity.onViewStubInflated(view);
    }

    @Override
    public void handleBackPress() {
        // Back handling from the base class ends the screen the same way as the toolbar arrow, so
        // the view model's result is delivered on this path too.
        finishWithResult();
    }

    public final ActivityGenericSettingsBinding getBinding() {
        ActivityGenericSettingsBinding biding = this.binding;
        if (biding != null) return biding;
        // This call throws, so the null return below exists only to satisfy the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        // T extends Parcelable, so the cast holds for any view model typed to this activity and
        // the value can go into the Intent extra.
        Parcelable parcelable = (Parcelable) getViewModel().createResult();
        intent.putExtra("generic_settings_result_key", parcelable);
        Unit unit = Unit.INSTANCE;
        // Every exit path reports OK, and the caller reads the value under
        // "generic_settings_result_key".
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be stored before the getBinding calls that follow, or they would throw.
        ActivityGenericSettingsBinding binding = ActivityGenericSettingsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setBinding(binding);
        setContentView(getBinding().getRoot());
        setSupportActionBar(getBinding().toolbar.getToolbar());
        hideHomeButton();
        setBackPressEnabled(Boolean.FALSE);
        DecathlonConnectGenericToolbar toolbar = getBinding().toolbar;
        String string2 = getString(getTitleResId());
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        toolbar.setTitle(string2, DecathlonConnectGenericToolbar.TitlePosition.CENTER);
        toolbar.showBackArrow();
        toolbar.setClickListener(new DecathlonConnectGenericToolbar.ClickListener() {
            @Override
            public void onRightActionClicked() {
            }

            @Override
            public void onLeftActionClicked() {
                GenericSettingsActivity.this.finishWithResult();
            }
        });
        // The listener is attached before inflate() so the callback fires during that call and
        // onViewStubInflated receives the new view.
        ViewStub viewStub = getBinding().viewStub;
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public final void onInflate(ViewStub stub, View view) {
                GenericSettingsActivity.onStubInflated(GenericSettingsActivity.this, stub, view);
            }
        });
        // The stub needs a valid layout resource before inflate(); ViewStub throws if it is zero.
        viewStub.setLayoutResource(getLayoutResId());
        viewStub.inflate();
    }

    /**
     * The pages' view models take the Application in their constructor; the others are made by
     * the activity's own default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is captured once and used for classes without an Application
        // constructor.
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return new ViewModelProvider.Factory() {
            @Override
            public <VM extends ViewModel> VM create(Class<VM> modelClass, CreationExtras extras) {
                try {
                    // Only a public constructor taking exactly an Application matches
                    // getConstructor here.
                    return modelClass.getConstructor(Application.class).newInstance(getApplication());
                } catch (NoSuchMethodException e) {
                    return defaultFactory.create(modelClass, extras);
                } catch (ReflectiveOperationException e) {
                    // Other reflective failures, such as an abstract class or a throwing
                    // constructor, are wrapped in an unchecked exception.
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    public final void setBinding(ActivityGenericSettingsBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * The result carries one success flag and travels in the Intent as an int: true writes 1 and
     * false writes 0.
     */
    public static final class GenericSettingsResult implements Parcelable {
        public final boolean isSucceeded;
        public static final Parcelable.Creator<GenericSettingsResult> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<GenericSettingsResult> {
            @Override
            public final GenericSettingsResult createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Any non-zero int reads back as true, so a written 1 round-trips to true.
                return new GenericSettingsResult(parcel.readInt() != 0);
            }

            @Override
            public final GenericSettingsResult[] newArray(int i) {
                return new GenericSettingsResult[i];
            }
        }

        public GenericSettingsResult(boolean isSucceeded) {
            this.isSucceeded = isSucceeded;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof GenericSettingsResult) {
                    return this.isSucceeded == ((GenericSettingsResult) obj).isSucceeded;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Returns 1 for true and 0 for false, which agrees with equals comparing only this
            // flag.
            boolean succeeded = this.isSucceeded;
            if (succeeded) {
                return 1;
            }
            return succeeded ? 1 : 0;
        }

        @Override
        public String toString() {
            return "GenericSettingsResult(isSucceeded=" + this.isSucceeded + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.isSucceeded ? 1 : 0);
        }
    }
}
