/*
 * Checks that starting an instruction video on the custom player stores the URL and loop flag,
 * hides the back button and the top bar's background, and moves the player into the preparing
 * state.
 */
package com.torrodex.decathlonconnect.views.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrodex.decathlonconnect.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecathlonConnectVideoPlayerTest {

    @Test
    public void instructionVideoStartsLoopingWithoutTheTopBarBackButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DecathlonConnectVideoPlayer player = new DecathlonConnectVideoPlayer(activity, null);
        // The player is set as the content of a set-up activity before playing, so it sits in a
        // window when playVideo runs.
        activity.setContentView(player);

        // The second argument asks for looping, read back from loop below.
        player.playVideo("file:///android_asset/instruction.mp4", true);

        assertEquals("file:///android_asset/instruction.mp4", player.url);
        assertTrue(player.loop);
        assertEquals(View.GONE, player.backButton.getVisibility());
        assertNull(player.findViewById(R.id.layout_top).getBackground());
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        // the player is the library's current one until released, as a screen releases it on pause
        JCVideoPlayer.releaseAllVideos();
    }
}
