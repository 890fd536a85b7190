package com.mi.global.pocobbs.utils;

import a0.f_2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.mi.global.pocobbs.model.HomeFeedListModel;
import com.mi.global.pocobbs.ui.base.BaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.Function0;

import ee.DefaultConstructorMarker;
import ee.Intrinsics;

import java.util.Locale;

import kotlin.Unit;

import tb.YouTubePlayer;
import tb.c_2;
import tb.d_2;

import ub.AbstractYouTubePlayerListener;
import ub.FullscreenListener;

import vb.IFramePlayerOptions;

public final class YouTubeFullUtil {

    private final BaseActivity activity;
    private final FrameLayout fullscreenViewContainer;
    private final YouTubePlayerView youTubePlayerView;
    private HomeFeedListModel.Data.Record shortContentDetailModel;
    private YouTubePlayer youTubePlayer;
    private final OnBackPressedCallback onBackPressedCallback;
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
     * Bit 8 of the mask marks the fourth argument as omitted, so the record defaults to null.
     */
    public /* synthetic */ YouTubeFullUtil(BaseActivity baseActivity, YouTubePlayerView youTubePlayerView, FrameLayout frameLayout, HomeFeedListModel.Data.Record record, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(baseActivity, youTubePlayerView, frameLayout, ((i & 8) != 0 ? null : record));
    }

    public YouTubeFullUtil(BaseActivity baseActivity, YouTubePlayerView youTubePlayerView, FrameLayout frameLayout, HomeFeedListModel.Data.Record record) {
        Intrinsics.f(baseActivity, "activity");
        Intrinsics.f(youTubePlayerView, "youTubePlayerView");
        Intrinsics.f(frameLayout, "fullscreenViewContainer");
        this.activity = baseActivity;
        this.youTubePlayerView = youTubePlayerView;
        this.fullscreenViewContainer = frameLayout;
        this.shortContentDetailModel = record;
        // Enabled from creation. In fullscreen, back goes to the player and does not finish the
        // activity; if the player is not ready yet, back does nothing.
        this.onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isFullscreen) {
                    YouTubePlayer player = youTubePlayer;
                    if (player != null) {
                        player.b();
                    }
                } else {
                    getActivity().finish();
                }
            }
        };
    }

    /**
     * An app language of "global", in any case, maps to "en"; any other value is passed through as
     * it is.
     */
    private final String getHl() {
        String APP_LANG = LanguageHelper.APP_LANG;
        Intrinsics.e(APP_LANG, "APP_LANG");
        Locale locale = Locale.ROOT;
        Intrinsics.e(locale, "ROOT");
        if (Intrinsics.a(APP_LANG.toLowerCase(locale), "global")) {
            return "en";
        }
        String APP_LANG2 = LanguageHelper.APP_LANG;
        Intrinsics.e(APP_LANG2, "APP_LANG");
        return APP_LANG2;
    }

    public final void initYouTube(String videoId) {
        Intrinsics.f(videoId, "videoId");

        // Resets to the inline state before a new video is set up, clearing any leftover
        // fullscreen view.
        showYouTube(true);
        OnBackPressedDispatcher onBackPressedDispatcher = this.activity.getOnBackPressedDispatcher();
        OnBackPressedCallback callback = this.onBackPressedCallback;
        onBackPressedDispatcher.getClass();
        Intrinsics.f(callback, "onBackPressedCallback");
        // The callback is added again on every call to initYouTube.
        onBackPressedDispatcher.b(callback);
        IFramePlayerOptions.Builder m1 = new IFramePlayerOptions.Builder();
        // Enables the player controls and the fullscreen button, and sets the interface language.
        m1.a(1, "controls");
        m1.a(1, "fs");
        String hl = getHl();
        Intrinsics.f(hl, "hl");
        m1.b("hl", hl);
        IFramePlayerOptions m2 = new IFramePlayerOptions(m1.a);
        // Must be switched off before the manual initialization below; otherwise the check on
        // playerView.e throws IllegalStateException.
        this.youTubePlayerView.setEnableAutomaticInitialization(false);
        YouTubePlayerView youTubePlayerView = this.youTubePlayerView;
        FullscreenListener fullscreenListener = new FullscreenListener() {
            public void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
                Intrinsics.f(fullscreenView, "fullscreenView");
                Intrinsics.f(exitFullscreen, "exitFullscreen");
                isFullscreen = true;
                // The container is emptied first so it holds only the current fullscreen view.
                // Visibility 8 is GONE and 0 is VISIBLE.
                getFullscreenViewContainer().removeAllViews();
                getYouTubePlayerView().setVisibility(8);
                getFullscreenViewContainer().setVisibility(0);
                fullscreenView.setClickable(true);
                fullscreenView.setBackgroundColor(f_2.a(getActivity().getResources(), (int) android.R.color.transparent));
                getFullscreenViewContainer().addView(fullscreenView);
            }

            public void onExitFullscreen() {
                isFullscreen = false;
                getYouTubePlayerView().setVisibility(0);
                getFullscreenViewContainer().setVisibility(8);
                getFullscreenViewContainer().removeAllViews();
            }
        };
        youTubePlayerView.getClass();
        youTubePlayerView.c.add(fullscreenListener);
        YouTubePlayerView playerView = this.youTubePlayerView;
        AbstractYouTubePlayerListener playerListener = new AbstractYouTubePlayerListener() {
            public void onError(YouTubePlayer player, c_2 errorEnum) {
                Intrinsics.f(player, "youTubePlayer");
                Intrinsics.f(errorEnum, "error");
                super.onError(player, errorEnum);
                // Shows the raw error enum name to the user.
                getActivity().toast(errorEnum.name());
            }

            public void onReady(YouTubePlayer player) {
                Intrinsics.f(player, "youTubePlayer");
                // The player reference is only set here. Until then the back handler and release()
                // skip the player.
                youTubePlayer = player;
                player.e(videoId, 0.0f);
            }

            public void onStateChange(YouTubePlayer player, d_2 stateEnum) {
                Intrinsics.f(player, "youTubePlayer");
                Intrinsics.f(stateEnum, "state");
                super.onStateChange(player, stateEnum);
            }
        };
        playerView.getClass();
        if (playerView.e) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
        }
        playerView.d.h(playerListener, true, m2);
        this.activity.getLifecycle().a(this.youTubePlayerView);
    }

    /**
     * Pauses the player only if it is already ready, and undoes the lifecycle registration made in
     * initYouTube.
     */
    public final void release() {
        YouTubePlayer player = this.youTubePlayer;
        if (player != null) {
            player.pause();
        }
        this.youTubePlayerView.h();
        this.activity.getLifecycle().c(this.youTubePlayerView);
    }

    /**
     * Hiding (false) leaves isFullscreen and the container's children as they are; only showing
     * resets them.
     */
    public final void showYouTube(boolean isShow) {
        if (isShow) {
            this.isFullscreen = false;
            this.youTubePlayerView.setVisibility(0);
            this.fullscreenViewContainer.setVisibility(8);
            this.fullscreenViewContainer.removeAllViews();
            return;
        }
        this.youTubePlayerView.setVisibility(8);
        this.fullscreenViewContainer.setVisibility(8);
    }
}
