/*
 * supportButtonVisibility hands out the field as read-only LiveData, so only this view model can
 * change the value. The value starts true and stays true, since no method here sets it.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the failure screen: whether the contact-support button is offered. The screen
 * itself opens support and runs the retry callback; the view model is only told of them.
 */
public class AuthResponse extends ViewModel {

    // Support is reachable from every failure screen.
    private final MutableLiveData<Boolean> supportVisible = new MutableLiveData<>(true);

    public LiveData<Boolean> supportButtonVisibility() {
        return supportVisible;
    }

    public void onSupportClicked() {
        // The screen opens the support explanation itself.
    }

    public void onTryAgainClicked() {
        // The screen's retry callback does the retry.
    }
}
