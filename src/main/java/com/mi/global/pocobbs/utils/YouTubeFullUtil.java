/*
 * Hosts a YouTube video inline and moves it into a separate container for fullscreen. initYouTube
 * must run first. It registers a back handler, builds the player options, attaches listeners and
 * initializes the view. The player is stored only once onReady fires. The fullscreen listener and
 * the back handler share isFullscreen. In fullscreen, back asks the player to leave fullscreen;
 * otherwise back finishes the activity. release pauses the player and detaches it from the
 * activity lifecycle.
 */
package com.mi.global.pocobbs.utils;

import androidx.core.content.res.ResourcesCompat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.mi.global.pocobbs.model.HomeFeedListModel;
import com.mi.global.pocobbs.ui.base.BaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.Unit;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

public final class YouTubeFullUtil {

    private final BaseActivity activity;
    private final FrameLayout fullscreenViewContainer;
    private final YouTubePlayerView youTubePlayerView;
    /**
     * Only stored and exposed through its getter and setter; the player code here never reads it.
     */
    private HomeFeedListModel.Data.Record shortContentDetailModel;
    /**
     * Stays null until onReady, so every use checks for null first.
     */
    private YouTubePlayer youTubePlayer;
    private final OnBackPressedCallback onBackPressedCallback;
    /**
     * Set by the fullscreen listener and by showYouTube, and read by the back handler to decide
     * between leaving fullscreen and closing the activity.
     */
    private boolean isFullscreen;

    public final BaseActivity getActivity() {
        return this.activity;
    }

    public final FrameLayout getFullscreenViewContainer() {
        return this.fullscreenViewContainer;
    }

    public final HomeFeedListModel.Data.Record getShortContentDetailModel() {
        return this.shortContentDetailModel;
    }

    public final YouTubePlayerView getYouTubePlayerView() {
        return this.youTubePlayerView;
    }

    public final void setShortContentDetailModel(HomeFeedListModel.Data.Record record) {
        this.shortContentDetailModel = record;
    }

    /**
     * Kotlin default-argument bridge. Bit value 8 marks the fourth argument as omitted. For
     * example, i = 8 passes null for the record whatever was given.
     */
    public /* synthetic */ YouTubeFullUtil(BaseActivity baseActivity, YouTubePlayerView youTubePlayerView, FrameLayout frameLayout, HomeFeedListModel.Data.Record record, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(baseActivity, youTubePlayerView, frameLayout, ((i & 8) != 0 ? null : record));
    }

