/*
 * A base for popup screens that show a success icon and a title chosen by the subclass, then close
 * on their own after a delay read from a feature flag. initViews runs from both onCreate and
 * onNewIntent. An instance reused for a new intent therefore sets its icon, title and auto-close
 * delay again.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;

import com.torrodex.decathlonconnect.R;

public abstract class SuccessScreenActivity extends SuccessPopupActivity {

    public abstract int getTitleRes();

    @Override
    public void onContentReady() {}

    public SuccessScreenActivity() {}

    @Override
    public void closeScreen() { finish(); }

    @Override
    public void onScreenShown() {}

    @Override
    public void onScreenHidden() {}

    public void initViews() {
        setIcon(R.drawable.icon_success);

        setTitle(getResources().getString(getTitleRes()));

        Number PRODUCT_SETTINGS_DONE_POPUP_DISMISS_DELAY = WearableFeatureFlags.PRODUCT_SETTINGS_DONE_POPUP_DISMISS_DELAY;
        // checkNotNullExpressionValue throws if the flag value is null, before longValue() is
        // called on it.
        Intrinsics.checkNotNullExpressionValue(PRODUCT_SETTINGS_DONE_POPUP_DISMISS_DELAY, "PRODUCT_SETTINGS_DONE_POPUP_DISMISS_DELAY");

        setAutoCloseDelay(PRODUCT_SETTINGS_DONE_POPUP_DISMISS_DELAY.longValue());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        initViews();
    }
}
