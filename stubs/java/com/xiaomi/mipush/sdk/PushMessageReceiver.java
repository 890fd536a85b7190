// Stand-in for the MiPush SDK's PushMessageReceiver. The SDK stand-in delivers by broadcast: action
// ACTION_RECEIVE_MESSAGE, extra EXTRA_TYPE (one of the TYPE_ values) and EXTRA_MESSAGE (a
// MiPushMessage, or a MiPushCommandMessage for register/command results).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "mipush_type";
    public static final String EXTRA_MESSAGE = "mipush_message";
    public static final String TYPE_PASS_THROUGH = "pass_through";
    public static final String TYPE_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String TYPE_NOTIFICATION_CLICKED = "notification_clicked";
    public static final String TYPE_REGISTER_RESULT = "register_result";
    public static final String TYPE_COMMAND_RESULT = "command_result";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Callbacks run directly inside onReceive here, and a type that does not match the
        // message's class is dropped without notice.
        String type = intent.getStringExtra(EXTRA_TYPE);
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof MiPushMessage) {
            MiPushMessage m = (MiPushMessage) message;
            if (TYPE_PASS_THROUGH.equals(type)) onReceivePassThroughMessage(context, m);
            else if (TYPE_NOTIFICATION_ARRIVED.equals(type)) onNotificationMessageArrived(context, m);
            else if (TYPE_NOTIFICATION_CLICKED.equals(type)) onNotificationMessageClicked(context, m);
        } else if (message instanceof MiPushCommandMessage) {
            MiPushCommandMessage m = (MiPushCommandMessage) message;
            if (TYPE_REGISTER_RESULT.equals(type)) onReceiveRegisterResult(context, m);
            else if (TYPE_COMMAND_RESULT.equals(type)) onCommandResult(context, m);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
