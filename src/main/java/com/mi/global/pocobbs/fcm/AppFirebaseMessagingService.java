/*
 * Receives Firebase Cloud Messaging callbacks and logs each one. Incoming messages go to
 * NotificationUtils to be shown, and a refreshed registration token goes to FcmManager to be
 * saved.
 */
package com.mi.global.pocobbs.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.mi.global.pocobbs.utils.Logger2;

public final class AppFirebaseMessagingService extends FirebaseMessagingService {

    private final String TAG = "FcmService";

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Logger2.debug(TAG,"onDeletedMessages");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Logger2.debug(TAG, "onMessageReceived.data: " + message.getData().size());
        RemoteMessage.Notification notification = message.getNotification();
        // The notification payload is null for data-only messages, so the title is logged only
        // when there is one. NotificationUtils makes the same check before it shows anything.
        Logger2.debug(TAG, "onMessageReceived.notification.title: " + (notification != null ? notification.getTitle() : null));
        NotificationUtils.INSTANCE.showNotify(message, getBaseContext());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger2.debug(TAG, "onNewToken");
        FcmManager.INSTANCE.saveToken(token);
    }

}
