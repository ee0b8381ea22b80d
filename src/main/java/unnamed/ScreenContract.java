package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.torrodex.decathlonconnect.R;

/**
 * Base of the device settings pages: shows the page layout in a stub under the title and, when the
 * user leaves the page, hands the view model's result back to the caller under
 * EXTRA_SETTINGS_RESULT.
 */
public abstract class ScreenContract<T> extends BaseActivity {

    public static final String EXTRA_SETTINGS_RESULT = "generic_settings_result_key";

    public abstract int getLayoutResId();

    public abstract int getTitleResId();

    public abstract BaseViewModel<T> getViewModel();

    public abstract void onViewStubInflated(View view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_contract);
        setToolbarTitle(getTitleResId());
        setDisplayHomeAsUpEnabled(true);
        ViewStub stub = findViewById(R.id.screen_contract_stub);
        stub.setLayoutResource(getLayoutResId());
        onViewStubInflated(stub.inflate());
    }

    /**
     * The pages' view models take the Application in their constructor; the others are made by
     * the activity's own default factory.
     */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <VM extends ViewModel> VM create(@NonNull Class<VM> modelClass, @NonNull CreationExtras extras) {
                try {
                    return modelClass.getConstructor(Application.class).newInstance(getApplication());
                } catch (NoSuchMethodException e) {
                    return defaultFactory.create(modelClass, extras);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    /**
     * Leaving the page hands its result back: the result of the view model when it has one.
     */
    @Override
    public void navigateBack() {
        T result = getViewModel().createResult();
        if (result instanceof Parcelable) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SETTINGS_RESULT, (Parcelable) result));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