    public YouTubeFullUtil(BaseActivity baseActivity, YouTubePlayerView youTubePlayerView, FrameLayout frameLayout, HomeFeedListModel.Data.Record record) {
        // Activity, view and container must be non-null; the record may be null.
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        Intrinsics.checkNotNullParameter(youTubePlayerView, "youTubePlayerView");
        Intrinsics.checkNotNullParameter(frameLayout, "fullscreenViewContainer");
        this.activity = baseActivity;
        this.youTubePlayerView = youTubePlayerView;
        this.fullscreenViewContainer = frameLayout;
        this.shortContentDetailModel = record;
        // Created enabled, but it only intercepts back presses after initYouTube adds it to the
        // dispatcher.
        this.onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isFullscreen) {
                    // Back pressed before the player is ready, while fullscreen, does nothing.
                    YouTubePlayer player = youTubePlayer;
                    if (player != null) {
                        player.toggleFullscreen();
                    }
                } else {
                    getActivity().finish();
                }
            }
        };
    }

    /**
     * Compares case-insensitively, using Locale.ROOT to avoid locale-dependent lowercasing.
     * "Global" or "GLOBAL" gives "en"; any other value is returned with its original casing.
     */
    private final String getHl() {
        String APP_LANG = LanguageHelper.APP_LANG;
        Intrinsics.checkNotNullExpressionValue(APP_LANG, "APP_LANG");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        if (Intrinsics.areEqual(APP_LANG.toLowerCase(locale), "global")) {
            return "en";
        }
        String APP_LANG2 = LanguageHelper.APP_LANG;
        Intrinsics.checkNotNullExpressionValue(APP_LANG2, "APP_LANG");
        return APP_LANG2;
    }

    public final void initYouTube(String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");

        // Resets to inline mode with the fullscreen container emptied and isFullscreen false.
        showYouTube(true);
        OnBackPressedDispatcher onBackPressedDispatcher = this.activity.getOnBackPressedDispatcher();
        OnBackPressedCallback callback = this.onBackPressedCallback;
        // The back handler only starts intercepting from this point.
        onBackPressedDispatcher.addCallback(callback);
        IFramePlayerOptions.Builder m1 = new IFramePlayerOptions.Builder();
        // Enables the player controls and the fullscreen button, and sets the caption language (the
        // player has no option for its interface language).
        m1.controls(1);
        m1.fullscreen(1);
        String hl = getHl();
        m1.langPref(hl);
        IFramePlayerOptions m2 = m1.build();
        // Must be switched off before the manual initialization below; otherwise initialize()
        // throws IllegalStateException.
        this.youTubePlayerView.setEnableAutomaticInitialization(false);
        YouTubePlayerView youTubePlayerView = this.youTubePlayerView;
        FullscreenListener fullscreenListener = new FullscreenListener() {
            // exitFullscreen is not kept; leaving fullscreen goes through player.toggleFullscreen
            // in the back handler instead.
            public void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
                Intrinsics.checkNotNullParameter(fullscreenView, "fullscreenView");
                Intrinsics.checkNotNullParameter(exitFullscreen, "exitFullscreen");
                isFullscreen = true;
                // The container is emptied first so it holds only the current fullscreen view.
                getFullscreenViewContainer().removeAllViews();
                getYouTubePlayerView().setVisibility(View.GONE);
                getFullscreenViewContainer().setVisibility(View.VISIBLE);
                fullscreenView.setClickable(true);
                // Clickable with a transparent background, so touches are taken by the fullscreen
                // view and not passed to views beneath the container.
                fullscreenView.setBackgroundColor(ResourcesCompat.getColor(getActivity().getResources(), android.R.color.transparent, null));
                getFullscreenViewContainer().addView(fullscreenView);
            }

            // Reverses onEnterFullscreen: the inline view returns and the container is hidden and
            // cleared.
            public void onExitFullscreen() {
                isFullscreen = false;
                getYouTubePlayerView().setVisibility(View.VISIBLE);
                getFullscreenViewContainer().setVisibility(View.GONE);
                getFullscreenViewContainer().removeAllViews();
            }
        };
        youTubePlayerView.addFullscreenListener(fullscreenListener);
        YouTubePlayerView playerView = this.youTubePlayerView;
        AbstractYouTubePlayerListener playerListener = new AbstractYouTubePlayerListener() {
            public void onError(YouTubePlayer player, PlayerConstants.PlayerError errorEnum) {
                Intrinsics.checkNotNullParameter(player, "youTubePlayer");
                Intrinsics.checkNotNullParameter(errorEnum, "error");
                super.onError(player, errorEnum);
                // Shows the raw enum constant name as the toast text.
                getActivity().toast(errorEnum.name());
            }

            public void onReady(YouTubePlayer player) {
                Intrinsics.checkNotNullParameter(player, "youTubePlayer");
                // Stores the player for the back handler and release, then starts the video from 0
                // seconds.
                youTubePlayer = player;
                player.loadVideo(videoId, 0.0f);
            }

            public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState stateEnum) {
                Intrinsics.checkNotNullParameter(player, "youTubePlayer");
                Intrinsics.checkNotNullParameter(stateEnum, "state");
                super.onStateChange(player, stateEnum);
            }
        };
        playerView.initialize(playerListener, true, m2);
        // Registers the view as a lifecycle observer so it receives the activity's lifecycle
        // events. release removes it again.
        this.activity.getLifecycle().addObserver(this.youTubePlayerView);
    }

    public final void release() {
        YouTubePlayer player = this.youTubePlayer;
        if (player != null) {
            // The player exists only after onReady; before that, only the view is released.
            player.pause();
        }
        this.youTubePlayerView.release();
        this.activity.getLifecycle().removeObserver(this.youTubePlayerView);
    }

    /**
     * Hiding sets both views to GONE but leaves the container's children and isFullscreen as they
     * were.
     */
    public final void showYouTube(boolean isShow) {
        if (isShow) {
            this.isFullscreen = false;
            this.youTubePlayerView.setVisibility(View.VISIBLE);
            this.fullscreenViewContainer.setVisibility(View.GONE);
            this.fullscreenViewContainer.removeAllViews();
            return;
        }
        this.youTubePlayerView.setVisibility(View.GONE);
        this.fullscreenViewContainer.setVisibility(View.GONE);
    }
}
