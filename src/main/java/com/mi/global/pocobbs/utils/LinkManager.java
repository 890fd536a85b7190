/*
 * Recognises forum post links and opens them. THREAD_PATTERN is compiled lazily by
 * ThreadPatternInitializer, and its group 2 captures the numeric post id. openLink sends matching
 * links to PostDetailActivity and hands other URLs to any activity that can view them. Policy and
 * post page addresses are built from a test or production base chosen by the application's TEST
 * flag.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.mi.global.pocobbs.PocoApplication;
import com.mi.global.pocobbs.ui.posts.PostDetailActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class LinkManager {
    private static final String TAG = "LinkManager";

    public static final LinkManager INSTANCE = new LinkManager();

    private static final String THREAD_LINK = "forum\\.example/(.*)/post/(\\d+)(/)?(.*)";
    /**
     * Compiled once, on the first getValue call.
     */
    private static final Lazy THREAD_PATTERN = LazyKt.lazy(ThreadPatternInitializer.INSTANCE);

    private LinkManager() {
    }

    private static Pattern getTHREAD_PATTERN() {
        return (Pattern) THREAD_PATTERN.getValue();
    }

    public static boolean isThreadLink(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // find() lets the pattern match anywhere, so full URLs with a scheme or query still count.
        // A null link throws.
        return getTHREAD_PATTERN().matcher(link).find();
    }

    /**
     * Returns null for an empty link or no match. For "forum.example/en/post/123/x" it returns
     * "123".
     */
    private static String getThreadId(String link) {
        String threadId = null;
        if (!TextUtils.isEmpty(link)) {
            Matcher matcher = getTHREAD_PATTERN().matcher(String.valueOf(link));
            if (matcher.find()) {
                threadId = matcher.group(2);
            }
        }
        return threadId;
    }

    /**
     * 获取App隐私策略地址
     *
     * @param isPrivacy true 隐私策略，false 功能协议
     * @return 隐私策略地址
     */
    public static String getPolicyLink(boolean isPrivacy) {
        String policy = isPrivacy ? "privacy" : "uagree";
        String baseUrl = PocoApplication.Companion.getTEST() ? "http://c.test.forum.example/api/global/" : "https://c.forum.example/api/global/";
        // Every "/api" is removed from the base, then "privacy" or "uagree" is appended.
        return baseUrl.replace("/api", "") + policy;
    }

    /**
     * 获取帖子H5链接
     *
     * @param tid 贴子id
     * @return H5链接
     */
    public static String getPostH5Link(int tid) {
        String baseUrl = PocoApplication.Companion.getTEST() ? "http://c.test.forum.example/api/global/" : "https://c.forum.example/api/global/";
        // For tid 42 the result is the base without "/api", ending in "post/42".
        return (baseUrl + "post/" + tid).replace("/api", "");
    }

    /*
    *
    * 跳转到link指定的地址
    * 若是帖子link，解析出帖子id，跳转到帖子详情
    *
     */
    public static void openLink(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");

        // A null or empty url is ignored without any feedback.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            String threadId = getThreadId(url);
            if (!TextUtils.isEmpty(threadId)) {
                Intrinsics.checkNotNull(threadId);
                // A digit string beyond int range, such as "9999999999", throws
                // NumberFormatException, which the catch below logs.
                int postId = Integer.parseInt(threadId);
                Bundle bundle = new Bundle();
                bundle.putInt("aid", postId);
                bundle.putString("source", "banner");
                PostDetailActivity.Companion.open(context, bundle);
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The resolveActivity check avoids starting an intent that nothing handles. If no
                // app can view the URI, nothing happens.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        } catch (NumberFormatException e) {
            Logger2.log(TAG, "err:" + e.getMessage());
        } catch (SecurityException e2) {
            Logger2.log(TAG, "err:" + e2.getMessage());
        }
    }
}
