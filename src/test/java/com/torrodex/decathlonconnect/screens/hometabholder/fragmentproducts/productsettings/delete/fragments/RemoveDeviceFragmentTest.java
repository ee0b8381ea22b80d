/*
 * Hosts RemoveDeviceFragment in a bare AppCompatActivity. The title is checked through a view
 * lookup and the subtitle through the fragment's tv_subtitle field.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrodex.decathlonconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A step of the device removal shows the picture, title and subtitle it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveDeviceFragmentTest {

    @Test
    public void aRemovalStepShowsItsTitleAndSubtitle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set before the fragment inflates its views.
        activity.setTheme(R.style.Theme_Vitamin);
        RemoveDeviceFragment fragment = RemoveDeviceFragment.newInstance(R.drawable.close, "Remove the watch?", "Its data stays in your account.");

        // commitNow adds the fragment synchronously, so its view exists for the lookups that
        // follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("Remove the watch?", ((TextView) fragment.getView().findViewById(R.id.device_remove_title)).getText().toString());
        assertEquals("Its data stays in your account.", fragment.tv_subtitle.getText().toString());
    }
}
