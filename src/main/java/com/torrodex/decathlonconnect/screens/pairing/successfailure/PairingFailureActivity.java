/*
 * Shows a carousel of pairing error pages. It reads an optional CustomException from the
 * CUSTOM_EXCEPTION extra, passes its error code to PairingFailureViewPager and shows that code
 * under the toolbar only when one exists. The layout binding is inflated lazily on the first
 * getBinding call. The toolbar back arrow goes to PairingSelectProductActivity rather than the
 * previous screen.
 */
package com.torrodex.decathlonconnect.screens.pairing.successfailure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dec.geo.sdk.generic.exceptions.CustomException;

import java.util.Arrays;

import kotlin.LazyThreadSafetyMode;

import unnamed.BaseToolbarActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PairingFailureBinding;
import kotlin.jvm.internal.StringCompanionObject;
public final class PairingFailureActivity extends BaseToolbarActivity implements DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener {

    /**
     * NONE mode skips locking, which holds while the binding is used only from the main thread.
     */
    public final Lazy binding$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new LayoutBindingFactory(this)
    );

    /**
     * Tabs get no text or icon. The mediator needs this callback, which only checks that the tab
     * is non-null.
     */
    private static final void configureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "<anonymous parameter 0>");
    }

    @Override
    public void onBackClicked() {
        Intent intent = new Intent(this, PairingSelectProductActivity.class);
        // REORDER_TO_FRONT brings an existing select-product screen to the top instead of creating
        // another, and finish then removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    public final PairingFailureBinding getBinding() {
        return (PairingFailureBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        CustomException customException = null;
        if (extras != null) {
            customException = (CustomException) extras.getSerializable("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION");
        }
        String errorCode = (customException != null) ? customException.getErrorCode() : null;
        PairingFailureViewPager pairingFailureViewPager = new PairingFailureViewPager(this, errorCode);
        PairingFailureBinding binding = getBinding();
        // getBinding inflates the layout on first call, so its root exists before it is set as
        // content.
        setContentView(binding.getRoot());
        DecathlonConnectToolbarLeftTitleAndBack toolbar = binding.toolbar;
        String title = this.getString(R.string.pairing_error_carousel_device_list);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        toolbar.setTitle(title);
        toolbar.setClickListener(this);
        TextView txtCodeError = binding.txtCodeError;
        Intrinsics.checkNotNull(txtCodeError);
        // GONE, rather than INVISIBLE, also removes the label's space when there is no code.
        txtCodeError.setVisibility((errorCode != null) ? View.VISIBLE : View.GONE);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = this.getString(R.string.generic_label_errorcode);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        // The text is set either way, and visibility alone decides whether the label shows.
        final String text = String.format(format, Arrays.copyOf(new Object[]{errorCode}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        txtCodeError.setText(text);
        final ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(pairingFailureViewPager);
        // attach gives each adapter page one tab and keeps tab selection and pager position in
        // step.
        new TabLayoutMediator(binding.tabLayout, viewPager, (tab, position) -> {
            PairingFailureActivity.configureTab(tab, position);
        }).attach();
    }

}
