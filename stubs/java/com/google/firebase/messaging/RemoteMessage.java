// Stand-in for Firebase Cloud Messaging's RemoteMessage. Built from the extras of the delivering
// intent: keys gcm.n.title, gcm.n.body, gcm.n.android_channel_id and gcm.n.image make
// the notification part (present when a title or body is given); every other string extra is data.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Only gcm.n. keys are left out of the data. Keys starting with google. or other gcm. keys, and
 * fields such as from, are dropped by Firebase's getData but reach the map here.
 */
public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.n.";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!key.startsWith(NOTIFICATION_PREFIX) && value instanceof String) data.put(key, (String) value);
        }
        String title = bundle.getString(NOTIFICATION_PREFIX + "title");
        String body = bundle.getString(NOTIFICATION_PREFIX + "body");
        notification = title == null && body == null ? null : new Notification(title, body,
                bundle.getString(NOTIFICATION_PREFIX + "android_channel_id"),
                bundle.getString(NOTIFICATION_PREFIX + "image"));
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String channelId;
        private final String imageUrl;

        Notification(String title, String body, String channelId, String imageUrl) {
            this.title = title;
            this.body = body;
            this.channelId = channelId;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }

        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
