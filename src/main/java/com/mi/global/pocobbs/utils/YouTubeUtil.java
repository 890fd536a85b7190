/*
 * Recognizes YouTube links in text and extracts their 11-character video id. A broad pattern
 * decides whether something is a link. Narrower patterns are then tried in turn: youtu.be,
 * watch?v=, embed, shorts. The first match supplies the id, which can also be turned into a
 * thumbnail address.
 */
package com.mi.global.pocobbs.utils;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YouTubeUtil {

    public static final YouTubeUtil INSTANCE = new YouTubeUtil();
    /**
     * Matches youtube.com with two or more path segments, /v/, /e/ or /embed/, or any ?v= or &v=
     * parameter, as well as youtu.be/. The next 11 characters, excluding quote, '&', '?', '/' and
     * space, are captured.
     */
    private static final Pattern youtubePattern = Pattern.compile("(?:youtube\\.com/(?:[^/]+/.+/|(?:v|e(?:mbed)?)/|.*[?&]v=)|youtu\\.be/)([^\"&?/ ]{11})");
    private static final Pattern youtubeEmbedPattern = Pattern.compile("youtube\\.com/embed/(.*)");
    private static final Pattern videoIdPattern1 = Pattern.compile("youtu\\.be/([^\"&?/ ]{11})");
    private static final Pattern videoIdPattern2 = Pattern.compile("youtube\\.com/watch\\?v=([^\"&?/ ]{11})");
    private static final Pattern videoIdPattern3 = Pattern.compile("youtube\\.com/embed/([^\"&?/ ]{11})");
    private static final Pattern videoIdPattern4 = Pattern.compile("youtube\\.com/shorts/([^\"&?/ ]{11})");

    private YouTubeUtil() {
    }

    public static final boolean isYouTubeVideoLink(String url) {
        if (!TextUtils.isEmpty(url)) {
            // find() searches anywhere, so a link inside longer text also counts.
            return youtubePattern.matcher(url).find();
        }
        return false;
    }

    /**
     * Returns an empty string, never null, when no id can be extracted. Otherwise the id is placed
     * into the hqdefault thumbnail template.
     */
    public static final String getYouTubeVideoCover(String url) {
        String videoId = getYouTubeVideoId(url);
        String videoUrl = "";
        if (!TextUtils.isEmpty(videoId)) {
            videoUrl = String.format(Locale.getDefault(), "https://img.youtube.com/vi/%s/hqdefault.jpg", Arrays.copyOf(new Object[]{videoId}, 1));
            Intrinsics.checkNotNullExpressionValue(videoUrl, "format(locale, format, *args)");
        }
        return videoUrl;
    }

    /**
     * Returns null only for null or empty input. For a non-empty URL where no pattern matches, the
     * result is "".
     */
    public static final String getYouTubeVideoId(String url) {
        String shortsId = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String videoId = "";
        // The youtu.be pattern is tried only when the broad pattern matches; the remaining
        // patterns run regardless.
        if (isYouTubeVideoLink(url)) {
            Matcher matcher = videoIdPattern1.matcher(url);
            if (matcher.find()) {
                videoId = matcher.group(1);
            }
        }
        if (TextUtils.isEmpty(videoId)) {
            // Needs v to follow "watch?" directly. For "youtube.com/watch?v=abcdefghijk&t=5" the
            // capture is "abcdefghijk", because it stops at 11 characters.
            Matcher matcher2 = videoIdPattern2.matcher(url);
            if (matcher2.find()) {
                videoId = matcher2.group(1);
            }
        }
        if (TextUtils.isEmpty(videoId)) {
            Matcher matcher3 = videoIdPattern3.matcher(url);
            if (matcher3.find()) {
                videoId = matcher3.group(1);
            }
        }
        // Shorts are tried last, so an id found earlier always wins over a shorts match.
        if (TextUtils.isEmpty(videoId)) {
            Matcher matcher4 = videoIdPattern4.matcher(url);
            if (matcher4.find()) {
                shortsId = matcher4.group(1);
            }
        }
        if (shortsId != null) {
            return shortsId;
        }
        return videoId;
    }
}
