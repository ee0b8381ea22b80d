/*
 * Plays a video from a URL in a JCVideoPlayerStandard subclass. playVideo clears two JCVideoPlayer
 * flags, turns on looping for fullscreen, and calls setUp and then startVideo. It then removes the
 * top layout's background and hides the back buttons.
 */
package com.torrodex.decathlonconnect.views.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * This class is used in place of JCVideoPlayerStandard custom View to display a video without the top bar background
 */

public class DecathlonConnectVideoPlayer extends JCVideoPlayerStandard {
    public DecathlonConnectVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playVideo(String videoUrl, boolean isFullscreen) {
        // A null URL skips every step, so the player is left as it was.
        if (videoUrl != null) {
            // These are static fields on JCVideoPlayer, so clearing them affects every player
            // instance, not only this one.
            JCVideoPlayer.ACTION_BAR_EXIST = false;
            JCVideoPlayer.TOOL_BAR_EXIST = false;
            if (isFullscreen) {
                loop = true;
            }
            setUp(videoUrl, SCREEN_LAYOUT_NORMAL);
            startVideo();
            findViewById(com.torrodex.decathlonconnect.R.id.layout_top).setBackground(null);
            backButton.setVisibility(View.GONE);
            tinyBackImageView.setVisibility(GONE);
        }
    }
}
