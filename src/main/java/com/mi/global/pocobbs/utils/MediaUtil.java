/*
 * Drives video playback in a PlayerView with an ExoPlayer it creates and attaches in the
 * constructor. The player is set to play when ready, so play only has to stop, load a new
 * MediaItem and prepare for playback to begin. A listener turns on the view's controller once the
 * player first reaches the ready state; the other listener callbacks do nothing. play, stop and
 * release all reach the player through a lazy lookup on the view, so they act on whatever player
 * the view held at first use, and they skip work when that player is null.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class MediaUtil {

    private static final String TAG = "MediaUtil";
    public static final Companion Companion = new Companion();
    private final PlayerView playerView;
    /**
     * Resolved once from playerView.getPlayer() on first access and cached afterwards, even if the
     * value was null.
     */
    private final Lazy playerLazy;

    public MediaUtil(PlayerView playerView) {
        this.playerView = playerView;

        //创建
        Context context = playerView.getContext();
        // Built with the view's context, so the player is tied to the same context as the view.
        ExoPlayer build = new ExoPlayer.Builder(context).build();
        build.addListener((Player.Listener) new Player.Listener() {

            @Override
            public void onEvents(Player player, Player.Events events) {
                // Play/pause state can change through play-when-ready, playback state or
                // suppression reason, so any of the three triggers a refresh.
                if (events.containsAny(Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED)) {
                    MediaUtil.this.updatePlayPauseButton();
                }
                if (events.contains(Player.EVENT_REPEAT_MODE_CHANGED)) {
                    MediaUtil.this.updateRepeatModeButton();
                }
            }

            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
            }

            public void onAudioSessionIdChanged(int i) {
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {
            }

            @Override
            public void onCues(List list) {
            }

            @Override
            public void onCues(CueGroup cueGroup) {
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            }

            public void onDeviceVolumeChanged(int i, boolean b) {
            }

            @Override
            public void onIsLoadingChanged(boolean b) {
            }

            @Override
            public void onIsPlayingChanged(boolean b) {
            }

            @Override
            public void onLoadingChanged(boolean b) {
            }

            public void onMaxSeekToPreviousPositionChanged(long l) {
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int i) {
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            }

            @Override
            public void onMetadata(Metadata metadata) {
            }

            @Override
            public void onPlayWhenReadyChanged(boolean b, int i) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The controller is enabled only once media is ready, so it does not appear while
                // loading.
                if (playbackState == Player.STATE_READY) {
                    MediaUtil.this.playerView.setUseController(true);
                }
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int i) {
            }

            @Override
            public void onPlayerError(PlaybackException playbackException) {
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException playbackException) {
            }

            @Override
            public void onPlayerStateChanged(boolean b, int i) {
            }

            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
            }

            @Override
            public void onPositionDiscontinuity(int i) {
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo1, int i) {
            }

            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onRepeatModeChanged(int i) {
            }

            public void onSeekBackIncrementChanged(long l) {
            }

            public void onSeekForwardIncrementChanged(long l) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean b) {
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean b) {
            }

            @Override
            public void onSurfaceSizeChanged(int i, int i1) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int i) {
            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
            }

            public void onVolumeChanged(float v) {
            }
        });
        // Must be set before prepare is called in play so that preparing starts playback without
        // an explicit play call.
        build.setPlayWhenReady(true);
        // Attaching here is what lets the lazy lookup later return this player.
        playerView.setPlayer(build);
        // 播放器从PlayerView懒加载获取
        this.playerLazy = LazyKt.lazy(() -> this.playerView.getPlayer());
    }

    private void updatePlayPauseButton() {
    }

    private void updateRepeatModeButton() {
    }

    /**
     * A malformed URL that makes MediaItem building throw is logged and the current playback is
     * left untouched.
     */
    public final void play(String url) {
        Player player = this.getPlayer();
        if (player != null) {
            MediaItem mediaItem = null;
            try {
                MediaItem.Builder builder = new MediaItem.Builder();
                builder.setUri(Uri.parse(url));
                mediaItem = builder.build();
            } catch (Exception e) {
                Logger2.error(TAG, "err:" + e.getMessage());
            }
            if (mediaItem == null) {
                return;
            }
            // Stops the previous media before replacing it, then prepare loads the new item and,
            // with play-when-ready on, starts it.
            player.stop();
            player.setMediaItem(mediaItem);
            player.prepare();
        }
    }

    public final void release() {
        Player player = getPlayer();
        if (player != null) {
            player.stop();
            // After release the lazy field still returns this same released player, so play and
            // stop must not be called afterwards.
            player.release();
        }
    }

    public final void stop() {
        Player player = this.getPlayer();
        if (player != null) {
            player.stop();
        }
    }

    private Player getPlayer() {
        // Returns null when the view had no player at first access; all callers check for that.
        return (Player) this.playerLazy.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
