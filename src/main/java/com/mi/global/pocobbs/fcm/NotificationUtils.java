/*
 * Turns a received FCM message into a system notification. showNotify takes the title, body,
 * channel id and image URL from the notification payload and gets a click target from the data map
 * through getAppUri. It passes all of these to a StandardNotification built for the chosen
 * channel. Callers share the single INSTANCE.
 */
package com.mi.global.pocobbs.fcm;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.mi.global.pocobbs.utils.PermissionUtil;

import kotlin.text.StringsKt;

import com.mi.global.pocobbs.utils.Logger2;

/**
 * DESC：推送通知的显示工具类
 */
public final class NotificationUtils {

    private static final String TAG = "NotificationUtils";
    private static final int REQUEST_CODE = 1008;
    public static final String CLICK_ACTION = "click_action";

    public static final NotificationUtils INSTANCE = new NotificationUtils();


    private NotificationUtils() {

    }


    public void showNotify(RemoteMessage message, Context mContext) {
        RemoteMessage.Notification notification = message.getNotification();
        // Nothing is shown for data-only messages or when notifications are disabled for the app.
        if (notification != null && PermissionUtil.isNotificationEnabled(mContext)) {
            String title = notification.getTitle();
            String content = notification.getBody();
            Uri appUri = getAppUri(message);
            String channelId = notification.getChannelId();
            // Without a channel id in the payload, the package name is used as the id; the channel
            // name is always the package name.
            if (channelId == null) {
                channelId = mContext.getPackageName();
            }
            String channelName = mContext.getPackageName();
            String dstLink = null;
            Uri link = notification.getImageUrl();
            if (link != null) {
                dstLink = link.toString();
            }
            StandardNotification standardNotification = new StandardNotification(channelId, channelName, mContext);
            standardNotification.showNotify(title, content, appUri, dstLink);

        }
    }


    private Uri getAppUri(RemoteMessage message) {
        String url = message.getData().get(CLICK_ACTION);

        // A missing or whitespace-only click_action gives null, so a value of three spaces returns
        // null. A parse failure is logged and also gives null.
        if (!(url == null || StringsKt.isBlank(url))) {
            Uri uri = null;
            try {
                 uri = Uri.parse(url);
            } catch (Exception e) {
                Logger2.error(TAG,"url:" + url + "," + e.getMessage());
            }
           return uri;
        } else {
            return null;
        }
    }


}
